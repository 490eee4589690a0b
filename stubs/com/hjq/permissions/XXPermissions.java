/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by Maven Central):
 * checks permissions with checkSelfPermission and asks for the missing ones with
 * requestPermissions through the activity's result registry (the app's activities are AppCompat).
 * As in the library, a permission of another API level is judged by the one that stands for it on this device (e.g. READ_MEDIA_IMAGES is
 * READ_EXTERNAL_STORAGE before API 33; WRITE_EXTERNAL_STORAGE is READ_EXTERNAL_STORAGE from API 30).
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {

    private static int requests;
    private final Activity activity;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    /** Calls back at once when all are held, else after the system dialog answers. */
    public void request(OnPermissionCallback callback) {
        Set<String> missing = new LinkedHashSet<>();
        for (IPermission p : permissions) {
            if (!isGrantedPermission(activity, p)) {
                missing.add(effective(p.getPermissionName()));
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(new ArrayList<>(permissions), new ArrayList<>());
            return;
        }
        // Only a ComponentActivity works here, and any other Activity throws ClassCastException,
        // while XXPermissions takes any Activity.
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(registry.register("XXPermissions#" + (requests++), new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            launcher.get(0).unregister();
            List<IPermission> granted = new ArrayList<>();
            List<IPermission> denied = new ArrayList<>();
            for (IPermission p : permissions) {
                (isGrantedPermission(activity, p) ? granted : denied).add(p);
            }
            callback.onResult(granted, denied);
        }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (context.checkSelfPermission(effective(name)) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return isGranted(context, permission.getPermissionName());
    }

    static String effective(String name) {
        int sdk = Build.VERSION.SDK_INT;
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(name) && sdk >= 30) {
            return effective(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(name) && sdk >= 33) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        }
        if (Manifest.permission.READ_MEDIA_IMAGES.equals(name) && sdk < 33) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (Manifest.permission.NEARBY_WIFI_DEVICES.equals(name) && sdk < 33) {
            return Manifest.permission.ACCESS_FINE_LOCATION;
        }
        return name;
    }
}
