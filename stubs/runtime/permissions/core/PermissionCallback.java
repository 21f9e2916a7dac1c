package runtime.permissions.core;

/**
 * Stand-in for the runtime permissions library, which no registry serves: told the outcome of a
 * request made through PermissionManager.
 */
public interface PermissionCallback {

  void onGranted();

  void onDenied();
}
