package com.velberen.credittracker.fcr.data.personalinfo;

/**
 * A label/value row in the personal information list (view types 1 to 3), optionally with a
 * definition and the extra text its definition screen is opened with.
 */
public class PersonalInfoRow extends BasePersonalInfoRow {

    private final String label;
    private final String value;
    /**
     * Stays null until dispatch sets it; extraText does the same.
     */
    private String definition;
    private String extraText;

    public PersonalInfoRow(int viewType, String label, String value) {
        super(viewType);
        this.label = label;
        this.value = value;
    }

    /**
     * The callers' keyed reads, args[0] being the row: selector (first + second) 0 the label,
     * 2 the extra text, 3 the value, 5 the definition.
     */
    public static Object invokeGetter(Object[] args, int first, int second, int hash) {
        // hash is not used; only the sum of first and second picks the field. For example, first 1
        // and second 2 read the value.
        PersonalInfoRow row = (PersonalInfoRow) args[0];
        switch (first + second) {
            case 0:
                return row.label;
            case 2:
                return row.extraText;
            case 3:
                return row.value;
            // Any other sum, not only 5, reads the definition.
            default:
                return row.definition;
        }
    }

    /**
     * The callers' keyed writes, args[0] being the row and args[1] the text: selector (first +
     * second) 4 sets the definition, 1 the extra text.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        PersonalInfoRow row = (PersonalInfoRow) args[0];
        // Any sum other than 4 writes the extra text, and the call always returns null.
        if (first + second == 4) {
            row.definition = (String) args[1];
        } else {
            row.extraText = (String) args[1];
        }
        return null;
    }
}
