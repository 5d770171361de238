package com.velberen.core.api.net;

import com.velberen.core.api.APIRequest;
import com.velberen.nucleus.net.NetworkStack;

import java.util.Map;

/**
 * The base interface for all network-based requests.  This
 * interface defines the minimum method signatures required for network
 * based requests including URL definitions and header definitions.
 * <p/>
 *
 * @param <V> The object type corresponding to the response body of
 *            the network request.
 */
public interface APINetRequest<V> extends APIRequest<V>, NetworkStack.Request {

    /**
     * Retrieves the content type for this request, if applicable.
     *
     * @return The specified content type to be represented in the
     * header for this request.
     */
    public String getContentType();


    /**
     * Retrieves the formed, fully qualified URL string for this
     * request.
     *
     * @return a fully qualified URL string containing all applicable
     * path extensions and query fields.
     */
    public String getUrl();

    /**
     * NetworkStack version:
     * Retrieves the map of headers intended to be represented in the
     * application layer headers for the protocol corresponding to this
     * request.
     *
     * @return a java.util.Map of application layer headers represented
     * as (key -> value) String mappings.
     */
    @Override
    public Map<String, String> getHeaders();

    /**
     * Retrieves the {@link APINetRequestType} defined for this request
     * instance.
     *
     * @return the RequestTYpe associated with this network request.
     */
    @Deprecated
    public APINetRequestType getType();

    public String getTypeName();

    public String getOverrideUrl();
}
