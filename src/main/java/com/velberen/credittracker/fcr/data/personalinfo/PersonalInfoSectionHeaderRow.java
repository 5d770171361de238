package com.velberen.credittracker.fcr.data.personalinfo;

/**
 * A section title in the personal information list (view type 0).
 */
public class PersonalInfoSectionHeaderRow extends BasePersonalInfoRow {

    private final String title;

    public PersonalInfoSectionHeaderRow(String title) {
        // View type 0 is kept for section headers; label/value rows use 1 to 3.
        super(0);
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
