package com.valbefen.movie.pojos;

/**
 * Stored as JSON by SettingsStore with the field names as keys, so renaming a field loses its
 * stored value.
 */
public class SettingsModel {

  private boolean optionEnabled;
  private boolean secondaryOptionEnabled;
  /**
   * Gson builds this class through its no-arg constructor, so these defaults apply to keys missing
   * from the stored JSON.
   */
  private boolean notificationsEnabled = true;
  private boolean maxDownloadsEnabled;
  /**
   * 2 is the count when nothing has been stored.
   */
  private int maxDownloads = 2;

  public boolean isOptionEnabled() {
    return optionEnabled;
  }

  public void setOptionEnabled(boolean optionEnabled) {
    this.optionEnabled = optionEnabled;
  }

  public boolean isSecondaryOptionEnabled() {
    return secondaryOptionEnabled;
  }

  public void setSecondaryOptionEnabled(boolean secondaryOptionEnabled) {
    this.secondaryOptionEnabled = secondaryOptionEnabled;
  }

  public boolean isNotificationsEnabled() {
    return notificationsEnabled;
  }

  public void setNotificationsEnabled(boolean notificationsEnabled) {
    this.notificationsEnabled = notificationsEnabled;
  }

  public boolean isMaxDownloadsEnabled() {
    return maxDownloadsEnabled;
  }

  public void setMaxDownloadsEnabled(boolean maxDownloadsEnabled) {
    this.maxDownloadsEnabled = maxDownloadsEnabled;
  }

  public int getMaxDownloads() {
    return maxDownloads;
  }

  public void setMaxDownloads(int maxDownloads) {
    this.maxDownloads = maxDownloads;
  }
}
