/*
 * Declares the single method that injects dependencies into a ForYouFragment.
 */
package com.velberen.credittracker.offer.ui;

public interface ForYouFragment_GeneratedInjector {
    void injectForYouFragment(ForYouFragment forYouFragment);
}
