package com.velberen.core.api;

/**
 * Represents the base transport layer interface.  This interface defines a
 * contract required by all underlying transport layer implementations.
 * <p/>
 */
@Deprecated
public interface APITransport {
    /**
     * Executes a given request and returns a resulting response object.  The
     * semantics of the execution method including timeout, retry, and possible
     * errors are outlined by the concrete implementation class.
     *
     * @param request An APIRequest object representing the request transmitted
     *                to the server.
     * @return An APIResponse object corresponding to the resulting request.
     * @throws APIRequestException If an error is encountered issuing the
     *                             request or resulting response.
     */
    public APIResponse execute(APIRequest<?> request) throws APIRequestException;

    /**
     * Sets the progress event publisher to which events should be reported
     * corresponding to the execution of the request.  Note that some
     * implementations may not report events unless a progress publisher
     * is registered.
     *
     * @param publisher The APIProgressPublisher implementation configured for
     *                  this resource's event reporting.
     */
    public void setProgressPublisher(APIProgressPublisher publisher);
}
