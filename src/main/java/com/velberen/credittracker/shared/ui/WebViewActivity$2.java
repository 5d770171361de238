package com.velberen.credittracker.shared.ui;

import android.webkit.WebChromeClient;

/**
 * The web view's chrome client: the platform's handling of the page's dialogs, titles and
 * progress for this activity's web view.
 */
class WebViewActivity$2 extends WebChromeClient {
    /**
     * The owning activity. This client overrides none of WebChromeClient's callbacks.
     */
    final WebViewActivity activity;

    WebViewActivity$2(WebViewActivity activity) {
        this.activity = activity;
    }
}
