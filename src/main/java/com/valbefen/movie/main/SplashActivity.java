package com.valbefen.movie.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.valbefen.movie.R;
import com.valbefen.movie.pojos.SettingsModel;
import com.valbefen.movie.utils.PrefKeys;
import com.valbefen.movie.utils.SettingsStore;

import runtime.permissions.core.PermissionCallback;
import runtime.permissions.core.PermissionManager;

/**
 * Start-up screen. It seeds default settings, asks for GET_TASKS, then after four seconds opens
 * the tutorial once and closes itself.
 */
public  class SplashActivity extends AppCompatActivity {

  AppCompatActivity activity;

  SettingsStore settingsStore;

  private ImageView splashImage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activity = this;

    setContentView(R.layout.activity_splash);

    splashImage = (ImageView)findViewById(R.id.imageView_splash);

    // Must run before the PermissionManager checks in onStart.
    PermissionManager.init(activity);

    settingsStore = new SettingsStore(activity);
    final SettingsModel settings = settingsStore.getSettings();
    // Writes a default SettingsModel only when none is stored yet, the same seeding WebApplication
    // does on start.
    if (settings == null) {
      settingsStore.saveSettings(new SettingsModel());
    }

    // Delay is 4000 ms. finish runs in both branches, so once TUTORIAL_SHOWN is set this screen
    // just closes.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {

        if (!settingsStore.getBoolean(PrefKeys.TUTORIAL_SHOWN)) {
          startActivity(new Intent(activity, TutorialActivity.class));
        }

        finish();
      }
    }, 4000);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Checked on every start, so the request repeats each time the screen comes back without the
    // permission.
    if (!PermissionManager.hasPermission(Manifest.permission.GET_TASKS)) {
      PermissionManager.requestPermissions(activity, new String[]{
          Manifest.permission.GET_TASKS
      }, permissionCallback);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    WebApplication.getInstance().inBackground = false;
  }

  public final PermissionCallback permissionCallback = new PermissionCallback() {
    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
      // splashImage anchors the Snackbar, so it must be found in onCreate before any denial
      // arrives.
      Snackbar.make(splashImage, getResources().getString(R.string.permission_alert), Snackbar.LENGTH_LONG)
          .setAction("Settings", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
              appSettings.setData(Uri.fromParts("package", getPackageName(), null));
              startActivityForResult(appSettings, 11111);
            }
          }).show();
    }
  };

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Forwarding lets PermissionManager deliver the result to permissionCallback.
    PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
