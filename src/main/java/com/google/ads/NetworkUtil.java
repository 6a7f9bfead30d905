/*
 * Reports whether an active network exists and is connected.
 */
package com.google.ads;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtil  {
public static boolean isNetworkConnected(Context context) {
      ConnectivityManager cm = (ConnectivityManager) context
                                    .getSystemService(Context.CONNECTIVITY_SERVICE);
      // The null check comes first so isConnected is never called when there is no active network.
      return cm.getActiveNetworkInfo() != null 
             && cm.getActiveNetworkInfo().isConnected();
   }
}
