/* Stand-in for XXPermissions' PermissionLists (com.github.getActivity:XXPermissions, not served by Maven Central): the permissions the app asks for. */
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private static IPermission of(String name) {
        return () -> name;
    }

    public static IPermission getAccessCoarseLocationPermission() { return of(Manifest.permission.ACCESS_COARSE_LOCATION); }
    public static IPermission getAccessFineLocationPermission() { return of(Manifest.permission.ACCESS_FINE_LOCATION); }
    public static IPermission getNearbyWifiDevicesPermission() { return of(Manifest.permission.NEARBY_WIFI_DEVICES); }
    public static IPermission getReadMediaImagesPermission() { return of(Manifest.permission.READ_MEDIA_IMAGES); }
    public static IPermission getWriteExternalStoragePermission() { return of(Manifest.permission.WRITE_EXTERNAL_STORAGE); }
}
