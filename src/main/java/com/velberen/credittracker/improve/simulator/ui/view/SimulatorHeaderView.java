package com.velberen.credittracker.improve.simulator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberen.credittracker.R;

/**
 * A section header in the simulator's list; its title names the group of choices below it.
 */
public class SimulatorHeaderView extends LinearLayout {
    private TextView titleView;

    public SimulatorHeaderView(Context context) {
        super(context);
    }

    public SimulatorHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimulatorHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Set only after inflation from XML; stays null otherwise.
        titleView = findViewById(R.id.simulator_header_title);
    }

    /**
     * The callers' keyed access: selector 0 (first + second) returns the title view. args[0] is the
     * view.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        // Returns the title view whatever the selector and hash are.
        return ((SimulatorHeaderView) args[0]).titleView;
    }
}
