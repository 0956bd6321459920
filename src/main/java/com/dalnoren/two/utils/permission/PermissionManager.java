package com.dalnoren.two.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalnoren.two.utils.DangerousPermissions;
import com.dalnoren.two.view.shared.base.BaseFundaActivity;

/**
 * Runtime permission helpers. The permissions are grouped by PermissionType, and a request is
 * answered through the BaseFundaActivity that hosts the given context.
 */
public class PermissionManager {

    private PermissionManager() {
    }

    public enum PermissionType {
        LOCATION
    }

    /**
     * Called once, when every permission of a request has been granted. A denial gives no call.
     */
    public interface OnPermissionReceivedListener {
        void onPermissionGranted();
    }

    /**
     * Location lists fine before coarse. Either one is enough to get a location, fine from GPS and
     * coarse from the network provider.
     */
    @NonNull
    public static String[] getRequiredPermission(@NonNull PermissionType permissionType) {
        switch (permissionType) {
            case LOCATION:
            default:
                return new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
        }
    }

    /**
     * True when at least one of the permissions is granted. This matches
     * BaseFundaActivity.requestPermissions, which asks only when none of them is granted; with an
     * all-granted rule a user who allowed only approximate location would get no request and no
     * callback at all.
     */
    public static boolean userHasGrantedPermissions(@Nullable Context context, @Nullable String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for the permissions through the hosting BaseFundaActivity, which calls the listener from
     * onRequestPermissionsResult. A plain activity still shows the system prompt but cannot report
     * back, and without any activity nothing is requested.
     */
    public static void requestPermissions(@Nullable Context context, @Nullable String[] permissions,
                                          @Nullable OnPermissionReceivedListener onPermissionReceivedListener) {
        if (permissions == null) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity instanceof BaseFundaActivity) {
            ((BaseFundaActivity) activity).requestPermissions(permissions, onPermissionReceivedListener);
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, DangerousPermissions.FINE_LOCATION);
        }
    }

    /**
     * Views may hold a ContextThemeWrapper around their activity, so the wrappers are unwrapped.
     */
    @Nullable
    private static Activity findActivity(@Nullable Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
