/*
 * Sets the deep-link activity's queryParamUri field. The public method packs the activity and
 * catalog into an array and calls dispatch, which ignores its keys and seed and forwards to the
 * private overload.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.onetag.catalog.OneTagCatalog;

public final class DeepLinkActivity_MembersInjector {
    // Scrambled counters; their parity guards the throw below.
    private static int dispatchState = 0;
    private static int scratchState = 1;
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        return injectQueryParamUri((Object[]) args);
    }

    public static void injectQueryParamUri(final DeepLinkActivity instance,final OneTagCatalog queryParamUri) {
        dispatch(new Object[]{instance,queryParamUri},820908907,-820908907,(int)System.currentTimeMillis());
    }

    private static Object injectQueryParamUri(final Object[] args) {
        final DeepLinkActivity activity = (DeepLinkActivity)args[0];
        final OneTagCatalog queryParamUri = (OneTagCatalog) args[1];
        // dispatchState is never changed, so next is 119, odd; after the field is written the
        // method returns normally.
        int next = dispatchState + 119;
        scratchState = next % 128;
        activity.queryParamUri = queryParamUri;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return null;
    }
}
