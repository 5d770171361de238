/*
 * Base for the personal-info rows, holding a view type number fixed at construction, which the
 * adapter reads to choose a layout and a binding.
 */
package com.velberen.credittracker.fcr.data.personalinfo;

public class BasePersonalInfoRow {

    private final int viewType;
    private boolean enabled;

    public BasePersonalInfoRow(int viewType) {
        this.viewType = viewType;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getViewType() {
        return viewType;
    }
}
