package com.google.android.gms.tasks;

/** Stand-in for Play services tasks, which are not served. */
public interface OnSuccessListener<T> {
  void onSuccess(T result);
}
