package com.valbefen.movie.utils;

import android.content.Context;

import runtime.permissions.core.PermissionManager;

public class AppInitializer {

  /**
   * Lets screens that open before the splash check permissions.
   */
  public static void init(Context context) {
    // Call before any screen checks permissions through PermissionManager.
    PermissionManager.init(context);
  }
}
