package com.valbefen.movie.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valbefen.movie.pojos.SettingsModel;

/**
 * The app's one preferences file: the SettingsModel as JSON under PrefKeys.SETTINGS, and flags.
 */
public class SettingsStore {

  private final SharedPreferences preferences;
  private final Gson gson = new Gson();

  public SettingsStore(Context context) {
    preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
  }

  /**
   * Returns null while no settings are stored.
   */
  public SettingsModel getSettings() {
    // A stored JSON missing a field keeps SettingsModel's default for that field.
    return gson.fromJson(preferences.getString(PrefKeys.SETTINGS, null), SettingsModel.class);
  }

  public void saveSettings(SettingsModel settings) {
    // apply writes to disk later, but the new value is readable at once through these preferences.
    preferences.edit().putString(PrefKeys.SETTINGS, gson.toJson(settings)).apply();
  }

  public boolean getBoolean(String key) {
    // Absent keys read false, so a flag such as TUTORIAL_SHOWN starts off false.
    return preferences.getBoolean(key, false);
  }

  public void putBoolean(String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }
}
