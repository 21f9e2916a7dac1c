package com.valbefen.movie.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.valbefen.movie.R;

import java.io.File;

/**
 * Owns the download folders, Videos and Musics in a folder named after the app on external
 * storage.
 */
public class DownloadService extends Service {

  public String videoFolder;
  public String musicFolder;

  @Override public void onCreate() {
    super.onCreate();

    // The folder is named by the app_name string, so changing that string moves where files go.
    File appFolder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
    File videos = new File(appFolder, "Videos");
    File musics = new File(appFolder, "Musics");
    // Results are ignored: mkdirs returns false both when a folder exists and when it cannot be
    // made, such as without storage permission. The paths are set either way.
    videos.mkdirs();
    musics.mkdirs();
    videoFolder = videos.getPath();
    musicFolder = musics.getPath();
  }

  @Override public IBinder onBind(Intent intent) {
    // Each bind gets a new binder, but every binder hands back this same service.
    return new DownloadBinder();
  }

  public class DownloadBinder extends Binder {

    public DownloadService getService() {
      return DownloadService.this;
    }
  }
}
