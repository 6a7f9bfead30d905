package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Play services tasks, which are not served: a task that has its result. */
public class Task<T> {
  private final T result;

  public Task(T result) {
    this.result = result;
  }

  /**
   * Always succeeds; a real task may fail, and then its success listeners never run.
   */
  public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
    return this;
  }
}
