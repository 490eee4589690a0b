/* Stand-in for XXPermissions' IPermission (com.github.getActivity:XXPermissions, not served by Maven Central): one runtime permission. */
package com.hjq.permissions.permission.base;

public interface IPermission {

    /** The manifest name, e.g. android.permission.ACCESS_FINE_LOCATION. */
    String getPermissionName();
}
