// Stand-in for the Kochava attribution SDK (not served): the tracker calls the app makes.
package com.kochava.tracker;

public interface TrackerApi {
    void registerIdentityLink(String name, String identifier);
}
