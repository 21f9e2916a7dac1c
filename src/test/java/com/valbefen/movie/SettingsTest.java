package com.valbefen.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.ListView;
import android.widget.TextView;

import com.valbefen.movie.main.HowToWorkActivity;
import com.valbefen.movie.main.SettingsActivity;
import com.valbefen.movie.pojos.SettingsModel;
import com.valbefen.movie.utils.SettingsStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTest {

  /**
   * Settings are stored before the screen opens so its onCreate reads them. The secondary option
   * is left at its default, false.
   */
  private SettingsActivity open(boolean limitOn, int maxDownloads) {
    SettingsModel settings = new SettingsModel();
    settings.setOptionEnabled(true);
    settings.setNotificationsEnabled(false);
    settings.setMaxDownloadsEnabled(limitOn);
    settings.setMaxDownloads(maxDownloads);
    new SettingsStore(app).saveSettings(settings);
    return Robolectric.setupActivity(SettingsActivity.class);
  }

  private SettingsModel saved() {
    return new SettingsStore(app).getSettings();
  }

  private static String count(SettingsActivity screen) {
    return ((TextView) screen.findViewById(R.id.maxDownloadsText)).getText().toString();
  }

  @Test public void showsTheStoredSettingsAndSavesEachSwitchAtOnce() {
    SettingsActivity screen = open(true, 5);
    assertEquals("5", count(screen));
    int[] switches = {R.id.optionSwitch, R.id.secondaryOptionSwitch, R.id.notificationSwitch, R.id.maxDownloadsSwitch};
    // Stored values: option on, secondary at its default off, notifications off, and the limit as
    // passed, here on.
    boolean[] shown = {true, false, false, true};
    for (int i = 0; i < 4; i++) {
      assertEquals(shown[i], ((SwitchCompat) screen.findViewById(switches[i])).isChecked());
      screen.findViewById(switches[i]).performClick();
    }
    // Switching the limit off resets the count to 2, both shown and saved. Below, switching it on
    // keeps the stored 4.
    assertEquals("2", count(screen));
    SettingsModel saved = saved();
    // Each click flipped its switch and was saved at once, with no separate save step.
    assertFalse(saved.isOptionEnabled());
    assertTrue(saved.isSecondaryOptionEnabled());
    assertTrue(saved.isNotificationsEnabled());
    assertFalse(saved.isMaxDownloadsEnabled());
    assertEquals(2, saved.getMaxDownloads());

    open(false, 4).findViewById(R.id.maxDownloadsSwitch).performClick();
    assertEquals(4, saved().getMaxDownloads());
  }

  @Test public void notificationsOffCancelsPostedOnesAndOnPostsNone() {
    SettingsActivity screen = open(true, 2);
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Stored off, so this click turns notifications on and must post nothing.
    screen.findViewById(R.id.notificationSwitch).performClick();
    assertEquals(0, shadowOf(notifications).size());
    notifications.notify(1, new Notification());
    // This click turns them off and must cancel the one just posted.
    screen.findViewById(R.id.notificationSwitch).performClick();
    assertEquals(0, shadowOf(notifications).size());
  }

  @Test public void countDialogSavesTheChosenRowAndCancelKeepsTheCount() {
    SettingsActivity screen = open(true, 3);
    screen.findViewById(R.id.maxDownloadsText).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ListView rows = dialog.getListView();
    TextView title = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
    assertEquals("Max Downloads", title.getText().toString());
    // Rows read "1" to "6", and row position equals count minus one: a count of 3 checks row 2,
    // and row 5 saves 6.
    assertEquals(6, rows.getCount());
    assertEquals("6", rows.getItemAtPosition(5));
    assertEquals(2, rows.getCheckedItemPosition());
    // Cancel closes the dialog and keeps the stored count at 3.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertEquals(3, saved().getMaxDownloads());

    screen.findViewById(R.id.maxDownloadsText).performClick();
    dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Tapping a row saves it and closes the dialog, with no confirm button.
    dialog.getListView().performItemClick(null, 5, 5);
    assertFalse(dialog.isShowing());
    assertEquals(6, saved().getMaxDownloads());
    assertEquals("6", count(screen));
  }

  @Test public void howToWorkButtonOpensHowToWork() {
    open(false, 2).findViewById(R.id.howToWorkButton).performClick();
    // next fails unless HowToWorkActivity was the last activity started.
    next(HowToWorkActivity.class);
  }
}
