package com.velberen.core.api;

import com.velberen.nucleus.net.NetworkStack;

/**
 * This is the base interface for all SDK mapped requests.  This interface does not
 * contain any methods other than its generics type.
 * <p/>
 *
 * @param <T> The Java type associated with the mapped request.
 */
public interface APIMappedRequest<T> extends NetworkStack.Request {
}
