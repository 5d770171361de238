package com.velberen.core.api;

/**
 * Base interface for generic request objects.  This interface declared metho
 * signatures and generics required by all core request types.
 * <p/>
 *
 * @param <V> The type of response generated from a request.
 */
public interface APIRequest<V> extends Comparable<APIRequest<?>> {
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
}
