/*
 * Locates an input field that can take focus among a set of Material text input layouts. The
 * public finder wraps the array and passes it through dispatch, which ignores its integer
 * arguments, including the time-based one, and calls the private search. The search walks every
 * layout in order and keeps overwriting its result, so the answer is the last qualifying field
 * rather than the first.
 */
package com.velberen.credittracker.shared.ui.view;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class FormViewUtils {
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return findFocusableEditText(args);
    }

    // Returns the edit text of the last visible layout whose edit text is visible and focusable.
    private static Object findFocusableEditText(Object[] args) {
        // args[0] must be the layout array; a null array fails with a NullPointerException when
        // its length is read.
        TextInputLayout[] layouts = (TextInputLayout[]) args[0];
        int i = 2 % 2;
        int i1 = primaryCounter;
        int i2 = i1 & ~91 | ~i1 & 91;
        int i3 = (i1 & 91) << 1;
        int i4 = (i2 & i3) + (i2 | i3);
        secondaryCounter = i4 % 128;
        int i5 = i4 % 2;
        int length = layouts.length;
        int i6 = (i1 ^ 123 | i1 & 123) << 1;
        int i7 = -(~i1 & 123 | i1 & ~123);
        int i8 = (i6 & i7) + (i7 | i6);
        secondaryCounter = i8 % 128;
        int i9 = i8 % 2;
        int index = 0;
        // Stays null when the array is empty or no entry qualifies, and null is then returned.
        EditText editText = null;
        while (index < length) {
            int i11 = secondaryCounter;
            int i12 = i11 & 77;
            int i13 = i12 + (i11 ^ 77 | i12);
            int i14 = i13 % 128;
            primaryCounter = i14;
            int i15 = i13 % 2;
            TextInputLayout layout = layouts[index];
            // Null entries are skipped rather than ending the scan.
            if (layout != null) {
                int i16 = i14 & 39;
                int i17 = -(-(i14 ^ 39 | i16));
                int i18 = (i16 ^ i17) + ((i17 & i16) << 1);
                secondaryCounter = i18 % 128;
                int i19 = i18 % 2;
                // Zero is View.VISIBLE, so layouts that are invisible or gone are passed over; the
                // same check is then applied to the edit text itself.
                if (layout.getVisibility() == 0) {
                    int i20 = secondaryCounter;
                    int i21 = i20 & 57;
                    int i22 = -(-(i20 ^ 57 | i21));
                    int i23 = (i21 & i22) + (i22 | i21);
                    primaryCounter = i23 % 128;
                    EditText candidate;
                    if (i23 % 2 != 0) {
                        candidate = layout.getEditText();
                        int i24 = 55 / 0;
                    } else {
                        candidate = layout.getEditText();
                    }
                    if (candidate.getVisibility() == 0) {
                        int i24 = primaryCounter + 125;
                        secondaryCounter = i24 % 128;
                        int i25 = i24 % 2;
                        // There is no break after a match. For layouts [A, null, C] where A and C
                        // both hold visible, focusable edit texts, the loop records A's, skips the
                        // null entry, then replaces the result with C's, so C's is returned.
                        if (candidate.isFocusable()) {
                            int i26 = secondaryCounter;
                            int i27 = i26 ^ 103;
                            int i28 = (i26 & 103 | i27) << 1;
                            int i29 = -i27;
                            int i30 = (i28 & i29) + (i29 | i28);
                            primaryCounter = i30 % 128;
                            int i31 = i30 % 2;
                            int i32 = (i26 ^ 16) + ((i26 & 16) << 1) - 1;
                            primaryCounter = i32 % 128;
                            int i33 = i32 % 2;
                            editText = candidate;
                        }
                    }
                }
            }
            // Advances the index by one.
            int i16 = ((index ^ 48 | index & 48) << 1) - (~index & 48 | index & ~48);
            int i17 = i16 & ~46;
            int i18 = i16 | ~46;
            index = ((i17 | i18) << 1) - (i17 ^ i18);
            int i19 = primaryCounter;
            int i20 = i19 ^ 115;
            int i21 = (i19 & 115) << 1;
            int i22 = (i20 ^ i21) + ((i21 & i20) << 1);
            secondaryCounter = i22 % 128;
            int i23 = i22 % 2;
        }
        int i11 = primaryCounter;
        int i12 = (i11 ^ 47) - ~((i11 & 47) << 1) - 1;
        secondaryCounter = i12 % 128;
        if (i12 % 2 == 0) {
            throw null;
        }
        return editText;
    }

    /**
     * Returns null when no field qualifies, so a caller that requests focus on the result needs a
     * null check.
     */
    public static EditText findFirstFocusable(TextInputLayout[] layouts) {
        return (EditText) dispatch(new Object[]{layouts}, -643167283, 643167283, (int) System.currentTimeMillis());
    }
}
