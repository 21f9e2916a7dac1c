package com.valbefen.movie.main;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valbefen.movie.R;
import com.valbefen.movie.adapters.FileListAdapter;
import com.valbefen.movie.databinding.FileListBinding;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import runtime.permissions.core.PermissionManager;

/**
 * Lists the files of either the video or the music download folder, chosen by the "fileType"
 * intent extra.
 */
public class FileListActivity extends AppCompatActivity {

  FileListBinding binding;

  AppCompatActivity activity;

  private List<File> files = new ArrayList<>();

  private FileListAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activity = this;

    binding = DataBindingUtil.setContentView(activity, R.layout.activity_file_list);

    setupViews();
  }

  @Override protected void onResume() {
    super.onResume();
    WebApplication.getInstance().inBackground = false;
  }

  private void setupViews() {

    // The banner request is made on every creation, before the permission check, so the ad loads
    // even when no list is shown.
    AdRequest  adRequest = new AdRequest.Builder().build();
    binding.adView.loadAd(adRequest);

    setSupportActionBar(binding.toolbarLayout.toolbar);

    binding.toolbarLayout.toolbar.setNavigationIcon(
        ContextCompat.getDrawable(activity, R.drawable.icon_web_backward));

    // The launching intent must carry extras. A fileType of 0 means videos and any other value
    // means music, here, in loadFiles and in the adapter.
    if (getIntent().getExtras().getInt("fileType", 0) == 0) {
      binding.setTitle("Videos");
    } else {
      binding.setTitle("Musics");
    }

    binding.toolbarLayout.actionView.setVisibility(View.GONE);

    binding.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    // Without storage permission the list is left without an adapter. The request goes through
    // MainActivity's callback, so MainActivity's instance must already exist.
    if (PermissionManager.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
      binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

      if (files.size() > 0) {
        adapter = new FileListAdapter(activity, files, getIntent().getExtras().getInt("fileType", 0));
        binding.recyclerView.setAdapter(adapter);
      } else {
        loadFiles();
      }

    } else {
      PermissionManager.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
          MainActivity.getInstance().permissionCallback);
    }
  }

  /**
   * Clears first so a repeated load does not duplicate entries. Files appear in the order
   * listFiles returns them, which is not sorted.
   */
  private void loadFiles() {
    files.clear();
    if (getIntent().getExtras().getInt("fileType", 0) == 0) {
      // downloadService is assigned only when WebApplication's service connection is made, so the
      // service must be bound before this screen opens.
      for (File file : new File(WebApplication.getInstance().downloadService.videoFolder).listFiles()) {
        files.add(file);
      }
    } else {
      for (File file : new File(WebApplication.getInstance().downloadService.musicFolder).listFiles()) {
        files.add(file);
      }
    }
    // A new adapter is built on every load rather than updating the old one.
    adapter = new FileListAdapter(activity, files, getIntent().getExtras().getInt("fileType", 0));
    binding.recyclerView.setAdapter(adapter);
  }

  @Override protected void onPause() {
    WebApplication.getInstance().inBackground = true;
    super.onPause();
  }
}
