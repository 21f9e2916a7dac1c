package com.valbefen.movie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The start (README): the host's part under Robolectric. Opens the launcher, then each activity
 * the app asks for, running the main looper 5 s after each, and prints each screen's texts.
 */
public class StartApp extends AppTest {

  @Test public void start() throws Exception {
    bindDownloadService();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // getNextStartedActivity gives null once no started activity is left, which ends the walk.
    while (intent != null) {
      // The system's own screens, such as the permission request, have no component here.
      if (intent.getComponent() != null) {
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        System.out.println("== " + screen.getName());
        printTexts(activity.getWindow().getDecorView());
        // Five seconds of looper time lets posted and delayed tasks run, so a screen that moves on
        // by timer has started its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
      }
      intent = shadowOf(app).getNextStartedActivity();
    }
  }

  private static void printTexts(View view) {
    // Only text views that are shown and not empty are printed.
    if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
      System.out.println("   " + ((TextView) view).getText());
    }
    // A view that is not a group gets no passes, so only groups recurse.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      printTexts(((ViewGroup) view).getChildAt(i));
    }
  }
}
