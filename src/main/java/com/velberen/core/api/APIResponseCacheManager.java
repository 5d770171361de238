package com.velberen.core.api;

/**
 * Marker interface for managing response caches.
 *  <p/>
 */
public interface APIResponseCacheManager {
}
