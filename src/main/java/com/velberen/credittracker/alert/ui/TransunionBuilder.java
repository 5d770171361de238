package com.velberen.credittracker.alert.ui;

import com.velberen.credittracker.api.model.creditsummary.Alert;

/**
 * Builds the details screen of a TransUnion alert; the base builder gives it its title.
 */
class TransunionBuilder extends AlertDetailsBuilder {
    private final Alert alert;

    /**
     * The alert is stored as it is given; a null alert is not rejected.
     */
    TransunionBuilder(Alert alert) {
        this.alert = alert;
    }
}
