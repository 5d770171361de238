package com.velberen.core.api.net;

/**
 * Enumeration type representing types of network requests (GET, POST, etc...)
 * <p/>
 */
@Deprecated
public enum APINetRequestType {
    /**
     * HTTP verbs a network request may declare.
     */
    GET, POST, PUT, DELETE, PATCH
}
