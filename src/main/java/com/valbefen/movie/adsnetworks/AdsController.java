package com.valbefen.movie.adsnetworks;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valbefen.movie.R;

/**
 * Loads an interstitial ad for a screen and shows it as soon as it has loaded.
 */
public class AdsController {

  private final InterstitialAd interstitialAd;

  public AdsController(Activity activity) {
    interstitialAd = new InterstitialAd(activity);
    interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
  }

  /**
   * The listener shows the ad the moment it loads, so one call puts an ad on screen. A failed load
   * shows nothing, since only onAdLoaded is handled.
   */
  public void loadAd() {
    interstitialAd.setAdListener(new AdListener() {
      @Override public void onAdLoaded() {
        interstitialAd.show();
      }
    });
    interstitialAd.loadAd(new AdRequest.Builder().build());
  }
}
