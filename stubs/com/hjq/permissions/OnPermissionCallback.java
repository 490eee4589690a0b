/* Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, not served by Maven Central). */
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {

    void onResult(List<IPermission> granted, List<IPermission> denied);
}
