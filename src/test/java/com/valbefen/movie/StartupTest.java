package com.valbefen.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.valbefen.movie.adsnetworks.AdsNetwork;
import com.valbefen.movie.main.DownloadsActivity;
import com.valbefen.movie.main.HowToWorkActivity;
import com.valbefen.movie.main.MainActivity;
import com.valbefen.movie.main.SettingsActivity;
import com.valbefen.movie.main.SplashActivity;
import com.valbefen.movie.main.TutorialActivity;
import com.valbefen.movie.main.WebApplication;
import com.valbefen.movie.pojos.SettingsModel;
import com.valbefen.movie.services.DownloadService;
import com.valbefen.movie.utils.PrefKeys;
import com.valbefen.movie.utils.SettingsStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Proxy;
import java.time.Duration;
import java.util.concurrent.Executors;

import cn.dreamtobe.filedownloader.OkHttp3Connection;
import okhttp3.OkHttpClient;

public class StartupTest extends AppTest {

  @Test public void launcherOpensSplashBindsServiceAndLeadsToDownloadsAndSettings() {
    MainActivity main = startMain();
    next(SplashActivity.class);
    DownloadService service = app.downloadService;
    // Once the service is bound after the splash, both of its media folders must exist as
    // directories.
    assertTrue(new File(service.videoFolder).isDirectory() && new File(service.musicFolder).isDirectory());

    main.findViewById(R.id.downloadsButton).performClick();
    next(DownloadsActivity.class);
    main.findViewById(R.id.settingsButton).performClick();
    next(SettingsActivity.class);
  }

  /**
   * The splash must finish within four seconds of looper time.
   */
  private static SplashActivity splashFourSecondsOn() {
    SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertTrue(splash.isFinishing());
    return splash;
  }

  @Test public void splashSeedsSettingsThenOpensTutorialOnce() {
    shadowOf(app).grantPermissions(Manifest.permission.GET_TASKS);
    // Clearing the settings file makes this a first start, so the splash seeds defaults (two
    // downloads at most) and opens the tutorial.
    app.getSharedPreferences("settings", 0).edit().clear().commit();
    splashFourSecondsOn();
    assertEquals(2, new SettingsStore(app).getSettings().getMaxDownloads());
    next(TutorialActivity.class);
    assertTrue(new SettingsStore(app).getBoolean(PrefKeys.TUTORIAL_SHOWN));

    // With the tutorial marked shown, a second splash starts no activity.
    assertNull(shadowOf(splashFourSecondsOn()).getNextStartedActivity());
  }

  @Test public void deniedGetTasksOffersTheAppSettings() {
    SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
    String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
    assertEquals(Manifest.permission.GET_TASKS, asked[0]);

    // -1 is PackageManager.PERMISSION_DENIED, so this answers the request as a refusal.
    splash.onRequestPermissionsResult(1, asked, new int[]{-1});
    // Running the looper lets the snackbar be shown.
    shadowOf(Looper.getMainLooper()).idle();
    TextView snackbar = (TextView) splash.findViewById(android.support.design.R.id.snackbar_text);
    assertEquals(app.getString(R.string.permission_alert), snackbar.getText().toString());
    splash.findViewById(android.support.design.R.id.snackbar_action).performClick();
    Intent settings = shadowOf(splash).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    // The data is "package:" plus the package name, so the settings open on this app's details
    // page.
    assertEquals("package:com.valbefen.movie", settings.getDataString());
  }

  @Test public void tutorialShowsFinishOnlyOnTheLastPage() {
    TutorialActivity tutorial = Robolectric.setupActivity(TutorialActivity.class);
    ViewPager pager = assertPages(tutorial);
    View finish = tutorial.findViewById(R.id.finishButton);
    // Going back from page 2 to page 1 checks that the finish button hides again and does not just
    // stay shown.
    for (int page : new int[]{0, 1, 2, 1, 2}) {
      pager.setCurrentItem(page);
      assertEquals(page == 2, finish.isShown());
    }
    finish.performClick();
    assertTrue(tutorial.isFinishing());
  }

  @Test public void howToWorkBackCloses() {
    HowToWorkActivity howToWork = Robolectric.setupActivity(HowToWorkActivity.class);
    assertPages(howToWork);
    clickBack(howToWork);
    assertTrue(howToWork.isFinishing());
  }

  private static ViewPager assertPages(Activity screen) {
    ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
    int[] images = {R.drawable.image_tut_1, R.drawable.image_tut_2, R.drawable.image_tut_3};
    assertEquals(3, pager.getAdapter().getCount());
    for (int i = 0; i < 3; i++) {
      // Each page is built here directly, so its image is checked without scrolling the pager.
      View page = (View) pager.getAdapter().instantiateItem(pager, i);
      ImageView image = (ImageView) page.findViewById(R.id.imageView_how_to_work);
      assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
    }
    return pager;
  }

  /**
   * The app start has already seeded a model; running onCreate again must keep a stored one and
   * not reset it.
   */
  @Test public void appStartSeedsDefaultsAndKeepsAStoredModel() {
    SettingsModel seeded = new SettingsStore(app).getSettings();
    assertTrue(seeded.isNotificationsEnabled());
    seeded.setMaxDownloads(5);
    new SettingsStore(app).saveSettings(seeded);
    app.onCreate();
    assertEquals(5, new SettingsStore(app).getSettings().getMaxDownloads());
  }

  @Test public void inBackgroundFollowsTheResumedActivity() {
    ActivityController<HowToWorkActivity> screen = Robolectric.buildActivity(HowToWorkActivity.class).setup();
    assertFalse(app.inBackground);
    // Pausing the only resumed activity must turn inBackground on.
    screen.pause();
    assertTrue(app.inBackground);
  }

  @Test public void timerAsksForAnAdOnlyWhileConnected() throws Exception {
    Field task = WebApplication.class.getDeclaredField("refreshTask");
    task.setAccessible(true);
    // The timer's task is private, so it is read by reflection and run by hand.
    Runnable refresh = (Runnable) task.get(app);
    // The timer runs off the main thread, where the real ad must not fail.
    Executors.newSingleThreadExecutor().submit(refresh).get();
    final int[] asked = {0};
    // A counting network replaces the real one, so the run count shows whether an ad was asked
    // for.
    app.adsNetwork = new AdsNetwork(app) {
      @Override public void showAd() {
        asked[0]++;
      }
    };
    refresh.run();
    assertEquals(1, asked[0]);
    // With no active network the app counts as offline, so a further run must not ask for an ad
    // and the count stays 1.
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    refresh.run();
    assertEquals(1, asked[0]);
  }

  @Test public void fileDownloaderConnectsThroughTheTwoMinuteDirectOkHttpClient() throws Exception {
    // FileDownloader takes the maker only in its download process, so start the app as that one.
    Field downloaderProcess = FileDownloadUtils.class.getDeclaredField("IS_DOWNLOADER_PROCESS");
    downloaderProcess.setAccessible(true);
    downloaderProcess.set(null, true);
    app.onCreate();
    // Set back to null after this start, so the download process flag holds only for this one
    // onCreate.
    downloaderProcess.set(null, null);

    // The connection maker is private, so it is reached by reflection to check the client the app
    // configured.
    Method creator = DownloadMgrInitialParams.class.getDeclaredMethod("createConnectionCreator");
    creator.setAccessible(true);
    OkHttpClient client = ((OkHttp3Connection.Creator) creator.invoke(
        FileDownloadHelper.getDownloadMgrInitialParams())).customize().build();
    // 2 * 60 * 1000 = 120000 ms, two minutes; NO_PROXY means a direct connection.
    assertEquals(2 * 60 * 1000, client.connectTimeoutMillis());
    assertEquals(Proxy.NO_PROXY, client.proxy());
  }
}
