package runtime.permissions.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for the runtime permissions library, which no registry serves: asks the system, and
 * tells the last request's callback the answer that the activity forwards.
 */
public class PermissionManager {

  private static final int REQUEST_CODE = 1;

  private static Context context;
  private static PermissionCallback callback;

  public static void init(Context context) {
    PermissionManager.context = context.getApplicationContext();
  }

  public static boolean hasPermission(String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  public static void requestPermission(Activity activity, String permission, PermissionCallback callback) {
    requestPermissions(activity, new String[]{permission}, callback);
  }

  public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
    PermissionManager.callback = callback;
    ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
  }

  public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    boolean granted = grantResults.length > 0;
    for (int result : grantResults) {
      granted &= result == PackageManager.PERMISSION_GRANTED;
    }
    if (granted) {
      callback.onGranted();
    } else {
      callback.onDenied();
    }
  }
}
