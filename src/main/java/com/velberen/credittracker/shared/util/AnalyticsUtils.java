package com.velberen.credittracker.shared.util;

import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;

import java.util.Arrays;

/** Analytics for failed calls: an error is recorded only when its code is one the screen tracks. */
public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    /**
     * Records the response's error code key under the category when the string array
     * {@code trackedCodesRes} lists it; other codes and a missing key are not recorded.
     */
    public static void trackError(String errorKey, String category, int trackedCodesRes) {
        // A response without an error key records nothing and skips the resource lookup.
        if (errorKey == null) {
            return;
        }
        // trackedCodesRes must name a string-array resource, or Resources.NotFoundException is
        // thrown.
        String[] trackedCodes = CreditTrackerApplication.getAppContext().getResources().getStringArray(trackedCodesRes);
        // Exact, case-sensitive match against the listed codes.
        if (Arrays.asList(trackedCodes).contains(errorKey)) {
            AnalyticsWrapper.trackValues(category, errorKey);
        }
    }

    /** Records a click on a link a screen shows, under the link itself. */
    public static void trackLinkClick(String link) {
        AnalyticsWrapper.trackEvent(link);
    }
}
