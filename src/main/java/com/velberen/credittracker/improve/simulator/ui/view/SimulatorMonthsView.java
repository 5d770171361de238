/*
 * Wraps a RadioGroup of four toggleable buttons and a text label in one LinearLayout.
 * onFinishInflate looks up each child by id and keeps it in a field, so it must run before any
 * other method; until then the fields are null. setLabelText and setOnCheckedChangeListener act on
 * those fields directly. The button accessors, the checked-id query and clearing all go through
 * the static dispatch, which picks a handler from two int arguments. Two static counters are
 * shared by every instance and are rewritten, modulo 128, on each call.
 */
package com.velberen.credittracker.improve.simulator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.ToggleableRadioButton;

/**
 * A custom view showing a RadioGroup. This is intended to be used in the simulator and
 * provides labeling to it.
 */
public class SimulatorMonthsView extends LinearLayout {
    // Rolling state shared by the control-flow guards below.
    private static int callCounter = 1;
    /**
     * Starts at 0, while callCounter starts at 1; every update adds a constant to a value in
     * 0..127 and reduces it mod 128, so both stay in that range.
     */
    private static int stepCounter;
    /**
     * Button fields are filled only by onFinishInflate and are read back by the static fetch
     * helpers.
     */
    private ToggleableRadioButton fourthRadioButton;
    private ToggleableRadioButton secondRadioButton;
    private ToggleableRadioButton firstRadioButton;
    private ToggleableRadioButton thirdRadioButton;
    private RadioGroup radioGroup;
    private TextView labelView;

    /**
     * The constructors only pass through to LinearLayout; children are bound later, in
     * onFinishInflate.
     */
    public SimulatorMonthsView(Context context) {
        super(context);
    }
    public SimulatorMonthsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SimulatorMonthsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Overrides
    @Override
    public void onFinishInflate() {
        int unused = 2 % 2;
        int state = stepCounter;
        // The bit expression equals stepCounter + 0x73; from the initial 0 it gives 115, which is
        // stored in callCounter.
        int step = ((state ^ 0x73 | state & 0x73) << 1) - ~-(~state & 0x73 | state & ~0x73) - 1;
        callCounter = step % 128;
        int parity = step % 2;
        super.onFinishInflate();
        // The casts assume the inflated layout holds a TextView and a RadioGroup under these ids.
        TextView view = (TextView) findViewById(R.id.setPopupCallback);
        int state2 = callCounter;
        int low = state2 & 0x29;
        int high = -(-(state2 | 0x29));
        // This works out to callCounter + 41; continuing the example, 115 + 41 = 156, so
        // stepCounter becomes 28.
        int step2 = ((low | high) << 1) - (high ^ low);
        stepCounter = step2 % 128;
        int parity2 = step2 % 2;
        labelView = view;
        // The buttons below are looked up inside this group rather than in the whole view, so they
        // must be its descendants.
        RadioGroup group = (RadioGroup) findViewById(R.id.setShortcut);
        int state3 = stepCounter;
        // Again adds 0x73 to stepCounter, this time to choose which assignment path runs.
        int step3 = ((state3 ^ 0x73 | state3 & 0x73) << 1) - ~-(~state3 & 0x73 | state3 & ~0x73) - 1;
        callCounter = step3 % 128;
        if (step3 % 2 == 0) {
            this.radioGroup = group;
            group.findViewById(R.id.getCustomSelectionActionModeCallback);
            throw null;
        }
        this.radioGroup = group;
        firstRadioButton = (ToggleableRadioButton) group.findViewById(R.id.getCustomSelectionActionModeCallback);
        View groupView = this.radioGroup;
        int thirdId = R.id.StandardMenuPopup2;
        int state4 = callCounter;
        // Equals callCounter + 0x2d, using the sum identity (a ^ b) + 2(a & b).
        int step4 = (state4 ^ 0x2d) + ((state4 & 0x2d) << 1);
        stepCounter = step4 % 128;
        int parity4 = step4 % 2;
        thirdRadioButton = (ToggleableRadioButton) groupView.findViewById(thirdId);
        View groupView2 = this.radioGroup;
        int state5 = callCounter;
        // Equals callCounter + 7, since 2(a | b) - (a ^ b) is a + b.
        int step5 = ((state5 | 7) << 1) - (state5 ^ 7);
        stepCounter = step5 % 128;
        if (step5 % 2 != 0) {
            secondRadioButton = (ToggleableRadioButton) groupView2.findViewById(R.id.ViewTreeOnBackPressedDispatcherOwner);
            throw null;
        }
        secondRadioButton = (ToggleableRadioButton) groupView2.findViewById(R.id.ViewTreeOnBackPressedDispatcherOwner);
        // The counters switch roles here: callCounter feeds stepCounter and stepCounter feeds
        // callCounter.
        int step6 = callCounter + 93;
        stepCounter = step6 % 128;
        if (step6 % 2 != 0) {
            ToggleableRadioButton button = (ToggleableRadioButton) this.radioGroup.findViewById(R.id.ScrollingTabContainerView1);
            ((Object) null).hashCode();
            throw null;
        }
        fourthRadioButton = (ToggleableRadioButton) this.radioGroup.findViewById(R.id.ScrollingTabContainerView1);
        int step7 = stepCounter + 111;
        callCounter = step7 % 128;
        if (step7 % 2 == 0) {
            throw null;
        }
    }

    // Public methods
    public void setLabelText(String labelText) {
        int unused = 2 % 2;
        int state = stepCounter;
        int common = state & 0xb;
        int diff = (state | 0xb) & ~common;
        int carry = common << 1;
        // The expression reduces to stepCounter + 11: diff plus carry is the sum of stepCounter
        // and 0xb.
        int step = ((diff | carry) << 1) - (diff ^ carry);
        callCounter = step % 128;
        int parity = step % 2;
        // Sets the label found in onFinishInflate, so this fails if called before inflation
        // finishes.
        labelView.setText(labelText);
        if (parity == 0) {
            throw null;
        }
        int state2 = stepCounter;
        int common2 = state2 & 0x79;
        // Since common2 - ~x - 1 is common2 + x, this is stepCounter + 0x79.
        int step2 = common2 - ~(state2 ^ 0x79 | common2) - 1;
        callCounter = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
    }

    public final RadioButton firstRadioButton() {
        // The two ints sum to 1, which dispatch maps to fetchFirst.
        return (RadioButton) dispatch(new Object[]{this}, -1127252026, 1127252027,
                System.identityHashCode(this));
    }
    public final RadioButton secondRadioButton() {
        // The ints sum to 4, which dispatch maps to fetchSecond.
        return (RadioButton) dispatch(new Object[]{this}, 618365273, -618365269,
                System.identityHashCode(this));
    }
    public final RadioButton thirdRadioButton() {
        // The ints sum to 2, which dispatch maps to fetchThird.
        return (RadioButton) dispatch(new Object[]{this}, -2113863789, 2113863791,
                System.identityHashCode(this));
    }
    public final RadioButton fourthRadioButton() {
        // The ints sum to 5, which dispatch maps to fetchFourth.
        return (RadioButton) dispatch(new Object[]{this}, -900304835, 900304840,
                System.identityHashCode(this));
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        int unused = 2 % 2;
        int state = stepCounter;
        int common = state & 0x37;
        int shifted = (state ^ 0x37 | common) << 1;
        int negated = -((state | 0x37) & ~common);
        // shifted is 2(stepCounter | 0x37) and negated is -(stepCounter ^ 0x37), so the sum is
        // stepCounter + 55.
        int step = (shifted & negated) + (negated | shifted);
        callCounter = step % 128;
        int parity = step % 2;
        // Passes the listener straight to the inner RadioGroup; a later call replaces the previous
        // listener.
        radioGroup.setOnCheckedChangeListener(listener);
        int step2 = stepCounter + 117;
        callCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public final int checkedRadioButtonId() {
        // The ints sum to 3, so fetchCheckedId runs, and its Integer result is unboxed here.
        return ((Integer) dispatch(new Object[]{this}, 1176903649, -1176903646,
                System.identityHashCode(this))).intValue();
    }

    public final void clearSelection() {
        // The ints sum to 0, which matches none of 1 to 5 and so falls through to resetSelection.
        dispatch(new Object[]{this}, 661210769, -661210769, System.identityHashCode(this));
    }

    // The selector works out to first + second; the hash argument cancels out.
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        int notFirst = ~first;
        int notSecond = ~second;
        int both = ~(notFirst | notSecond);
        // The hash terms combine to (first | second) + (first & second), which is first + second.
        // With -575 and 576 weights the selector is that sum; for example, -1127252026 +
        // 1127252027 gives 1.
        int selector = first * -575 + second * -575 + (~(notSecond | hash) | both) * 576 + (~(first | (~hash | notSecond)) | ~(second | notFirst)) * 576 + both * 576;
        // 1 picks fetchFirst, 2 fetchThird, 3 fetchCheckedId, 4 fetchSecond, 5 fetchFourth, and
        // any other value resetSelection; args[0] must be a SimulatorMonthsView.
        return selector != 1
                ? selector != 2
                ? selector != 3
                ? selector != 4 ? selector != 5 ? resetSelection(args) : fetchFourth(args)
                : fetchSecond(args) : fetchCheckedId(args) : fetchThird(args) : fetchFirst(args);
    }

    private static Object fetchFirst(Object[] args) {
        SimulatorMonthsView view = (SimulatorMonthsView) args[0];
        int unused = 2 % 2;
        int hash = System.identityHashCode(view);
        // Derives two values from the view's identity hash and compares them before returning the
        // field. The hash is taken twice, and System.identityHashCode gives the same value for one
        // object each time.
        int t1 = ~(0x3b55bfdf & hash | 0x3b55bfdf ^ hash);
        int t2 = 0x20401200 & t1;
        int t3 = (t1 | 0x20401200) & ~t2;
        int t4 = (t3 & t2 | t3 ^ t2) * 449;
        int t5 = 0xa8d78694 ^ t4;
        int t6 = (t4 & 0xa8d78694 | t5) << 1;
        int t7 = -t5;
        int t8 = ((t6 | t7) << 1) - (t6 ^ t7);
        int t9 = (t8 & 0x4ee14a00) + (0x4ee14a00 | t8);
        int t10 = (hash | ~hash) & ~hash;
        int t11 = 0x2a41b295 & t10;
        int t12 = (t10 | 0x2a41b295) & ~t11 | t11;
        int t13 = t12 ^ 0x31541f4a;
        int t14 = t12 & 0x31541f4a;
        int t15 = t14 & t13 | t13 ^ t14;
        int t16 = (t15 | ~t15) & ~t15;
        int t17 = 0x20401200 ^ t16;
        int t18 = t16 & 0x20401200;
        int t19 = (t18 & t17 | t17 ^ t18) * 449;
        int t20 = t9 & t19;
        int t21 = t19 | t9;
        int left = (t20 & t21) + (t21 | t20);
        int hash2 = System.identityHashCode(view);
        int t23 = 0x416d608f & hash2;
        int t24 = ~hash2;
        int t25 = ~(t23 | ~t23 & (0x416d608f | hash2));
        int t26 = 0x92129050 & t25;
        int t27 = (t25 | 0x92129050) & ~t26;
        int t28 = t27 & t26 | t27 ^ t26;
        int t29 = 0x6ce16fad ^ hash2;
        int t30 = 0x6ce16fad & hash2;
        int t31 = ~(t29 & t30 | t29 ^ t30);
        int t32 = -950879374 - ~((t28 & t31 | t28 ^ t31) * -754);
        int t33 = ~(0x6ded6faf & hash2 | 0x6ded6faf ^ hash2);
        int t34 = ~hash2;
        int t35 = t34 & 0xbe929f70 | t34 ^ 0xbe929f70;
        int t36 = t35 & 0x6ce16fad;
        int t37 = ~((t35 | 0x6ce16fad) & ~t36 | t36);
        int t38 = -~-(-((t37 & t33 | t33 ^ t37) * -754));
        int t39 = (t32 ^ t38) + ((t38 & t32) << 1) - 1;
        int t40 = (0x416d608f ^ t24 | 0x416d608f & t24) * 754;
        int t41 = t39 & t40;
        int t42 = t40 ^ t39 | t41;
        // The button is read from the field before the comparison; the field is null if
        // onFinishInflate has not run.
        ToggleableRadioButton button = view.firstRadioButton;
        if (left > (t41 ^ t42) + ((t42 & t41) << 1)) {
            throw null;
        }
        return button;
    }

    private static Object fetchThird(Object[] args) {
        SimulatorMonthsView view = (SimulatorMonthsView) args[0];
        int unused = 2 % 2;
        int state = stepCounter;
        // (a & b) + (a | b) is a + b, so this is stepCounter + 0x67, kept in next for the second
        // update.
        int step = (state & 0x67) + (state | 0x67);
        int next = step % 128;
        callCounter = next;
        int parity = step % 2;
        ToggleableRadioButton button = view.thirdRadioButton;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int common = next & 0x17;
        // Reduces to next + 0x17, stored in stepCounter.
        int step2 = ((next | 0x17) & ~common) - ~-(-(common << 1)) - 1;
        stepCounter = step2 % 128;
        int parity2 = step2 % 2;
        return button;
    }

    private static Object fetchSecond(Object[] args) {
        SimulatorMonthsView view = (SimulatorMonthsView) args[0];
        int unused = 2 % 2;
        int state = stepCounter;
        // The expression simplifies to stepCounter + 0x6d.
        int step = (state ^ 0x6d) - ~-(-((state & 0x6d) << 1)) - 1;
        callCounter = step % 128;
        int parity = step % 2;
        ToggleableRadioButton button = view.secondRadioButton;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int diff = state ^ 9;
        int shifted = (state & 9 | diff) << 1;
        int negated = -diff;
        // This is the original stepCounter + 9, not the value just stored, so callCounter is
        // overwritten.
        int step2 = ((shifted | negated) << 1) - (shifted ^ negated);
        callCounter = step2 % 128;
        int parity2 = step2 % 2;
        return button;
    }

    private static Object fetchFourth(Object[] args) {
        SimulatorMonthsView view = (SimulatorMonthsView) args[0];
        int unused = 2 % 2;
        // Adds 67 to callCounter; for example, 100 + 67 = 167 leaves stepCounter at 39.
        int step = callCounter + 67;
        int next = step % 128;
        stepCounter = next;
        int parity = step % 2;
        ToggleableRadioButton button = view.fourthRadioButton;
        // Adds 0x41 to the new stepCounter value and stores the result in callCounter.
        int step2 = (next ^ 0x41) + ((next & 0x41) << 1);
        callCounter = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return button;
    }

    private static Object fetchCheckedId(Object[] args) {
        SimulatorMonthsView view = (SimulatorMonthsView) args[0];
        int unused = 2 % 2;
        int state = callCounter;
        // Equals callCounter + 0x63; its parity picks the branch.
        int step = (state ^ 0x63) + ((state & 0x63) << 1);
        stepCounter = step % 128;
        int parity = step % 2;
        RadioGroup group = view.radioGroup;
        if (parity != 0) {
            group.getCheckedRadioButtonId();
            ((Object) null).hashCode();
            throw null;
        }
        // Android's RadioGroup returns -1 here when no button is checked; the value is boxed as
        // Integer for dispatch.
        return group.getCheckedRadioButtonId();
    }

    private static Object resetSelection(Object[] args) {
        SimulatorMonthsView view = (SimulatorMonthsView) args[0];
        int unused = 2 % 2;
        int state = stepCounter;
        // stepCounter + 9 goes into callCounter, and stepCounter is then recomputed from it.
        int step = (state ^ 9) + ((state & 9) << 1);
        callCounter = step % 128;
        int parity = step % 2;
        // clearCheck unchecks every button in the group, and a registered change listener is told
        // the checked id is now -1.
        view.radioGroup.clearCheck();
        int state2 = callCounter;
        int common = state2 & 0x55;
        // (s & 0x55) + ((s ^ 0x55) | (s & 0x55)) equals s + 0x55.
        int step2 = common + (state2 ^ 0x55 | common);
        stepCounter = step2 % 128;
        int parity2 = step2 % 2;
        // Returns null because clearSelection ignores the result.
        return null;
    }

}
