/*
 * Empty interface; the fragment's generated component is cast to it in inject.
 */
package com.velberen.credittracker.summary.mvp.view;

public interface CreditHistoryFragment_GeneratedInjector {

}
