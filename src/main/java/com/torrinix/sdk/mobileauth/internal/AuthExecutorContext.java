/*
 * Carries per-run state shared by AuthExecutor and the steps: current step code, a cancellation
 * flag, the last message, session ID, active Features, and a log of named requests with their
 * status codes. The step code, flag and message are volatile, so a cancel() from another thread is
 * seen at the executor's next step check. The other fields are plain and have no locking.
 */
package com.torrinix.sdk.mobileauth.internal;

import com.torrinix.sdk.core.Features;
import com.torrinix.sdk.mobileauth.StepCode;
import com.torrinix.sdk.mobileauth.process.AuthenticationContext;

import java.util.LinkedList;
import java.util.List;

/** Internal auth executor context. */

public class AuthExecutorContext implements AuthenticationContext {
    private String sessionId;
    private volatile String lastMessage;
    private volatile StepCode stepCode;
    /**
     * Set by cancel() and never cleared in this class. AuthExecutor checks it before each step
     * except FINISH.
     */
    private volatile boolean cancelled;
    private final List<RequestStatusImpl> requestStatuses;
    private Features features;

    /** Create a new instance of AuthExecutorContext */
    public AuthExecutorContext() {
        // Requests are appended in the order startRequest is called, so the list reads as a
        // timeline of requests.
        this.requestStatuses = new LinkedList<>();
        // Stays Features.DEFAULT until authenticateWithRedirect2 replaces it with features parsed
        // from the URL.
        this.features = Features.DEFAULT;
    }

    /** Returns true if the context has been cancelled. */
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final void setLastMessage(final String message) {
        this.lastMessage = message;
    }

    @Override
    public final RequestStatus startRequest(final String name) {
        // The status code stays 0 until the caller sets it on the returned object, which is the
        // same instance held in the list.
        final RequestStatusImpl requestStatus = new RequestStatusImpl(name);
        requestStatuses.add(requestStatus);
        return requestStatus;
    }

    /** cancel session request. */
    public final void cancel() {
        this.cancelled = true;
    }

    /** returns current step code */
    public final StepCode getStepCode() {
        return stepCode;
    }

    /** Sets current step code */
    public final void setStepCode(StepCode stepCode) {
        this.stepCode = stepCode;
    }

    public final String getLastMessage() {
        return lastMessage;
    }

    /** returns the request statuses */
    public final List<RequestStatusImpl> getRequestStatuses() {
        // Returns the live list rather than a copy, so any changes the caller makes show up in the
        // context.
        return requestStatuses;
    }

    public final String getSessionId() {
        return sessionId;
    }

    /** Set current session ID */
    @Override
    public final void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }


    public final void setFeatures(final Features features) {
        this.features = features;
    }


    @Override
    public final Features getFeatures() {
        return this.features;
    }

    /** Request status holding a request name and its status code. */
    public static class RequestStatusImpl implements AuthenticationContext.RequestStatus {
        private final String name;
        private int statusCode;

        /** Create new instance of RequestStatusImpl */
        public RequestStatusImpl(final String name) {
            this.name = name;
        }

        @Override
        public final String getName() {
            return name;
        }

        @Override
        public final int getStatusCode() {
            return statusCode;
        }

        @Override
        public final void setStatusCode(final int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
