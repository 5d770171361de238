package com.velberen.core.api;

/**
 * This is the base interface for all SDK lifecycle objects.  This interface does not
 * contain any methods and is only as a marker to differentiate SDK-specific lifecycle
 * objects from other interfaces and classes.
 * <p/>
 */
public interface APILifecycle {
}
