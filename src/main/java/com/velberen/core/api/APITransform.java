package com.velberen.core.api;

/**
 * This is the base interface for all SDK transform objects.  This interface does not
 * contain any methods and is only as a marker to differentiate SDK-specific transform
 * objects from other interfaces and classes.
 * <p/>
 */
@Deprecated
public interface APITransform {
}
