package com.velberen.core.api;

import com.velberen.nucleus.net.NetworkStack;

import java.util.List;
import java.util.Map;

/**
 * Interface representing a generic response from a request.
 * <p/>
 */
public interface APIResponse extends NetworkStack.Response {

    /**
     * Sets the response's headers.  Headers are formed as a map with a
     * {@link String} header key and a {@link java.util.List} of
     * {@link String} elements representing one or more values associated
     * with the header.
     */
    public void setHeaders(Map<String, List<String>> headers);

    public String getContentAsString();

    public byte[] getContent();

    public NetworkStack.Request getNetworkRequest();

    public int getResponseCode();

    /**
     * Retrieves the request associated with this response.
     * @return the request associated with this response.
     */
    public APIRequest<?> getRequest();

    /**
     * Retrieves the status code of this response.
     */
    @Override
    public int getStatusCode();
}
