package com.velberen.core.api.model;

/**
 * Represents session objects.  This interface defines the minimum method
 * signatures required for a SessionObjects implementation.
 * <p/>
 */
public interface APISessionObjects {
    public String getSessionKey();

    /**
     * Reports whether the session key can still be used.
     */
    public boolean isValid();
}
