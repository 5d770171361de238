/*
 * Ends the hosting activity when the page in a WebView asks to close its window.
 */
package com.velberen.android.common.webview;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class C1WebChromeClient extends WebChromeClient {
    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);

        // Contexts that are not activities, such as an application context, are left running.
        if (window.getContext() instanceof Activity) {
            ((Activity) window.getContext()).finish();
        }
    }
}
