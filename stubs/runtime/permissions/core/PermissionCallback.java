package runtime.permissions.core;

/**
 * Stand-in for the runtime permissions library, which no registry serves.
 */
public interface PermissionCallback {

  void onGranted();

  void onDenied();
}
