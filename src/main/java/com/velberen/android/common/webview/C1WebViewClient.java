package com.velberen.android.common.webview;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client the pinned client builds on: it keeps the extras it is given (launch URL,
 * script to run on load, the hosts whose resources are pinned) and tells its web view when a page
 * has loaded and when a link leaves the web.
 */
public class C1WebViewClient extends WebViewClient {

    protected final Bundle extras;
    private WebViewClientListener listener;

    public C1WebViewClient() {
        this(new Bundle());
    }

    public C1WebViewClient(Bundle extras) {
        // A null bundle becomes an empty one, so subclasses can read extras without checking.
        this.extras = extras == null ? new Bundle() : extras;
    }

    public final void setListener(WebViewClientListener listener) {
        this.listener = listener;
    }

    /** @return the hosts whose resources are loaded over a pinned connection; none here. */
    public String[] getResourceNames() {
        return new String[0];
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            // Runs after every finished page, reloads and redirects included, and only when a
            // listener is set.
            listener.runOnLoadJavascript();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // Schemes other than http and https, such as mailto or tel, go to the listener and are not
        // loaded; without a listener every link stays in the web view.
        if (listener != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            listener.openExternal(uri.toString());
            return true;
        }
        return false;
    }

    /** What the web view does for its client. */
    public interface WebViewClientListener {
        void openExternal(String url);

        void runOnLoadJavascript();
    }
}
