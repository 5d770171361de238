package com.velberen.credittracker.improve.simulator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.velberen.credittracker.R;

/**
 * A checkbox with its text, used in the simulator for yes/no choices.
 */
public class SimulatorCheckboxView extends LinearLayout {
    private CheckBox checkBox;

    public SimulatorCheckboxView(Context context) {
        super(context);
    }

    public SimulatorCheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimulatorCheckboxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Set only after inflation from XML; the other methods expect it set.
        checkBox = findViewById(R.id.access1101);
    }

    public void setCheckboxText(String text) {
        checkBox.setText(text);
    }

    /**
     * The change listener fires when this changes the state.
     */
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    /**
     * The callers' keyed access: selector 0 (first + second) answers whether the box is checked.
     * args[0] is the view.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        // The selector and hash are not checked: every call returns the checked state, boxed as a
        // Boolean.
        return ((SimulatorCheckboxView) args[0]).checkBox.isChecked();
    }
}
