package com.valbefen.movie.main;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.valbefen.movie.adsnetworks.AdsNetwork;
import com.valbefen.movie.fragments.AppState;
import com.valbefen.movie.fragments.MovieManager;
import com.valbefen.movie.pojos.SettingsModel;
import com.valbefen.movie.services.DownloadService;
import com.valbefen.movie.utils.AppInitializer;
import com.valbefen.movie.utils.NetworkUtils;
import com.valbefen.movie.utils.SettingsStore;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;

import java.net.Proxy;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import cn.dreamtobe.filedownloader.OkHttp3Connection;
import io.fabric.sdk.android.Fabric;
import okhttp3.OkHttpClient;

/**
 * Holds app-wide state reached through getInstance. It also tracks whether any activity is in
 * front, using its own lifecycle callbacks.
 */
public class WebApplication extends Application
    implements Application.ActivityLifecycleCallbacks {

  /**
   * Assigned in onCreate, so getInstance returns null before that.
   */
  public static WebApplication instance;
  public AdsNetwork adsNetwork;
  private Timer refreshTimer;
  public Intent pendingIntent = null;

  public DownloadService downloadService;

  public MovieManager movieManager = null;

  public AppState appState = null;

  /**
   * Written from several places: these lifecycle callbacks, each activity's onResume and onPause,
   * onTrimMemory and onTerminate. Resumed means false and paused means true.
   */
  public boolean inBackground = false;

  /**
   * Runs on the Timer's own thread, not the main thread. It shows an ad only while NetworkUtils
   * reports a connection.
   */
  private TimerTask refreshTask = new TimerTask() {
    @Override public void run() {

      Log.d("msg", "Timer Task");

      if (NetworkUtils.isConnected(getApplicationContext())) {
        adsNetwork.showAd();
      }
    }
  };

  public ServiceConnection serviceConnection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

      DownloadService.DownloadBinder downloadBinder = (DownloadService.DownloadBinder) iBinder;
      // downloadService stays null until this connection is made. Screens that read its folders
      // depend on it.
      downloadService = downloadBinder.getService();
    }

    @Override public void onServiceDisconnected(ComponentName componentName) {

      downloadService.stopForeground(false);
    }
  };

  public static synchronized WebApplication getInstance() {
    return instance;
  }

  @Override public void onCreate() {
    super.onCreate();

    Fabric.with(this, new Crashlytics());

    instance = this;

    movieManager = null;

    AppInitializer.init(instance.getApplicationContext());

    // Seeds default settings on first run only. An existing stored model is left as is.
    if(new SettingsStore(instance.getApplicationContext()).getSettings() == null) {
      new SettingsStore(instance.getApplicationContext()).saveSettings(new SettingsModel());
    }

    adsNetwork = new AdsNetwork(getApplicationContext());

    // A TimerTask can be scheduled only once, so the timer is created and scheduled at most once.
    if (refreshTimer == null) {
      refreshTimer = new Timer();
      // First run after 1 * 1000 = 1,000 ms, then every 1 * 60 * 3 * 1000 = 180,000 ms, which is
      // three minutes.
      refreshTimer.schedule(refreshTask, 1 * 1000, 1 * 60 * 3 * 1000);
    }

    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // 2 * 60 * 1000 = 120,000 ms, which is two minutes.
    builder.connectTimeout(2 * 60 * 1000, TimeUnit.MILLISECONDS);
    // Download connections go direct and ignore any system proxy setting.
    builder.proxy(Proxy.NO_PROXY);
    FileDownloader.init(getApplicationContext(), new DownloadMgrInitialParams.InitCustomMaker()
        .connectionCreator(new OkHttp3Connection.Creator(builder)));

    // Registers this object so onActivityResumed and onActivityPaused keep inBackground current.
    registerActivityLifecycleCallbacks(this);
  }

  @Override public void onTrimMemory(int level) {
    super.onTrimMemory(level);

    // TRIM_MEMORY_UI_HIDDEN arrives when the app's whole UI has left the screen.
    if (level == TRIM_MEMORY_UI_HIDDEN) {
      //App is in background
      inBackground = true;
    }
  }

  @Override public void onTerminate() {
    super.onTerminate();

    inBackground = true;
  }

  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override public void onActivityStarted(Activity activity) {
  }

  @Override public void onActivityResumed(Activity activity) {
    inBackground = false;
  }

  @Override public void onActivityPaused(Activity activity) {
    inBackground = true;
  }

  @Override public void onActivityStopped(Activity activity) {
  }

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override public void onActivityDestroyed(Activity activity) {
  }

}
