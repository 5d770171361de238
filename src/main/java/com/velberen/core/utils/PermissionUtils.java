/*
 * Reduces the runtime status of a set of permissions to one int, backed by a per-permission value
 * kept in app preferences. currentStatus returns PERMISSION_GRANTED (0) for a granted permission;
 * otherwise it escalates from the stored value: 0 gives 1, 1 gives 2, and anything else gives 2 or
 * 3 depending on shouldShowRequestPermissionRationale. requestPermissions writes each permission's
 * current status back to preferences and then runs the same check.
 */
package com.velberen.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.velberen.shared.preferences.api.APISharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>Deprecated</b>: Runtime permission helper class for checking device for runtime permissions.
 */
@Deprecated
public final class PermissionUtils {
    private static APISharedPreferences sp;
    private final static String keyPrefix = PermissionUtils.class.getName();

    static {
        new HashMap<>();
        new HashMap<>();
    }

    private static Map<String, Integer> collectResults(Activity activity, String[] permissions){
        Map<String, Integer> results = new HashMap<>();
        // Blank entries are skipped, and a permission listed twice yields one map entry.
        for (String permission : permissions)
            if(!TextUtils.isEmpty(permission))
                results.put(permission, currentStatus(activity, permission));
        return results;
    }
    public static int checkPermissions(Activity activity, String[] permissions){
        return combineResults(collectResults(activity, permissions));
    }

    private static int combineResults(Map<String, Integer> results){
        int status = PackageManager.PERMISSION_GRANTED;

       // Ranking is 3 over 2 over 1 over 0: for example, values {1, 2, 1} set status to 1, then 2,
       // and the last 1 cannot lower it, giving 2; a 3 returns at once. Values outside 1 to 3 are
       // ignored.
       for (int i : results.values())

            if (i != PackageManager.PERMISSION_GRANTED){
                if (i == 2 || (i == 1 && status != 2)){
                    status = i;
                }else if(i == 3){
                    // status 3 outranks every other status
                    return i;
                }
            }
        return status;
    }


    public static int requestPermissions(Activity activity, String[] permissions){
        if(CollectionUtils.isNullOrEmpty(permissions)) return PackageManager.PERMISSION_GRANTED;

        for (String permission : permissions)

            if(!TextUtils.isEmpty(permission))
                recordPermission(activity, permission);

        // The check runs after recording, so it reads the new stored values: a denied permission
        // stored as 0 is recorded as 1 and then reported as 2.
        return checkPermissions(activity, permissions);
    }

    private static int recordPermission(Activity context, String permission){
        if(TextUtils.isEmpty(permission)) return PackageManager.PERMISSION_GRANTED;
        if (sp == null) sp = new PreferenceProvider(context).getAppPreferences();
        // The argument is evaluated before the write, so it uses the old stored value, while the
        // second call on the next line reads the new one and can differ.
        sp.putInt(keyPrefix + permission, currentStatus(context, permission));
        return currentStatus(context, permission);
    }

    private static int currentStatus(Activity activity, String permission){
        if(!TextUtils.isEmpty(permission) && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED){
            int status = storedStatus(activity, permission);
            switch(status) {
                case 0:
                    return 1;
                case 1:
                    return 2;
                default:
                    return activity.shouldShowRequestPermissionRationale(permission)
                            ? 2
                            : 3;
            }
        }
        return PackageManager.PERMISSION_GRANTED;
    }

    private static int storedStatus(Context context, String permission)
    {
        if (sp == null) sp = new PreferenceProvider(context).getAppPreferences();
        return sp.getInt(keyPrefix + permission);
    }

}
