package com.velberen.core.api;

/**
 * Publisher interface for publishing progress events (represented as
 * an {@link APIProgress} instance) for request-related events.
 * <p/>
 */
public interface APIProgressPublisher {
    /**
     * Receives each progress update reported for a running request.
     */
    public void onProgress(APIProgress percent);
}
