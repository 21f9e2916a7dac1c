package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric; crash reporting is a service and is not rebuilt here, so it reports
 * nowhere.
 */
public class Fabric {

  /**
   * Does nothing in this stub, unlike Fabric, which starts the kits it is given.
   */
  public static void with(Context context, Kit... kits) {
  }
}
