/*
 * Provides a simulator fragment with one checkbox for whether the oldest credit card has been
 * closed. The create factory, the checkbox listener and each override except onActivityCreated
 * pack their inputs into an Object array and call dispatch with a pair of constants that together
 * pick one private static handler. The handlers inflate the binding, cache the title and checkbox
 * views from it, build a SimulatedCreditScoreRequest from the checkbox state, clear the box,
 * return string resource ids, or post a SimulatorInputEvent on the default EventBus. Every handler
 * also advances two static counters shared by all instances, and in several of them the parity of
 * the new value decides which branch runs.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreRequest;
import com.velberen.credittracker.databinding.FragmentMiniSimOldestLineBinding;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorCheckboxView;
import com.velberen.credittracker.improve.simulator.util.SimulatorInputEvent;

import org.greenrobot.eventbus.EventBus;

public class MiniSimOldestCreditLine extends BaseMiniSimFragment {
    /**
     * Shared by all instances and starts at 0; handlers rewrite it as (other counter + constant) %
     * 128, so with nonnegative starts it stays in 0..127.
     */
    private static int branchCounter;
    /**
     * Starts at 1; with this value a first createRequest sets branchCounter to (1 + 1) % 128 = 2.
     */
    private static int branchSeed = 1;

    /**
     * Set by inflateBinding through createBinding; bindViews reads it, so createBinding must run
     * before setUpViews or the field access throws a NullPointerException.
     */
    private FragmentMiniSimOldestLineBinding binding;

    /**
     * Cached by bindViews and read by createRequest, resetCheckbox and onActivityCreated, so all
     * three need setUpViews to have run first.
     */
    private SimulatorCheckboxView checkbox;
    /**
     * Cached by bindViews from binding.textView; onActivityCreated gives it the header text.
     */
    private TextView titleView;

    public static MiniSimOldestCreditLine create() {
        // The constants sum to 2, which selects createInstance; the time-based salt has no effect
        // on which case runs.
        return (MiniSimOldestCreditLine) dispatch(new Object[0], -1790930259, 1790930261, (int) System.currentTimeMillis());
    }

    /**
     * Routes each call to the handler whose case matches the selector; this class uses sums 0
     * through 7, with 0 falling to the default bindViews. Handlers read their inputs from args by
     * position and return null when they have nothing to give back.
     */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        int notFirst = ~first;
        int notSecond = ~second;
        int either = notFirst | notSecond;
        int notSalt = ~salt;
        Object result;
        // The selector always evaluates to first + second.
        switch (first * -167 + second * -167 + (~either | ~(notSecond | notSalt)) * 168 + ~(either | salt) * 168
                + (~(first | notSecond | salt) | (~(second | notFirst) | ~(notFirst | notSalt))) * 168) {
            case 1:
                result = resetCheckbox(args);
                break;
            case 2:
                result = createInstance(args);
                break;
            case 3:
                result = createRequest(args);
                break;
            case 4:
                result = inflateBinding(args);
                break;
            case 5:
                result = titleResource(args);
                break;
            case 6:
                result = checkboxResource(args);
                break;
            case 7:
                result = postInputEvent(args);
                break;
            default:
                result = bindViews(args);
                break;
        }
        return result;
    }

    /**
     * Returns a new fragment and sets next = branchCounter + 35, because (x & k) + (x | k) equals
     * x + k; from the initial 0 that gives 35, which is odd, so the return is reached and
     * branchSeed becomes 35.
     */
    private static Object createInstance(Object[] args) {
        int zero = 2 % 2;
        MiniSimOldestCreditLine fragment = new MiniSimOldestCreditLine();
        int counter = branchCounter;
        int next = (counter & 0x23) + (counter | 0x23);
        branchSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragment;
    }

    /**
     * Builds the request that getSimulatedRequest hands out, with args[0] as the fragment, and
     * copies the checkbox state into setHasClosedOldestCreditCard.
     */
    private static Object createRequest(Object[] args) {
        Object[] checkboxArgs = new Object[1];
        MiniSimOldestCreditLine fragment = (MiniSimOldestCreditLine) args[0];
        int zero = 2 % 2;
        SimulatedCreditScoreRequest request = new SimulatedCreditScoreRequest();
        // The checkbox goes into a one-element array because SimulatorCheckboxView.dispatch takes
        // its inputs that way.
        SimulatorCheckboxView view = (SimulatorCheckboxView) (checkboxArgs[0] = fragment.checkbox);
        System.identityHashCode(fragment);
        System.identityHashCode(fragment);
        request.setHasClosedOldestCreditCard(((Boolean) SimulatorCheckboxView.dispatch(checkboxArgs, 1309740995, -1309740995,
                System.identityHashCode(view))).booleanValue());
        int seed = branchSeed;
        int both = seed & 1;
        int onlyOne = (seed | 1) & ~both;
        int carry = both << 1;
        // Add-with-carry form of seed + 1: with branchSeed 1, onlyOne is 0 and carry is 2, so next
        // is 2, branchCounter becomes 2 and the even value lets the request return.
        int next = (onlyOne ^ carry) + ((onlyOne & carry) << 1);
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return request;
    }

    /**
     * Inflates the layout into args[2] through the generated binding and stores it on the fragment
     * before returning it, so later handlers can read fragment.binding.
     */
    private static Object inflateBinding(Object[] args) {
        MiniSimOldestCreditLine fragment = (MiniSimOldestCreditLine) args[0];
        LayoutInflater inflater = (LayoutInflater) args[1];
        ViewGroup group = (ViewGroup) args[2];
        int zero = 2 % 2;
        int next = branchSeed + 23;
        branchCounter = next % 128;
        int parity = next % 2;
        FragmentMiniSimOldestLineBinding binding = fragment.binding = FragmentMiniSimOldestLineBinding.inflate(inflater,
                group);
        int seed = branchSeed;
        // Equals branchSeed + 19; only an even result reaches the return, e.g. seed 1 gives 20.
        int next2 = (seed & 0x13) + (seed | 0x13);
        branchCounter = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Caches the title TextView and the checkbox view from the binding and returns null; it runs
     * for selector 0 through the default case.
     */
    private static Object bindViews(Object[] args) {
        MiniSimOldestCreditLine fragment = (MiniSimOldestCreditLine) args[0];
        int zero = 2 % 2;
        int seed = branchSeed;
        int both = seed & 0x79;
        int doubled = (seed ^ 0x79 | both) << 1;
        int negated = -((seed | 0x79) & ~both);
        // doubled + negated reduces to 2*(seed|0x79) - (seed^0x79), which is seed + 121; seed 1
        // gives 122.
        int next = (doubled & negated) + (negated | doubled);
        branchCounter = next % 128;
        int parity = next % 2;
        fragment.titleView = fragment.binding.textView;
        FragmentMiniSimOldestLineBinding binding = fragment.binding;
        int seed2 = branchSeed;
        int next2 = (seed2 ^ 0x14) + ((seed2 & 0x14) << 1) - 1;
        branchCounter = next2 % 128;
        int parity2 = next2 % 2;
        // The checkbox view is reached through a nested field of the same name on the binding.
        fragment.checkbox = binding.simulatorCheckbox.simulatorCheckbox;
        int counter = branchCounter;
        int both2 = counter & 3;
        // Equals branchCounter + 3: the ~- pair adds 2*(c & 3) + 1, and the trailing - 1 cancels
        // the extra one.
        int next3 = ((counter | 3) & ~both2) - ~-(-(both2 << 1)) - 1;
        branchSeed = next3 % 128;
        int parity3 = next3 % 2;
        return null;
    }

    /**
     * Unchecks the box when onSimulationReady runs. The counters move by +59 and then +123, so
     * branchSeed 1 gives branchCounter 60 and then branchSeed 183 % 128 = 55.
     */
    private static Object resetCheckbox(Object[] args) {
        MiniSimOldestCreditLine fragment = (MiniSimOldestCreditLine) args[0];
        int zero = 2 % 2;
        int seed = branchSeed;
        int next = (seed & 0x3b) + (seed | 0x3b);
        branchCounter = next % 128;
        int parity = next % 2;
        fragment.checkbox.setChecked(false);
        int counter = branchCounter;
        int doubled = (counter ^ 0x7b | counter & 0x7b) << 1;
        int negated = -(~counter & 0x7b | counter & ~0x7b);
        int next2 = (doubled & negated) + (negated | doubled);
        branchSeed = next2 % 128;
        int parity2 = next2 % 2;
        return null;
    }

    /**
     * Returns the title string id as a boxed Integer for getTitleResId; the +45 and +29 counter
     * steps only change shared state.
     */
    private static Object titleResource(Object[] args) {
        MiniSimOldestCreditLine fragment = (MiniSimOldestCreditLine) args[0];
        int zero = 2 % 2;
        int counter = branchCounter;
        int doubled = (counter | 0x2d) << 1;
        int negated = -(counter ^ 0x2d);
        int next = (doubled & negated) + (negated | doubled);
        branchSeed = next % 128;
        int parity = next % 2;
        int resourceId = R.string.mini_sim_oldest_line_title;
        int seed = branchSeed;
        int next2 = (seed & 0x1d) + (seed | 0x1d);
        branchCounter = next2 % 128;
        int parity2 = next2 % 2;
        return resourceId;
    }

    /**
     * Returns R.string.mini_sim_oldest_line_checkbox boxed, as the result of getLayoutResId
     * through selector 6.
     */
    private static Object checkboxResource(Object[] args) {
        MiniSimOldestCreditLine fragment = (MiniSimOldestCreditLine) args[0];
        int zero = 2 % 2;
        int counter = branchCounter;
        int onlyOne = counter & ~0x11 | ~counter & 0x11;
        int carry = (counter & 0x11) << 1;
        int next = (onlyOne & carry) + (carry | onlyOne);
        branchSeed = next % 128;
        int parity = next % 2;
        int resourceId = R.string.mini_sim_oldest_line_checkbox;
        int counter2 = branchCounter;
        int both = counter2 & 0x3f;
        // both + ((c ^ 63) | both) is (c & 63) + (c | 63), i.e. branchCounter + 63; an odd result
        // reaches the return, e.g. counter 2 gives 65.
        int next2 = both + (counter2 ^ 0x3f | both);
        branchSeed = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return resourceId;
    }

    /**
     * Publishes the checkbox change on the default EventBus. A checked box posts
     * SimulatorInputEvent(), and an unchecked one posts SimulatorInputEvent(false); args[0] is the
     * boxed state from postCheckedState.
     */
    private static Object postInputEvent(Object[] args) {
        boolean checked = (Boolean) args[0];
        int zero = 2 % 2;
        int seed = branchSeed;
        int both = seed & 0x59;
        int either = seed ^ 0x59 | both;
        // Reduces to branchSeed + 89; seed 1 gives 90, which is even, so the else branch makes the
        // checked test.
        int next = ((both | either) << 1) - (either ^ both);
        branchCounter = next % 128;
        notChecked: {
            if (next % 2 != 0) {
                int trap = 38 / 0;
                if (!checked) {
                    break notChecked;
                }
            } else if (!checked) {
                break notChecked;
            }
            EventBus.getDefault().post(new SimulatorInputEvent());
            int current = branchSeed;
            int onlyOne = current & ~0x23 | ~current & 0x23;
            int carry = (current & 0x23) << 1;
            int next2 = (onlyOne ^ carry) + ((carry & onlyOne) << 1);
            branchCounter = next2 % 128;
            if (next2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        // On the unchecked path the event is built before the counter update and posted after it;
        // next2 works out to branchSeed + 81.
        EventBus bus = EventBus.getDefault();
        SimulatorInputEvent event = new SimulatorInputEvent(false);
        int current = branchSeed;
        int onlyOne = current & ~0x51 | ~current & 0x51;
        int carry = (current & 0x51) << 1;
        int next2 = ((onlyOne | carry) << 1) - (carry ^ onlyOne);
        branchCounter = next2 % 128;
        int parity = next2 % 2;
        bus.post(event);
        int counter = branchCounter;
        int mixed = ((counter | 0x7c) << 1) - (counter ^ 0x7c);
        // ~mixed + 2*mixed equals mixed - 1, so next3 = branchCounter + 123.
        int next3 = ~mixed + (mixed << 1);
        branchSeed = next3 % 128;
        if (next3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override // com.velberen.credittracker.improve.simulator.ui.BaseMiniSimFragment
    protected final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The constants sum to 4, which selects inflateBinding with this, the inflater and the
        // parent in that order.
        return (ViewBinding) dispatch(new Object[]{this, layoutInflater, viewGroup}, 1067849089, -1067849085, System.identityHashCode(this));
    }

    @Override // com.velberen.credittracker.improve.simulator.ui.BaseMiniSimFragment
    public final SimulatedCreditScoreRequest getSimulatedRequest() {
        // The constants sum to 3, which selects createRequest; the cast matches the type it
        // returns.
        return (SimulatedCreditScoreRequest) dispatch(new Object[]{this}, -289611634, 289611637, System.identityHashCode(this));
    }

    @Override // com.velberen.credittracker.improve.simulator.ui.BaseMiniSimFragment
    public final void setUpViews() {
        // The constants cancel to 0, which no case lists, so the default bindViews runs.
        dispatch(new Object[]{this}, 277483098, -277483098, System.identityHashCode(this));
    }

    @Override // com.velberen.credittracker.improve.simulator.ui.BaseMiniSimFragment
    public final void onSimulationReady() {
        // The constants sum to 1, which selects resetCheckbox.
        dispatch(new Object[]{this}, -2095501228, 2095501229, System.identityHashCode(this));
    }

    @Override // com.velberen.credittracker.improve.simulator.ui.BaseMiniSimFragment
    public final int getTitleResId() {
        // The constants sum to 5, which selects titleResource; its boxed Integer is unboxed here.
        return ((Integer) dispatch(new Object[]{this}, 998925624, -998925619, System.identityHashCode(this))).intValue();
    }

    @Override // com.velberen.credittracker.improve.simulator.ui.BaseMiniSimFragment
    public final int getLayoutResId() {
        // The constants sum to 6, which selects checkboxResource.
        return ((Integer) dispatch(new Object[]{this}, 68476807, -68476801, System.identityHashCode(this))).intValue();
    }

    @Override // com.velberen.credittracker.improve.simulator.ui.BaseMiniSimFragment, androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        // Calls the superclass first, then sets the header text, the checkbox label and the change
        // listener, using the titleView and checkbox that setUpViews filled in.
        int zero = 2 % 2;
        int counter = branchCounter;
        int onlyOne = counter ^ 0x47;
        int carry = -(-((counter & 0x47) << 1));
        // next is branchCounter + 71; from 0 that is 71, which is odd, so the main path below
        // runs.
        int next = ((onlyOne | carry) << 1) - (carry ^ onlyOne);
        branchSeed = next % 128;
        if (next % 2 == 0) {
            super.onActivityCreated(bundle);
            int headerText = R.string.mini_sim_oldest_line_header;
            throw null;
        }
        super.onActivityCreated(bundle);
        TextView title = this.titleView;
        int headerText = R.string.mini_sim_oldest_line_header;
        int counter2 = branchCounter;
        int both = counter2 & 7;
        // Equals branchCounter + 7, by the same (x & k) + (x | k) identity.
        int next2 = both + (counter2 ^ 7 | both);
        branchSeed = next2 % 128;
        if (next2 % 2 == 0) {
            title.setText(getString(headerText));
            int checkboxText = R.string.mini_sim_oldest_line_checkbox_label;
            ((Object) null).hashCode();
            throw null;
        }
        title.setText(getString(headerText));
        this.checkbox.setCheckboxText(getString(R.string.mini_sim_oldest_line_checkbox_label));
        SimulatorCheckboxView view = this.checkbox;
        // The lambda forwards only the new checked state; the button argument is unused.
        CompoundButton.OnCheckedChangeListener listener = (button, isChecked) -> postCheckedState(isChecked);
        int counter3 = branchCounter;
        // (c & 0x4a) + (c | 0x4a) - 1 is branchCounter + 73.
        int next3 = (counter3 & 0x4a) + (counter3 | 0x4a) - 1;
        branchSeed = next3 % 128;
        int parity = next3 % 2;
        view.setOnCheckedChangeListener(listener);
        if (parity == 0) {
            int trap = 49 / 0;
        }
    }

    static void postCheckedState(boolean checked) {
        // Being static, it puts no fragment into args; the constants sum to 7, which routes the
        // boxed state to postInputEvent.
        dispatch(new Object[]{Boolean.valueOf(checked)}, -379130145, 379130152, (int) System.currentTimeMillis());
    }

}
