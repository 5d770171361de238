/*
 * Backs a credit score simulator screen where the user types a count of recent credit card
 * applications. Every public entry point packs its arguments into an Object array and calls
 * dispatch, which computes a key from three ints and hands the array to one private static handler
 * that casts the entries by position. Inflating stores the binding, and binding the views reads it
 * to fill titleView and amountView. onActivityCreated then wires one modifier and a text watcher
 * into amountView. The request handler reads the typed text back into a
 * SimulatedCreditScoreRequest, and the reset handler clears the view.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreRequest;
import com.velberen.credittracker.databinding.FragmentMiniSimInquiriesBinding;
import com.velberen.credittracker.improve.simulator.data.AmountTypeSimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.SimulatorAmountTextWatcher;
import com.velberen.credittracker.improve.simulator.data.SimulatorModifier;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorAmountView;
import com.velberen.credittracker.improve.simulator.util.SimulatorInputEvent;
import com.velberen.credittracker.shared.util.Utils;

import java.util.AbstractList;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MiniSimRecentInquiries extends BaseMiniSimFragment {
    // Opaque-predicate state, updated on every call.
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    private TextView titleView;
    /**
     * Set by doInflateBinding and read by doBindViews, so inflation has to happen before the views
     * are bound.
     */
    private FragmentMiniSimInquiriesBinding binding;
    /**
     * Assigned only in doBindViews, and dereferenced without a null check by onActivityCreated,
     * doBuildRequest and doResetInput, so those need doBindViews to have run first.
     */
    private SimulatorAmountView amountView;

    // Routes to the implementation selected by the key arguments.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~i1;
        int i4 = ~i2 | i3;
        int i5 = ~i;
        Object result;
        switch (i * -112 + i1 * -112 + (~i4 | i) * 226 + (~(i | i4) | (~(i1 | i5) | ~(i5 | i2))) * -113
                + ~(i3 | i2) * 113) {
            case 1:
                result = doBuildRequest(args);
                break;
            case 2:
                result = doBindViews(args);
                break;
            case 3:
                result = doGetTitleId(args);
                break;
            case 4:
                result = doGetDescriptionId(args);
                break;
            case 5:
                result = doCreateInstance(args);
                break;
            case 6:
                result = doResetInput(args);
                break;
            case 7:
                result = doCreateTextWatcher(args);
                break;
            default:
                result = doInflateBinding(args);
                break;
        }
        return result;
    }

    /**
     * Ignores args, which is why newInstance can pass an empty array; the counter updates after
     * construction do not touch the returned fragment.
     */
    private static Object doCreateInstance(Object[] args) {
        int i = 2 % 2;
        MiniSimRecentInquiries inquiries = new MiniSimRecentInquiries();
        int i1 = primaryCounter;
        int i2 = (i1 ^ 0x6f) + ((i1 & 0x6f) << 1);
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return inquiries;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        int i = 2 % 2;
        int i1 = primaryCounter;
        int i2 = i1 & 0x77;
        int i3 = (i1 | 0x77) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = (i3 & i4) + (i3 | i4);
        secondaryCounter = i5 % 128;
        TextView view;
        int i6;
        if (i5 % 2 != 0) {
            super.onActivityCreated(bundle);
            view = titleView;
            i6 = R.string.mini_sim_inquiries_heading;
            int i7 = 0 / 0;
        } else {
            super.onActivityCreated(bundle);
            view = titleView;
            i6 = R.string.mini_sim_inquiries_heading;
        }
        view.setText(getString(i6));
        // Holds the single modifier, and is handed to the watcher only at the end, after the
        // modifier is configured and attached to the view.
        AbstractList<SimulatorModifier> list = new ArrayList<>();
        Object[] initArgs = new Object[1];
        Object[] labelArgs = new Object[2];
        Object[] countArgs = new Object[2];
        AmountTypeSimulatorModifier modifier = new AmountTypeSimulatorModifier(getString(R.string.mini_sim_inquiries_modifier_name));
        countArgs[0] = modifier;
        int i7 = secondaryCounter;
        int i8 = i7 & 0x59;
        int i9 = ((i7 ^ 0x59 | i8) << 1) - ((i7 | 0x59) & ~i8);
        primaryCounter = i9 % 128;
        int i10 = i9 % 2;
        countArgs[1] = 10;
        labelArgs[0] = modifier;
        // Configures the modifier through three calls whose arrays were filled above: first the
        // modifier with 10, then the modifier with the label text, then the modifier alone.
        AmountTypeSimulatorModifier.dispatch(countArgs, 468224724, -468224722, System.identityHashCode(modifier));
        int i11 = R.string.mini_sim_inquiries_modifier_label;
        int i12 = primaryCounter;
        int i13 = (i12 & ~0x2f | ~i12 & 0x2f) + ((i12 & 0x2f) << 1);
        secondaryCounter = i13 % 128;
        int i14 = i13 % 2;
        labelArgs[1] = getString(i11);
        initArgs[0] = modifier;
        AmountTypeSimulatorModifier.dispatch(labelArgs, -807113769, 807113770, System.identityHashCode(modifier));
        AmountTypeSimulatorModifier.dispatch(initArgs, -338634824, 338634828, System.identityHashCode(modifier));
        int i15 = primaryCounter;
        int i16 = (i15 ^ 0x29 | i15 & 0x29) << 1;
        int i17 = -(~i15 & 0x29 | i15 & ~0x29);
        int i18 = (i16 & i17) + (i17 | i16);
        secondaryCounter = i18 % 128;
        if (i18 % 2 != 0) {
            list.add(0, modifier);
            this.amountView.setModifier(modifier);
            throw null;
        }
        // Inserting at index 0 of the empty list leaves the modifier as its only element when the
        // watcher gets the list.
        list.add(0, modifier);
        this.amountView.setModifier(modifier);
        int i19 = primaryCounter;
        int i20 = i19 & 3;
        int i21 = i20 + (i19 ^ 3 | i20);
        secondaryCounter = i21 % 128;
        int i22 = i21 % 2;
        // Uses the same key pair as createWatcher; args[0] is the Integer 2000000000 and args[1]
        // the modifier, the order doCreateTextWatcher casts them in.
        SimulatorAmountTextWatcher watcher = (SimulatorAmountTextWatcher) dispatch(new Object[]{Integer.valueOf(2000000000),
                modifier}, -1768647923, 1768647930, (int) System.currentTimeMillis());
        SimulatorAmountView amountView = this.amountView;
        int i23 = primaryCounter + 103;
        secondaryCounter = i23 % 128;
        if (i23 % 2 != 0) {
            amountView.setTextWatcher(watcher);
            watcher.setModifiers(list);
            throw null;
        }
        // The watcher is attached to the view first and only then receives the one-element
        // modifier list.
        amountView.setTextWatcher(watcher);
        watcher.setModifiers(list);
    }

    /**
     * Returns a new request on both paths. With empty text the card count is left unset, and a
     * SimulatorInputEvent built with false is posted on the default EventBus instead.
     */
    private static Object doBuildRequest(Object[] args) {
        MiniSimRecentInquiries inquiries = (MiniSimRecentInquiries) args[0];
        int i = 2 % 2;
        SimulatedCreditScoreRequest request = new SimulatedCreditScoreRequest();
        // Raw text from amountView; TextUtils.isEmpty treats both null and a zero-length string as
        // empty.
        String value = inquiries.amountView.getValue();
        int i1 = primaryCounter;
        int i2 = i1 | 0x3d;
        int i3 = i2 << 1;
        int i4 = -(~(i1 & 0x3d) & i2);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        secondaryCounter = i5 % 128;
        // The labeled block lets either empty check jump to the event-posting path below, while
        // non-empty text returns from inside the block.
        emptyInput: {
            if (i5 % 2 != 0) {
                boolean empty = TextUtils.isEmpty(value);
                int i6 = 24 / 0;
                if (empty) {
                    break emptyInput;
                }
            } else if (TextUtils.isEmpty(value)) {
                break emptyInput;
            }
            int i6 = primaryCounter + 27;
            secondaryCounter = i6 % 128;
            int i7 = i6 % 2;
            // The view text is parsed with Utils.parseAmount. Only non-empty text reaches this point.
            request.setApplyForCreditCardCount(Utils.parseAmount(value));
            int i8 = primaryCounter;
            int i9 = (i8 ^ 0x4d | i8 & 0x4d) << 1;
            int i10 = -(~i8 & 0x4d | i8 & ~0x4d);
            int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
            secondaryCounter = i11 % 128;
            if (i11 % 2 != 0) {
                throw null;
            }
            return request;
        }
        EventBus.getDefault().post(new SimulatorInputEvent(false));
        int i6 = secondaryCounter;
        int i7 = i6 & 0xb;
        int i8 = (i6 ^ 0xb | i7) << 1;
        int i9 = -(~i7 & (i6 | 0xb));
        int i10 = ((i8 | i9) << 1) - (i8 ^ i9);
        primaryCounter = i10 % 128;
        int i11 = i10 % 2;
        int i12 = (i6 & 0x65) + (i6 | 0x65);
        primaryCounter = i12 % 128;
        if (i12 % 2 == 0) {
            int i13 = 88 / 0;
        }
        return request;
    }

    /**
     * Inflates the layout into the given parent, keeps the binding in the field for doBindViews,
     * and returns it so createBinding can hand it back.
     */
    private static Object doInflateBinding(Object[] args) {
        MiniSimRecentInquiries inquiries = (MiniSimRecentInquiries) args[0];
        LayoutInflater inflater = (LayoutInflater) args[1];
        ViewGroup group = (ViewGroup) args[2];
        int i = 2 % 2;
        int i1 = secondaryCounter;
        int i2 = i1 ^ 0x27;
        int i3 = -(-((i1 & 0x27) << 1));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        primaryCounter = i4 % 128;
        int i5 = i4 % 2;
        FragmentMiniSimInquiriesBinding binding = inquiries.binding = FragmentMiniSimInquiriesBinding.inflate(inflater,
                group);
        if (i5 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Takes titleView from the binding's statusText and amountView from the view inside
     * amountLayout; it requires binding to be set already and returns null.
     */
    private static Object doBindViews(Object[] args) {
        MiniSimRecentInquiries inquiries = (MiniSimRecentInquiries) args[0];
        int i = 2 % 2;
        int i1 = secondaryCounter;
        int i2 = (i1 ^ 0x73) + ((i1 & 0x73) << 1);
        primaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            inquiries.titleView = inquiries.binding.statusText;
            FragmentMiniSimInquiriesBinding binding = inquiries.binding;
            throw null;
        }
        inquiries.titleView = inquiries.binding.statusText;
        FragmentMiniSimInquiriesBinding binding = inquiries.binding;
        int i3 = secondaryCounter;
        int i4 = ((i3 | 0x79) << 1) - (i3 ^ 0x79);
        primaryCounter = i4 % 128;
        int i5 = i4 % 2;
        SimulatorAmountView view = binding.amountLayout.getAmountView();
        if (i5 == 0) {
            inquiries.amountView = view;
            ((Object) null).hashCode();
            throw null;
        }
        inquiries.amountView = view;
        return null;
    }

    /**
     * Clears the amount input by delegating to amountView.reset, and returns null.
     */
    private static Object doResetInput(Object[] args) {
        MiniSimRecentInquiries inquiries = (MiniSimRecentInquiries) args[0];
        int i = 2 % 2;
        int i1 = secondaryCounter;
        int i2 = ((i1 ^ 0x1b | i1 & 0x1b) << 1) - (~i1 & 0x1b | i1 & ~0x1b);
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        inquiries.amountView.reset();
        if (i3 == 0) {
            throw null;
        }
        int i4 = secondaryCounter;
        int i5 = ((i4 | 0x47) << 1) - (i4 ^ 0x47);
        primaryCounter = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * args must hold an Integer and then an AmountTypeSimulatorModifier. They become the watcher's
     * upper amount and modifier, with false as its first constructor argument.
     */
    private static Object doCreateTextWatcher(Object[] args) {
        Integer maxAmount = (Integer) args[0];
        AmountTypeSimulatorModifier modifier = (AmountTypeSimulatorModifier) args[1];
        int i = 2 % 2;
        SimulatorAmountTextWatcher watcher = new SimulatorAmountTextWatcher(false, maxAmount, modifier);
        int i1 = -2 - ~(primaryCounter + 54);
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        return watcher;
    }

    /**
     * Returns the description string resource id boxed as an Integer; the fragment in args is cast
     * but not otherwise used.
     */
    private static Object doGetDescriptionId(Object[] args) {
        MiniSimRecentInquiries inquiries = (MiniSimRecentInquiries) args[0];
        int i = 2 % 2;
        int i1 = secondaryCounter;
        int i2 = i1 | 0x21;
        int i3 = i2 << 1;
        int i4 = -(~(i1 & 0x21) & i2);
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        primaryCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = R.string.mini_sim_inquiries_description;
            ((Object) null).hashCode();
            throw null;
        }
        int i6 = R.string.mini_sim_inquiries_description;
        int i7 = primaryCounter;
        int i8 = i7 & 0x79;
        int i9 = i7 ^ 0x79 | i8;
        int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
        secondaryCounter = i10 % 128;
        int i11 = i10 % 2;
        return i6;
    }

    /**
     * Returns the title string resource id boxed as an Integer; the fragment is only passed to
     * identityHashCode, and those results are discarded.
     */
    private static Object doGetTitleId(Object[] args) {
        MiniSimRecentInquiries inquiries = (MiniSimRecentInquiries) args[0];
        int i = 2 % 2;
        System.identityHashCode(inquiries);
        System.identityHashCode(inquiries);
        int i1 = R.string.mini_sim_inquiries_title;
        int i2 = secondaryCounter;
        int i3 = i2 ^ 0x23;
        int i4 = (i2 & 0x23) << 1;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        primaryCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 49 / 0;
            return i1;
        }
        return i1;
    }

    @Override
    public final void onSimulationReady() {
        dispatch(new Object[]{this}, 1616520274, -1616520268, System.identityHashCode(this));
    }

    @Override
    public final void setUpViews() {
        dispatch(new Object[]{this}, -1372178073, 1372178075, System.identityHashCode(this));
    }

    @Override
    public final SimulatedCreditScoreRequest getSimulatedRequest() {
        return (SimulatedCreditScoreRequest) dispatch(new Object[]{this}, 245545780, -245545779,
                System.identityHashCode(this));
    }

    @Override
    public final int getLayoutResId() {
        return ((Integer) dispatch(new Object[]{this}, 1394280518, -1394280514,
                System.identityHashCode(this))).intValue();
    }

    @Override
    public final int getTitleResId() {
        return ((Integer) dispatch(new Object[]{this}, 249281884, -249281881,
                System.identityHashCode(this))).intValue();
    }

    @Override
    protected final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        return (ViewBinding) dispatch(new Object[]{this, inflater, group}, -850917715, 850917715,
                System.identityHashCode(this));
    }

    /**
     * An empty array is enough here because the instance handler never reads its arguments.
     */
    public static MiniSimRecentInquiries newInstance() {
        return (MiniSimRecentInquiries) dispatch(new Object[0], -919844904, 919844909,
                (int) System.currentTimeMillis());
    }

    /**
     * Shares its key pair and argument layout with the watcher call in onActivityCreated, so both
     * reach the same handler.
     */
    private static SimulatorAmountTextWatcher createWatcher(Integer maxAmount,
            AmountTypeSimulatorModifier modifier) {
        return (SimulatorAmountTextWatcher) dispatch(new Object[]{maxAmount, modifier}, -1768647923,
                1768647930, (int) System.currentTimeMillis());
    }
}
