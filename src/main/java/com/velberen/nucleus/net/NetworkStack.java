package com.velberen.nucleus.net;

import java.net.URI;
import java.util.Map;

/**
 * An abstract network request interface
 */
public interface NetworkStack extends NetworkBase {

    /**
     * Abstract interface defining the contents of a network request.
     */
    interface Request {

        /**
         * Gets the HTTP method of request.
         */
        String getMethod();

        /**
         * Gets the body that is to be used during this request.
         *
         * @return the body
         */
        byte[] getBody();

        /**
         * Gets the HTTP headers for this request. This defines what
         * special indications should be instructed to the remote endpoint.
         * <p>
         * For example it may be instructed that we'd prefer the remote
         * endpoint use gzip, or it may indicate who we are in the User-Agent
         * field, or it may indicate the type of content we expect back,
         * @return the header list
         */
        Map getHeaders();

        /**
         * @return Gets the Uniform Resource Identifier of this request.
         */
        URI getUri();
    }

    /**
     * Abstract interface defining the contents of a network response.
     */
    interface Response {

        /**
         * Gets the request that originated this response.
         */
        Request getRequest();

        /**
         * Gets the status code returned from the remote server, with
         * respect to modern HTTP status code defaults.
         */
        int getStatusCode();

        /**
         * Human readable message that can be interpreted alongside 
         * the status code
         */
        String getStatusMessage();

        /**
         * Gets the raw HTTP Response headers.
         */
        Map getHeaders();

        /**
         * Gets the raw HTTP contents of this response.
         */
        byte[] getBody();
    }

    /**
     * An exception that indicates a failure in processing a request.
     */
    class RequestException extends Exception {
        private static final long serialVersionUID = 7446427592134966712L;
        private final transient Response response;

        public RequestException(Exception e) {
            this(e, null);
        }

        public RequestException(Exception e, Response response) {
            super(e);
            this.response = response;
        }

        public final Response getResponse() {
            return response;
        }
    }

    /**
     * Asynchronous interface that indicates the result
     * of a request execution.
     */
    abstract class ResponseListener {

        /**
         * Called when the request reaches a resolution, with a valid
         * response that indicates the server has responded to our request.
         *
         * @param resp The response to this request.
         */
        public abstract void onResponse(Response resp);

        /**
         * Called when the request reaches a resolution, with an error.
         *
         * @param e   The error that occurred during this request.
         * @param req The request that this error occurred with.
         */
        public abstract void onFailure(RequestException e, Request req);
    }

    /**
     * Performs the request in an asynchronous manner.
     *
     * @param req      The request to perform
     * @param listener The callback to receive a Response or RequestException
     */
    void performRequest(Request req, ResponseListener listener);
}
