package com.valbefen.movie.utils;

public class PrefKeys {

  /**
   * These values are the stored keys, so changing one loses whatever was saved under it.
   */
  public static final String TUTORIAL_SHOWN = "TUTORIAL_SHOWN";
  public static final String SETTINGS = "SETTINGS";
}
