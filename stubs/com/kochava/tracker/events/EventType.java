// Stand-in for the Kochava attribution SDK (not served): the standard event types the app sends.
package com.kochava.tracker.events;

public enum EventType {
    DEEPLINK
}
