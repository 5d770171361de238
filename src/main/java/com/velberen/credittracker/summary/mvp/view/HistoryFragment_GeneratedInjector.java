/*
 * A marker interface for HistoryFragment; it declares no methods or constants.
 */
package com.velberen.credittracker.summary.mvp.view;

public interface HistoryFragment_GeneratedInjector {
}
