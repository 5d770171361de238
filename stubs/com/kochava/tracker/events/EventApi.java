// Stand-in for the Kochava attribution SDK (not served): an event being built and sent.
package com.kochava.tracker.events;

import java.util.Map;

public interface EventApi {
    EventApi setPayload(Map<String, String> payload);

    EventApi setUri(String uri);

    void send();
}
