package com.valbefen.movie.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.valbefen.movie.R;
import com.valbefen.movie.services.DownloadService;

import runtime.permissions.core.PermissionCallback;

/**
 * The launcher. It binds DownloadService, opens the splash screen and leads to Downloads and
 * Settings.
 */
public class MainActivity extends AppCompatActivity {

  /**
   * Holds the last created instance. It stays set after that activity is destroyed and is null
   * before the first onCreate.
   */
  private static MainActivity instance;

  /**
   * Public so that permission requests from other screens report here. A denial shows the
   * permission alert toast, and a grant does nothing.
   */
  public final PermissionCallback permissionCallback = new PermissionCallback() {
    @Override public void onGranted() {
    }

    @Override public void onDenied() {
      Toast.makeText(MainActivity.this, R.string.permission_alert, Toast.LENGTH_LONG).show();
    }
  };

  public static MainActivity getInstance() {
    return instance;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Set before the layout is inflated, so anything built during onCreate can already reach
    // getInstance.
    instance = this;

    setContentView(R.layout.activity_main);

    findViewById(R.id.downloadsButton).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(MainActivity.this, DownloadsActivity.class));
      }
    });

    findViewById(R.id.settingsButton).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(MainActivity.this, SettingsActivity.class));
      }
    });

    // BIND_AUTO_CREATE creates the service if it is not running. Its onCreate makes the download
    // folders, and WebApplication's connection receives the binder.
    bindService(new Intent(this, DownloadService.class), WebApplication.getInstance().serviceConnection,
        BIND_AUTO_CREATE);

    // The splash starts on top of this screen, which stays beneath it in the back stack.
    startActivity(new Intent(this, SplashActivity.class));
  }
}
