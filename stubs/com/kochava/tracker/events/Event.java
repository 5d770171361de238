// Stand-in for the Kochava attribution SDK (not served): builds an event and logs it on send(), with no attribution server behind it.
package com.kochava.tracker.events;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Event implements EventApi {
    private final String name;
    private final Map<String, String> data = new LinkedHashMap<>();

    private Event(String name) {
        this.name = name;
    }

    public static EventApi buildWithEventName(String eventName) {
        return new Event(eventName);
    }

    public static EventApi buildWithEventType(EventType eventType) {
        return new Event(eventType.name());
    }

    @Override
    public EventApi setPayload(Map<String, String> payload) {
        data.putAll(payload);
        return this;
    }

    @Override
    public EventApi setUri(String uri) {
        data.put("uri", uri);
        return this;
    }

    @Override
    public void send() {
        Log.i("Kochava", name + " " + data);
    }
}
