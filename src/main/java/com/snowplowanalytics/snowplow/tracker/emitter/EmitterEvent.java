/*
 * Pairs a payload with a long timestamp in an immutable holder; both fields are final and set once
 * by the constructor.
 */
package com.snowplowanalytics.snowplow.tracker.emitter;

import com.snowplowanalytics.snowplow.tracker.payload.Payload;

public class EmitterEvent {

    public final Payload payload;
    public final long timestamp;

    public EmitterEvent(Payload payload, long timestamp) {
        this.payload = payload;
        this.timestamp = timestamp;
    }

}
