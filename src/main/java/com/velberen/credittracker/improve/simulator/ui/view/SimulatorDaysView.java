package com.velberen.credittracker.improve.simulator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velberen.credittracker.R;

/**
 * A labelled group of 30, 60 and 90 day choices used in the simulator, beside SimulatorMonthsView.
 */
public class SimulatorDaysView extends LinearLayout {
    private TextView labelView;
    private RadioGroup radioGroup;
    private RadioButton thirtyDaysButton;
    private RadioButton sixtyDaysButton;
    private RadioButton ninetyDaysButton;

    public SimulatorDaysView(Context context) {
        super(context);
    }

    public SimulatorDaysView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimulatorDaysView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // All five views are found only after inflation from XML; the other methods expect them
        // set.
        labelView = findViewById(R.id.remove);
        radioGroup = findViewById(R.id.isEnabled);
        // Looked up inside the group, so the three buttons must be its descendants.
        thirtyDaysButton = radioGroup.findViewById(R.id.ListMenuPresenterMenuAdapter);
        sixtyDaysButton = radioGroup.findViewById(R.id.getLastBaselineToBottomHeight);
        ninetyDaysButton = radioGroup.findViewById(R.id.FitWindowsViewGroup);
    }

    public void setLabelText(String labelText) {
        labelView.setText(labelText);
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        radioGroup.setOnCheckedChangeListener(listener);
    }

    /**
     * The callers' keyed access: the selector first + second picks 0 the 90-day button, 1 clearing
     * the choice, 2 the 60-day button, 3 the checked button's id (-1 when none), 4 the 30-day
     * button. args[0] is the view.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        SimulatorDaysView view = (SimulatorDaysView) args[0];
        // hash is not used; only first + second decides. For example, first 1 and second 2 give 3,
        // the checked id.
        switch (first + second) {
            case 0:
                return view.ninetyDaysButton;
            case 1:
                // clearCheck also calls the group's change listener with -1.
                view.radioGroup.clearCheck();
                return null;
            case 2:
                return view.sixtyDaysButton;
            case 3:
                // Boxed as an Integer; -1 means no choice is checked.
                return view.radioGroup.getCheckedRadioButtonId();
            // Any sum other than 0 to 3 returns the 30-day button.
            default:
                return view.thirtyDaysButton;
        }
    }
}
