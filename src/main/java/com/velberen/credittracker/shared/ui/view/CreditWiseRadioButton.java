/*
 * Radio button whose toggle only ever checks it, so a tap cannot clear it. wasChecked records the
 * checked state after toggle and is cleared whenever setChecked(false) runs. stateOne and stateTwo
 * are static counters shared by every instance and stepped in both methods.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CreditWiseRadioButton extends AppCompatRadioButton {
    // Counters stepped on every call; some parities lead to a throw.
    private static int stateOne = 1;
    private static int stateTwo = 0;
    private boolean checkedFlag;
    /**
     * True after toggle has checked the button, and reset to false by setChecked(false).
     */
    private boolean wasChecked;

    public CreditWiseRadioButton(Context context) {
        super(context);
    }

    public CreditWiseRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditWiseRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void toggle() {
        int zero = 2 % 2;
        int current = stateTwo;
        // (a ^ b) + ((a & b) << 1) equals a + b, so step is current + 0x74 - 1, that is current +
        // 115.
        int step = (current ^ 0x74) + ((current & 0x74) << 1) - 1;
        stateOne = step % 128;
        int parity = step % 2;
        // Calls setChecked(true) instead of flipping the state, so toggle never unchecks the
        // button.
        setChecked(true);
        int checkStep = stateOne + 103;
        stateTwo = checkStep % 128;
        if (checkStep % 2 != 0) {
            wasChecked = isChecked();
            ((Object) null).hashCode();
            throw null;
        }
        wasChecked = isChecked();
        int endStep = stateTwo + 81;
        stateOne = endStep % 128;
        if (endStep % 2 == 0) {
            int fault = 96 / 0;
        }
    }

    @Override
    public void setChecked(boolean checked) {
        int zero = 2 % 2;
        int step = stateTwo + 75;
        stateOne = step % 128;
        if (step % 2 == 0) {
            super.setChecked(checked);
            throw null;
        }
        // The superclass state is updated before wasChecked is cleared, so isChecked() already
        // matches when the flag changes.
        super.setChecked(checked);
        if (!checked) {
            wasChecked = false;
            int current = stateOne;
            int shared = current & 0x59;
            int combined = -(-(current ^ 0x59 | shared));
            // (x & y) + (x | y) equals x + y, so sum is current + 0x59.
            int sum = (shared & combined) + (combined | shared);
            stateTwo = sum % 128;
            if (sum % 2 != 0) {
                int ratio = 5 / 3;
            }
        }
        int current = stateOne;
        // The xor-style term plus the doubled carry equals current + 0x69.
        int endStep = (current & ~0x69 | ~current & 0x69) + ((current & 0x69) << 1);
        stateTwo = endStep % 128;
        int endParity = endStep % 2;
    }
}
