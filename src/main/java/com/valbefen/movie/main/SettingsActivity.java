package com.valbefen.movie.main;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.valbefen.movie.R;
import com.valbefen.movie.adsnetworks.AdsController;
import com.valbefen.movie.databinding.SettingsBinding;
import com.valbefen.movie.pojos.SettingsModel;
import com.valbefen.movie.utils.SettingsStore;
import com.google.android.gms.ads.AdRequest;

/**
 * Edits the stored SettingsModel. Every control writes through to SettingsStore at once, with no
 * separate save step.
 */
public class SettingsActivity extends AppCompatActivity {

  SettingsBinding binding;

  AppCompatActivity activity;

  private AdsController adsController;

  private SettingsStore settingsStore;
  private SettingsModel settings;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activity = this;

    binding = DataBindingUtil.setContentView(activity, R.layout.activity_settings);

    settingsStore = new SettingsStore(activity);
    // This one settings object is shared by the binding and every listener below. Each listener
    // changes it and then saves it.
    settings = settingsStore.getSettings();
    adsController = new AdsController(activity);
    adsController.loadAd();

    binding.setSettings(settings);
    binding.setHandler(new SettingsClickHandler());

    setupViews();
  }

  @Override protected void onResume() {
    super.onResume();
    WebApplication.getInstance().inBackground = false;
  }

  private void setupViews() {

    AdRequest  adRequest = new AdRequest.Builder().build();
    binding.adView.loadAd(adRequest);

    setSupportActionBar(binding.toolbarLayout.toolbar);

    binding.toolbarLayout.toolbar.setNavigationIcon(
        ContextCompat.getDrawable(activity, R.drawable.icon_web_backward));

    binding.toolbarLayout.actionView.setVisibility(View.GONE);

    binding.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    binding.optionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.setOptionEnabled(isChecked);
        settingsStore.saveSettings(settings);
      }
    });

    binding.secondaryOptionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.setSecondaryOptionEnabled(isChecked);
        settingsStore.saveSettings(settings);
      }
    });

    binding.notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.setNotificationsEnabled(isChecked);
        settingsStore.saveSettings(settings);
        // Turning notifications off also cancels every notification this app has already posted.
        // Turning them on posts nothing.
        if (!isChecked) {
          NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
          notificationManager.cancelAll();
        }
      }
    });

    binding.maxDownloadsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.setMaxDownloadsEnabled(isChecked);
        // Switching the limit off resets the count to 2. Switching it on keeps whatever count was
        // stored.
        settings.setMaxDownloads(isChecked ? settings.getMaxDownloads() : 2);
        settingsStore.saveSettings(settings);
        // Rebinding refreshes the displayed count, which may have just changed.
        binding.setSettings(settings);
      }
    });

    binding.howToWorkButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(activity, HowToWorkActivity.class));
      }
    });
  }

  /**
   * Offers counts 1 to 6, built as the labels "1" through "6".
   */
  private void showMaxDownloadsDialog() {
    final String[] labels = new String[6];

    for (int i = 0; i < 6; i++) {
      labels[i] = ((i + 1) + "");
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("Max Downloads");
    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });

    ArrayAdapter<String> arrayAdapter =
        new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice);
    arrayAdapter.addAll(labels);

    // The preselected row is the stored count minus one, so a count of 3 checks row 2. The stored
    // count must stay within 1..6 for this to be a valid row.
    builder.setSingleChoiceItems(arrayAdapter, settings.getMaxDownloads() - 1, new DialogInterface.OnClickListener() {

      public void onClick(DialogInterface dialog, int which) {
        // Row index which maps back to which + 1, so row 0 saves 1 and row 5 saves 6.
        settings.setMaxDownloads(Integer.parseInt(labels[which]));
        settingsStore.saveSettings(settings);
        binding.setSettings(settings);
        dialog.dismiss();
      }

    });

    builder.create().show();
  }

  /**
   * Set as the binding's handler in onCreate, so the layout can call onMaxDownloadsClick to open
   * the dialog.
   */
  public class SettingsClickHandler {

    public void onMaxDownloadsClick(View v) {
      showMaxDownloadsDialog();
    }
  }

  @Override protected void onPause() {
    WebApplication.getInstance().inBackground = true;
    super.onPause();
  }
}
