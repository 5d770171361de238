/*
 * Action callback whose defaults ignore actions and return a null analytics repository.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;

public interface ComponentViewListener {
    default void onAction(final ComponentAction action){}

    default AnalyticsRepository getAnalyticsRepository(){
        return null;
    }
}
