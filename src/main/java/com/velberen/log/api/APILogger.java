/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.velberen.log.api;

public interface APILogger {
}
