/*
 * Immutable event holding the Uri to open, fixed in the constructor.
 */
package com.velberen.credittracker.shared.util.event;

import android.net.Uri;

public class LaunchWebUrlEvent {

    private final Uri uri;

    public LaunchWebUrlEvent(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
