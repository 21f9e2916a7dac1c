package com.valbefen.movie.adsnetworks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valbefen.movie.R;

/**
 * The app-wide interstitial ad that WebApplication's timer asks for.
 */
public class AdsNetwork {

  private final InterstitialAd interstitialAd;

  public AdsNetwork(Context context) {
    interstitialAd = new InterstitialAd(context);
    interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
  }

  /**
   * On the main thread, shows the ad if one has loaded, else loads one.
   */
  public void showAd() {
    // Posting to the main looper lets callers on any thread, such as a timer, ask safely. A call
    // that finds nothing loaded only starts a load, so the ad shows on a later call.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        if (interstitialAd.isLoaded()) {
          interstitialAd.show();
        } else {
          interstitialAd.loadAd(new AdRequest.Builder().build());
        }
      }
    });
  }
}
