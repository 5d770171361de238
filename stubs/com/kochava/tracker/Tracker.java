// Stand-in for the Kochava attribution SDK (not served): keeps the identity links the app registers, with no attribution server behind it.
package com.kochava.tracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Tracker implements TrackerApi {
    private static final Tracker INSTANCE = new Tracker();

    private final Map<String, String> identityLinks = new ConcurrentHashMap<>();

    private Tracker() {
    }

    public static TrackerApi getInstance() {
        return INSTANCE;
    }

    @Override
    public void registerIdentityLink(String name, String identifier) {
        identityLinks.put(name, identifier);
    }
}
