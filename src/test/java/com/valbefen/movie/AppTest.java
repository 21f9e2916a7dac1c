package com.valbefen.movie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.valbefen.movie.main.MainActivity;
import com.valbefen.movie.main.WebApplication;
import com.valbefen.movie.services.DownloadService;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests: runs them in the app under Robolectric, and reaches the screens as the app
 * and its host do.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

  protected final WebApplication app = WebApplication.getInstance();

  /**
   * Robolectric creates no bound service itself, so the host's part is to hand it the binder.
   */
  protected void bindDownloadService() {
    // Must run before MainActivity's onCreate binds the service, or the connection gets no binder.
    // The binder comes from the real onBind, so getService returns a created service.
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
        Robolectric.setupService(DownloadService.class).onBind(null));
  }

  protected MainActivity startMain() {
    bindDownloadService();
    return Robolectric.setupActivity(MainActivity.class);
  }

  /**
   * Checks that the activity the app asked for last is of this type, and opens it.
   */
  protected <T extends Activity> T next(Class<T> type) {
    // Each call takes one recorded start off the list, so repeated calls check different starts.
    // With none left the intent is null and the next line throws.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    // Built from the captured intent, so its extras, such as fileType, reach the new activity.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /**
   * Taps the toolbar's back arrow.
   */
  protected static void clickBack(Activity activity) {
    ViewGroup toolbar = (ViewGroup) activity.findViewById(R.id.toolbar);
    // Every ImageButton child is clicked, so this relies on the navigation button being the only
    // one in the toolbar.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if (child instanceof ImageButton) {
        child.performClick();
      }
    }
  }
}
