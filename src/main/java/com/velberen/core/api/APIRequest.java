package com.velberen.core.api;

import com.velberen.nucleus.net.NetworkStack;

/**
 * Base interface for generic request objects.  This interface declared metho
 * signatures and generics required by all core request types.
 * <p/>
 *
 * @param <V> The type of response generated from a request.
 */
public interface APIRequest<V> extends Comparable<APIRequest<?>>, NetworkStack.Request {
    /**
     * Implementations also order against any request through Comparable; rank and priority are
     * exposed for that.
     */
    public APILifecycle getLifecycle();

    public String getName();

    public int getRank();

    public APIRequestPriority getPriority();

    public boolean isCacheable();

    public String getEndpoint();

    public APITransport createTransport();

    public int getSequence();

    public boolean isCancelled();

    public boolean isFrozen();

    public String getSimpleName();

    public String getUuid();

    public APITransport getTransport();

    public String getCachedValue();
}
