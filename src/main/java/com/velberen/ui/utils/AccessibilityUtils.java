package com.velberen.ui.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.velberen.core.ui.accessibility.BuildConfig;
import com.velberen.core.utils.AssetFileLoader;
import com.velberen.core.utils.CollectionUtils;
import com.velberen.core.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility methods helpful for applying correct Accessibility rules.
 */
public final class AccessibilityUtils {
    /**
     * Set only after a non-empty array is read, so a missing, empty or unparsable asset file is
     * read again on each call.
     */
    private static boolean servicesLoaded;
    private static List<String> ignorableServices;

    static {
        // Filled once by loadIgnorableServices and then shared by every caller; entries are never
        // removed.
        ignorableServices = new ArrayList<>();
    }

    /**
     * @param context Any valid {@link android.content.Context} object.
     * @return {@code true} if Android accessibility settings are enabled;
     * {@code false} otherwise.
     * @deprecated use {@link #isAccessibilityEnabled(Context)} instead
     */
    @Deprecated
    public static boolean isAccessibilityActive(final Context context) {
        return isAccessibilityEnabled(getAppContext(context));
    }

    /**
     * @param context Any valid {@link android.content.Context} object.
     * @return A list of enabled {@link android.accessibilityservice.AccessibilityService}
     * objects; an empty list if none exists.
     */
    private static List<AccessibilityServiceInfo> getEnabledServices(final Context context) {
        // Never null; callers get an empty list when there is no context, no manager or no enabled
        // service.
        final List<AccessibilityServiceInfo> listServices = new ArrayList<>();

        final Context appContext = getAppContext(context);
        if (appContext != null) {
            final AccessibilityManager accessibilityManager =
                    (AccessibilityManager) appContext
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
            // The enabled list is requested twice, once for the emptiness check and once for the
            // copy, so it can differ between the two calls.
            if (accessibilityManager != null
                && !CollectionUtils.isNullOrEmpty(accessibilityManager
                    .getEnabledAccessibilityServiceList(
                        AccessibilityServiceInfo.FEEDBACK_ALL_MASK))) {
                listServices.addAll(accessibilityManager
                    .getEnabledAccessibilityServiceList(
                        AccessibilityServiceInfo.FEEDBACK_ALL_MASK));
                // Loading waits until at least one service is enabled, so the asset is not read
                // when nothing would be filtered.
                loadIgnorableServices(appContext);
                if (!CollectionUtils.isNullOrEmpty(ignorableServices)) {
                    final List<AccessibilityServiceInfo> ignorableServiceInfos = new ArrayList<>();
                    for (AccessibilityServiceInfo serviceInfo : listServices) {
                        if (isIgnorableService(serviceInfo)) {
                            ignorableServiceInfos.add(serviceInfo);
                        }
                    }
                    if (!CollectionUtils.isNullOrEmpty(ignorableServiceInfos)) {
                        // Matches are gathered first and removed after the loop, because removing
                        // inside the for-each would throw ConcurrentModificationException.
                        listServices.removeAll(ignorableServiceInfos);
                    }
                }
            }
        }

        return listServices;
    }

    /**
     * Allows screen readers to run in order to help read the text that is being
     * shown on the screen.
     *
     * @param context Any valid {@link android.content.Context} object.
     * @return {@code true} if an enabled accessibility service has
     * {@link AccessibilityServiceInfo#FLAG_REQUEST_TOUCH_EXPLORATION_MODE} set.
     */
    public static boolean isAccessibilityEnabled(final Context context) {
        return hasFlaggedService(getAppContext(context));
    }

    private static boolean hasFlaggedService(final Context context) {
        return hasEnabledServiceWithFlag(
                getAppContext(context), AccessibilityServiceInfo.FLAG_REQUEST_TOUCH_EXPLORATION_MODE);
    }

    /**
     * @param context Any valid {@link android.content.Context} object.
     * @param flag {@link AccessibilityServiceInfo} entry for flag
     * @return true if an accessibility service exists and is running with the specified flag.
     */
    private static boolean hasEnabledServiceWithFlag(final Context context, final int flag) {
        final List<AccessibilityServiceInfo> services = getEnabledServices(getAppContext(context));
        int flags;
        if (CollectionUtils.isNullOrEmpty(services)) {
            return false;
        }
        for (AccessibilityServiceInfo accessibilityServiceInfo : services) {
            // Masks out every bit except those in flag; for a single-bit flag this is nonzero only
            // when the service sets that bit.
            flags = accessibilityServiceInfo.flags & flag;
            // Any shared bit counts, so a multi-bit flag matches when the service sets only part
            // of it.
            if (flags == flag || flags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param info The information for a particular
     *             {@link android.accessibilityservice.AccessibilityService}
     * @return {@code true} if the service never needs to be considered
     * {@code false} otherwise.
     */
    private static boolean isIgnorableService(AccessibilityServiceInfo info) {
        boolean isIgnorable = false;
        final int ignorableSize = ignorableServices.size();
        for (int item = 0; item < ignorableSize; item++) {
            // Both sides are lowercased with the same locale, so matching ignores case, and a term
            // matches anywhere in the id, for example "talk" inside a longer id.
            String ignoreTerm = ignorableServices.get(item).toLowerCase(BuildConfig.LOCALE);

            // A service without an id can never be ignored.
            if (info.getId() != null && info.getId().toLowerCase(BuildConfig.LOCALE).contains(ignoreTerm)) {
                isIgnorable = true;
                break;
            }
        }

        return isIgnorable;
    }

    /**
     * @param context Any valid {@link android.content.Context} object.
     */
    private static void loadIgnorableServices(final Context context) {
        if (!servicesLoaded) {
            final String ignorableJson;
            try {
                ignorableJson =
                        AssetFileLoader.load(getAppContext(context),
                            "ignorable_accessibility_services.json");
                final JSONObject jsonObject = new JSONObject(ignorableJson);
                final JSONArray ignorableServicesArray =
                        jsonObject.optJSONArray("ignorableAccessibilityServices");
                if (ignorableServicesArray != null) {
                    if (ignorableServicesArray.length() == 0) {
                        // Returns with servicesLoaded still false, so an empty array makes every
                        // later call read the file again.
                        return;
                    }
                    final int ignorableSize = ignorableServicesArray.length();
                    for (int item = 0; item < ignorableSize; item++) {
                        ignorableServices.add(ignorableServicesArray.optString(item));
                    }
                    // Stays false when the key is absent, so that case is retried on each call as
                    // well.
                    servicesLoaded = true;
                }
            } catch (final JSONException e) {
                // A parse failure leaves the flag false; terms added before the failure stay in
                // the list and would be added again on the next attempt.
                servicesLoaded = false;
                Log.drainLoggers();
            }
        }
    }

    /**
     * @param context Any valid {@link android.content.Context} object.
     * @return the application context associated with the activity if exists;
     * {@code null} otherwise.
     */
    private static Context getAppContext(Context context) {
        // A null context gives null, which getEnabledServices turns into an empty list.
        if (context == null) {
            return null;
        }
        return context.getApplicationContext();
    }
}
