/*
 * Declares an empty interface with no methods, usable as a type.
 */
package com.velberen.android.identity.keepalive;

public interface KeepAlive {
}
