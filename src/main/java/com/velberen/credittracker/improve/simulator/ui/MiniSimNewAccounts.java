/*
 * Builds a simulator screen with four amount rows for credit card, mortgage, auto loan and
 * personal loan, and turns the four entered amounts into a SimulatedCreditScoreRequest. The public
 * overrides and newInstance do no work themselves: each packs its arguments into an Object array
 * and calls dispatch, which routes to one private static implementation that unpacks the array by
 * position. The binding is created first and stored on the fragment, then the title and four
 * amount views are read from it, and only after that can onActivityCreated attach modifiers and
 * watchers to those views. Two static counters are rewritten as side steps in most implementations
 * and are shared by every instance.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreRequest;
import com.velberen.credittracker.databinding.FragmentMiniSimAmountsFourBinding;
import com.velberen.credittracker.improve.simulator.data.AmountTypeSimulatorModifier;
import com.velberen.credittracker.improve.simulator.data.SimulatorAmountTextWatcher;
import com.velberen.credittracker.improve.simulator.data.SimulatorModifier;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorAmountView;
import com.velberen.credittracker.shared.util.Utils;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Supplies the hooks that BaseMiniSimFragment calls. The view fields below stay null until the
 * binding is inflated and the views are looked up.
 */
public class MiniSimNewAccounts extends BaseMiniSimFragment {

    /**
     * Static, so every instance shares it. Each helper overwrites it with a sum reduced by % 128.
     * Java's % keeps the sign of the left operand, so a negative sum would leave a value between
     * -127 and -1.
     */
    private static int sequenceState = 1;
    /**
     * Starts at 0 and is updated the same way as sequenceState, usually from it.
     */
    private static int sequenceCheck;
    /**
     * Holds the fourth row's amount view; it is paired with the personal-loan modifier and is read
     * for the personal-loan limit.
     */
    private SimulatorAmountView fourthAmountView;
    private TextView titleView;
    /**
     * Holds the second row's amount view; it is paired with the mortgage modifier and is read for
     * the mortgage limit.
     */
    private SimulatorAmountView secondAmountView;
    /**
     * Holds the third row's amount view; it is paired with the auto-loan modifier and is read for
     * the auto-loan limit.
     */
    private SimulatorAmountView thirdAmountView;
    /**
     * Set by inflateViewBinding and read by findViews, so findViews needs this field to be
     * non-null.
     */
    private FragmentMiniSimAmountsFourBinding binding;
    /**
     * Holds the first row's amount view; it is paired with the credit-card modifier and is read
     * for the credit-card limit.
     */
    private SimulatorAmountView creditCardAmountView;

    // Routes a call to one of the implementations below by a selector computed from the keys.
    public static Object dispatch(Object[] args, int key, int offset, int salt) {
        // Routes to one case by a selector computed from key, offset and salt. Selectors 1 to 7
        // pick a named case, and any other value falls to findViews, which returns null. Instance
        // callers pass System.identityHashCode(this) as salt, and static callers pass the current
        // time in milliseconds cast to int, which keeps only its low 32 bits.
        int notKey = ~key;
        int notOffset = ~offset;
        Object result;
        switch (key * -317 + offset * 319 + (~(offset | (~salt | key)) | ~(notKey | notOffset | salt)) * -318
                + (~(key | salt) | ~(notOffset | key)) * -318
                + (~(notKey | salt) | notOffset) * 318) {
            case 1:
                result = primaryText(args);
                break;
            case 2:
                result = createRequest(args);
                break;
            case 3:
                result = createInstance(args);
                break;
            case 4:
                result = clearAmountViews(args);
                break;
            case 5:
                result = secondaryText(args);
                break;
            case 6:
                result = inflateViewBinding(args);
                break;
            case 7:
                result = createTextWatcher(args);
                break;
            default:
                result = findViews(args);
                break;
        }
        return result;
    }

    /**
     * Ignores args and returns a new fragment with no arguments set.
     */
    private static Object createInstance(Object[] args) {
        int zero = 2 % 2;
        MiniSimNewAccounts accounts = new MiniSimNewAccounts();
        int i1 = sequenceCheck;
        // This computes sequenceCheck + 3. With sequenceCheck still at 0, it gives (0 ^ 4) + 0 - 1
        // = 3, so sequenceState becomes 3.
        int i2 = (i1 ^ 4) + ((i1 & 4) << 1) - 1;
        sequenceState = i2 % 128;
        int i3 = i2 % 2;
        return accounts;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        int zero = 2 % 2;
        super.onActivityCreated(bundle);
        titleView.setText(getString(R.string.mini_sim_new_accounts_title));
        // The four modifiers go into one list in a fixed order: credit card, mortgage, auto loan,
        // personal loan. The same list object is later handed to all four watchers, so each
        // watcher is given all four modifiers.
        AbstractList<SimulatorModifier> list = new ArrayList<>();
        Object[] maxArgs = new Object[2];
        Object[] labelArgs = new Object[2];
        // Each modifier is built from its label string. Two dispatch calls on
        // AmountTypeSimulatorModifier follow: one passes the modifier with a hint string, and the
        // other passes it with the shared Integer.
        AmountTypeSimulatorModifier modifier = new AmountTypeSimulatorModifier(getString(R.string.mini_sim_credit_card));
        labelArgs[0] = modifier;
        labelArgs[1] = getString(R.string.mini_sim_credit_card_hint);
        maxArgs[0] = modifier;
        AmountTypeSimulatorModifier.dispatch(labelArgs, -807113769, 807113770, System.identityHashCode(modifier));
        // A single boxed value of 2,000,000,000, which fits in an int whose maximum is
        // 2,147,483,647. It is reused for all four modifiers and all four watchers.
        Integer integer = 2000000000;
        maxArgs[1] = integer;
        AmountTypeSimulatorModifier.dispatch(maxArgs, 468224724, -468224722, System.identityHashCode(modifier));
        // The list starts empty, so adding at indexes 0 through 3 in turn yields the same order as
        // plain appends.
        list.add(0, modifier);
        Object[] mortgageLabelArgs = new Object[2];
        AmountTypeSimulatorModifier modifier1 = new AmountTypeSimulatorModifier(getString(R.string.mini_sim_mortgage));
        mortgageLabelArgs[0] = modifier1;
        mortgageLabelArgs[1] = getString(R.string.mini_sim_loan_hint);
        AmountTypeSimulatorModifier.dispatch(mortgageLabelArgs, -807113769, 807113770,
                System.identityHashCode(modifier1));
        AmountTypeSimulatorModifier.dispatch(new Object[]{modifier1, integer}, 468224724, -468224722,
                System.identityHashCode(modifier1));
        list.add(1, modifier1);
        Object[] autoLoanLabelArgs = new Object[2];
        AmountTypeSimulatorModifier modifier2 = new AmountTypeSimulatorModifier(getString(R.string.mini_sim_auto_loan));
        autoLoanLabelArgs[0] = modifier2;
        autoLoanLabelArgs[1] = getString(R.string.mini_sim_loan_hint);
        AmountTypeSimulatorModifier.dispatch(autoLoanLabelArgs, -807113769, 807113770,
                System.identityHashCode(modifier2));
        AmountTypeSimulatorModifier.dispatch(new Object[]{modifier2, integer}, 468224724, -468224722,
                System.identityHashCode(modifier2));
        list.add(2, modifier2);
        AmountTypeSimulatorModifier modifier3 = new AmountTypeSimulatorModifier(getString(R.string.mini_sim_personal_loan));
        // Since -2 - ~x equals x - 1, this is sequenceState + 71. Starting from 3, it gives 74.
        int i1 = -2 - ~(sequenceState + 72);
        sequenceCheck = i1 % 128;
        Object watcherResult;
        // Both branches run the same steps: the hint and shared-Integer setup for the
        // personal-loan modifier, adding it at index 3, and creating the credit-card watcher. The
        // parity of i1 therefore does not change what is built here.
        if (i1 % 2 != 0) {
            AmountTypeSimulatorModifier.dispatch(new Object[]{modifier3,
                    getString(R.string.mini_sim_loan_hint)}, -807113769, 807113770,
                    System.identityHashCode(modifier3));
            AmountTypeSimulatorModifier.dispatch(new Object[]{modifier3, integer}, 468224724, -468224722,
                    System.identityHashCode(modifier3));
            list.add(3, modifier3);
            creditCardAmountView.setModifier(modifier);
            // Uses the same keys as newTextWatcher. The result is cast to
            // SimulatorAmountTextWatcher, and createTextWatcher is the only case that returns that
            // type.
            watcherResult = dispatch(new Object[]{integer, modifier}, 1785774176, -1785774169,
                    (int) System.currentTimeMillis());
        } else {
            AmountTypeSimulatorModifier.dispatch(new Object[]{modifier3,
                    getString(R.string.mini_sim_loan_hint)}, -807113769, 807113770,
                    System.identityHashCode(modifier3));
            AmountTypeSimulatorModifier.dispatch(new Object[]{modifier3, integer}, 468224724, -468224722,
                    System.identityHashCode(modifier3));
            list.add(3, modifier3);
            creditCardAmountView.setModifier(modifier);
            watcherResult = dispatch(new Object[]{integer, modifier}, 1785774176, -1785774169,
                    (int) System.currentTimeMillis());
        }
        // The watcher comes back without the modifier list, so setModifiers must be called on it
        // after creation.
        SimulatorAmountTextWatcher watcher = (SimulatorAmountTextWatcher) watcherResult;
        creditCardAmountView.setTextWatcher(watcher);
        watcher.setModifiers(list);
        // The second row gets the mortgage modifier and its own watcher, built the same way as the
        // credit-card row.
        secondAmountView.setModifier(modifier1);
        SimulatorAmountTextWatcher watcher1 = (SimulatorAmountTextWatcher) dispatch(new Object[]{integer,
                modifier1}, 1785774176, -1785774169, (int) System.currentTimeMillis());
        secondAmountView.setTextWatcher(watcher1);
        int i2 = sequenceState;
        int i3 = i2 ^ 0x6b;
        int i4 = (i2 & 0x6b) << 1;
        // The steps reduce to sequenceState + 0x6b. x ^ k plus (x & k) << 1 equals x + k, and ((a
        // | b) << 1) - (a ^ b) equals a + b.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        sequenceCheck = i5 % 128;
        int i6 = i5 % 2;
        watcher1.setModifiers(list);
        // The third row gets the auto-loan modifier, its watcher, and the shared list.
        thirdAmountView.setModifier(modifier2);
        SimulatorAmountTextWatcher watcher2 = (SimulatorAmountTextWatcher) dispatch(new Object[]{integer,
                modifier2}, 1785774176, -1785774169, (int) System.currentTimeMillis());
        thirdAmountView.setTextWatcher(watcher2);
        watcher2.setModifiers(list);
        SimulatorAmountView view = fourthAmountView;
        int i7 = sequenceCheck;
        // (x & k) + (x | k) equals x + k, so this is sequenceCheck + 59.
        int i8 = (i7 & 0x3b) + (i7 | 0x3b);
        sequenceState = i8 % 128;
        if (i8 % 2 != 0) {
            // The fourth row gets the personal-loan modifier, a watcher built from the shared
            // Integer, and the same list.
            view.setModifier(modifier3);
            SimulatorAmountTextWatcher watcher3 = (SimulatorAmountTextWatcher) dispatch(new Object[]{integer,
                    modifier3}, 1785774176, -1785774169, (int) System.currentTimeMillis());
            fourthAmountView.setTextWatcher(watcher3);
            watcher3.setModifiers(list);
            int i9 = sequenceCheck;
            // Works out to sequenceCheck + 77: twice (x | k) minus (x ^ k) gives x + k, and the
            // trailing - 1 takes off one.
            int i10 = ((i9 | 0x4e) << 1) - (i9 ^ 0x4e) - 1;
            sequenceState = i10 % 128;
            if (i10 % 2 == 0) {
                int i11 = 70 / 0;
            }
            return;
        }
        view.setModifier(modifier3);
        SimulatorAmountTextWatcher watcher3 = (SimulatorAmountTextWatcher) dispatch(new Object[]{integer,
                modifier3}, 1785774176, -1785774169, (int) System.currentTimeMillis());
        fourthAmountView.setTextWatcher(watcher3);
        watcher3.setModifiers(list);
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Reads args[0] as the fragment and parses each of the four amount views' text with
     * Utils.parseAmount. Each row's value goes into its own limit field on a new request, so one
     * row's value never affects another's.
     */
    private static Object createRequest(Object[] args) {
        MiniSimNewAccounts accounts = (MiniSimNewAccounts) args[0];
        int zero = 2 % 2;
        SimulatedCreditScoreRequest request = new SimulatedCreditScoreRequest();
        String s = accounts.creditCardAmountView.getValue();
        int i1 = sequenceState + 116;
        // ~x + (x << 1) equals x - 1, so this is sequenceState + 115.
        int i2 = ~i1 + (i1 << 1);
        sequenceCheck = i2 % 128;
        if (i2 % 2 != 0) {
            request.setObtainCreditCardCreditLimit(Utils.parseAmount(s));
            SimulatorAmountView view = accounts.secondAmountView;
            ((Object) null).hashCode();
            throw null;
        }
        // Sets the credit-card limit from the first row.
        request.setObtainCreditCardCreditLimit(Utils.parseAmount(s));
        // Sets the mortgage limit from the second row's text.
        request.setObtainMortgageCreditLimit(Utils.parseAmount(accounts.secondAmountView.getValue()));
        int identityHashCode = System.identityHashCode(accounts);
        int i3 = ~identityHashCode;
        int i4 = i3 & 0x579f1ae;
        int i5 = ~((i3 | 0x579f1ae) & ~i4 | i4);
        int i6 = ~i5 & 0xbf50bfa4 | 0x40af405b & i5;
        int i7 = i5 & 0xbf50bfa4;
        int i8 = (i7 & i6 | i6 ^ i7) * -328;
        int i9 = 0xd266a2ea & i8;
        int i10 = ((0xd266a2ea ^ i8 | i9) << 1) - ~-((i8 | 0xd266a2ea) & ~i9) - 1;
        int i11 = ~identityHashCode;
        int i12 = -(-((0xbf50bfa4 ^ identityHashCode | 0xbf50bfa4 & identityHashCode) * 164));
        int i13 = (i10 ^ i12) + ((i12 & i10) << 1);
        int i14 = identityHashCode | 0xfa860e51;
        int i15 = (i14 | ~i14) & ~i14;
        int i16 = 0x550b1a4 & i15;
        int i17 = (i15 | 0x550b1a4) & ~i16;
        int i18 = i17 & i16 | i17 ^ i16;
        int i19 = i11 ^ 0xbf50bfa4 | i11 & 0xbf50bfa4;
        int i20 = i19 ^ 0x579f1ae;
        int i21 = i19 & 0x579f1ae;
        int i22 = ~(i21 & i20 | i20 ^ i21);
        int i23 = (i18 & i22 | (~i22 & i18 | ~i18 & i22)) * 164;
        int i24 = (i13 ^ i23) + ((i23 & i13) << 1);
        int identityHashCode1 = System.identityHashCode(accounts);
        int i25 = ~identityHashCode1;
        int i26 = 0xa8b8c34f & i25;
        int i27 = ~i26 & (0xa8b8c34f | i25);
        int i28 = ~(i26 & i27 | i27 ^ i26);
        int i29 = 0x57470480 & i28;
        int i30 = (i28 | 0x57470480) & ~i29;
        int i31 = (i30 & i29 | i30 ^ i29) * -241;
        int i32 = 0xf1f4e190 & i31;
        int i33 = i31 | 0xf1f4e190;
        int i34 = (i32 ^ i33) + ((i33 & i32) << 1);
        int i35 = (i34 ^ 0x317a8020) + ((0x317a8020 & i34) << 1);
        int i36 = (identityHashCode1 | i25) & ~identityHashCode1;
        int i37 = 0xa8b8c34f ^ i36;
        int i38 = i36 & 0xa8b8c34f;
        int i39 = i38 & i37 | i37 ^ i38;
        int i40 = i39 & 0xdf7f86c0;
        int i41 = (i39 | 0xdf7f86c0) & ~i40;
        int i42 = i41 & i40 | i41 ^ i40;
        int i43 = (i42 | ~i42) & ~i42;
        int i44 = ~i43 & 0x88388240 | 0x77c77dbf & i43;
        int i45 = i43 & 0x88388240;
        int i46 = -(-((i45 & i44 | i44 ^ i45) * 241));
        // Execution reaches the auto-loan and personal-loan fields below only when i24 does not
        // exceed the sum on the right. Both sides are built from the identity hash of the same
        // fragment.
        if (i24 > (~i46 & i35 | ~i35 & i46) + ((i46 & i35) << 1)) {
            Integer.valueOf(Utils.parseAmount(accounts.thirdAmountView.getValue()));
            ((Object) null).hashCode();
            throw null;
        }
        // Sets the auto-loan limit from the third row.
        request.setObtainAutoLoanCreditLimit(Utils.parseAmount(accounts.thirdAmountView.getValue()));
        // The personal-loan amount is parsed here, and the counter update between this line and
        // the setter does not change it.
        int i47 = Utils.parseAmount(accounts.fourthAmountView.getValue());
        int i48 = sequenceState;
        int i49 = i48 & 1;
        int i50 = -(-(i48 ^ 1 | i49));
        // i50 reduces to x | 1, and adding x & 1 gives x + 1. A sequenceState of 5 therefore
        // yields 6.
        int i51 = (i49 ^ i50) + ((i50 & i49) << 1);
        sequenceCheck = i51 % 128;
        int i52 = i51 % 2;
        request.setObtainPersonalLoanCreditLimit(i47);
        int i53 = sequenceCheck;
        int i54 = i53 & 0x33;
        // (x & k) + (x | k) gives sequenceCheck + 51.
        int i55 = i54 + (i53 ^ 0x33 | i54);
        sequenceState = i55 % 128;
        int i56 = i55 % 2;
        return request;
    }

    /**
     * Unpacks the fragment, the inflater and the parent group, in that order.
     */
    private static Object inflateViewBinding(Object[] args) {
        MiniSimNewAccounts accounts = (MiniSimNewAccounts) args[0];
        LayoutInflater inflater = (LayoutInflater) args[1];
        ViewGroup group = (ViewGroup) args[2];
        int zero = 2 % 2;
        // sequenceCheck + 13 becomes the new sequenceState.
        int i1 = sequenceCheck + 13;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        // The generated two-argument inflate does not attach the root to the parent. The binding
        // is stored on the fragment as well as returned, because findViews reads it from the
        // field.
        FragmentMiniSimAmountsFourBinding binding = accounts.binding = FragmentMiniSimAmountsFourBinding.inflate(inflater,
                group);
        int i3 = sequenceState;
        // The arithmetic reduces to (x & k) + (x | k), which is sequenceState + 69.
        int i4 = (i3 & 0x45) - ~-(-(i3 | 0x45)) - 1;
        sequenceCheck = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Depends on accounts.binding set by inflateViewBinding. It copies the title view and the four
     * amount views out of the binding's firstAmount through fourthAmount rows, then returns null.
     */
    private static Object findViews(Object[] args) {
        MiniSimNewAccounts accounts = (MiniSimNewAccounts) args[0];
        int zero = 2 % 2;
        int i1 = sequenceState;
        // The arithmetic gives sequenceState + 21: twice (x | k) minus (x ^ k).
        int i2 = ((i1 ^ 0x15 | i1 & 0x15) << 1) - ~-(~i1 & 0x15 | i1 & ~0x15) - 1;
        sequenceCheck = i2 % 128;
        if (i2 % 2 != 0) {
            accounts.titleView = accounts.binding.title;
            FragmentMiniSimAmountsFourBinding binding = accounts.binding;
            throw null;
        }
        accounts.titleView = accounts.binding.title;
        FragmentMiniSimAmountsFourBinding binding = accounts.binding;
        int identityHashCode = System.identityHashCode(accounts);
        int i3 = ~identityHashCode;
        int i4 = ~i3 & 0x21ec2854 | i3 & 0xde13d7ab | 0x21ec2854 & i3;
        int i5 = (i4 | ~i4) & ~i4;
        int i6 = (i5 & 0xe79c9565 | 0xe79c9565 ^ i5) * -865;
        int i7 = 0xef97c8b6 ^ i6;
        int i8 = 0xde13d7ab ^ identityHashCode | 0xde13d7ab & identityHashCode;
        int i9 = ((i6 & 0xef97c8b6 | i7) << 1) - i7 - ~(((i8 | ~i8) & ~i8) * 865) - 1;
        int i10 = ~(~identityHashCode | 0xe79c9565);
        int i11 = i3 & 0xde13d7ab | i3 ^ 0xde13d7ab;
        int i12 = (i11 | ~i11) & ~i11;
        int i13 = i10 & i12;
        int i14 = -(-(((i10 | i12) & ~i13 | i13) * 865));
        int i15 = i9 ^ i14;
        int i16 = -(-((i14 & i9) << 1));
        int i17 = (i15 & i16) + (i16 | i15);
        int identityHashCode1 = System.identityHashCode(accounts);
        int i18 = ~identityHashCode1;
        int i19 = ~identityHashCode1 & (i18 | identityHashCode1);
        int i20 = 0xafdbfa45 & i19;
        int i21 = (i19 | 0xafdbfa45) & ~i20;
        int i22 = i21 & i20 | i21 ^ i20;
        int i23 = 0x5a65edbb & identityHashCode1 | 0x5a65edbb ^ identityHashCode1;
        int i24 = -(-(((i22 | ~i22) & ~i22 | (i23 | ~i23) & ~i23) * 520));
        int i25 = 0x51669da1 & i24;
        int i26 = ((i24 | 0x51669da1) & ~i25) + (i25 << 1);
        int i27 = 0xa59a1244 ^ i18;
        int i28 = 0xa59a1244 & i18;
        int i29 = ~(i28 & i27 | i27 ^ i28);
        int i30 = ~(0x51b607fe | identityHashCode1);
        int i31 = i29 ^ i30;
        int i32 = i29 & i30;
        int i33 = -(-((i32 & i31 | i31 ^ i32) * -1040));
        int i34 = i26 & i33;
        int i35 = i34 + (i26 ^ i33 | i34);
        int i36 = ~(0xae49f801 & i18 | 0xae49f801 ^ i18);
        int i37 = 0xf5be17fe & i36 | ~i36 & 0xa41e801;
        int i38 = i36 & 0xa41e801;
        int i39 = i38 & i37 | i37 ^ i38;
        int i40 = ~(identityHashCode1 & 0x51b607fe | 0x51b607fe ^ identityHashCode1);
        int i41 = (i40 & i39 | i39 ^ i40) * 520;
        int i42 = i35 & i41;
        int i43 = -(-(i41 | i35));
        FragmentMiniSimAmountsFourBinding binding1;
        if (i17 <= ((i42 | i43) << 1) - (i43 ^ i42)) {
            accounts.creditCardAmountView = binding.firstAmount.getAmountView();
            binding1 = accounts.binding;
            int i44 = 66 / 0;
        } else {
            accounts.creditCardAmountView = binding.firstAmount.getAmountView();
            binding1 = accounts.binding;
        }
        // The second row's amount view comes from binding1, which is the same object as
        // accounts.binding.
        accounts.secondAmountView = binding1.secondAmount.getAmountView();
        FragmentMiniSimAmountsFourBinding binding2 = accounts.binding;
        int i44 = sequenceState;
        // (x ^ k) plus (x & k) << 1 gives sequenceState + 35.
        int i45 = (i44 & ~0x23 | ~i44 & 0x23) - ~((i44 & 0x23) << 1) - 1;
        sequenceCheck = i45 % 128;
        if (i45 % 2 != 0) {
            accounts.thirdAmountView = binding2.thirdAmount.getAmountView();
            FragmentMiniSimAmountsFourBinding binding3 = accounts.binding;
            ((Object) null).hashCode();
            throw null;
        }
        accounts.thirdAmountView = binding2.thirdAmount.getAmountView();
        // The fourth row's view is read straight from the stored binding.
        accounts.fourthAmountView = accounts.binding.fourthAmount.getAmountView();
        int i46 = sequenceState;
        // Computes sequenceState + 91 by the same and-plus-or identity.
        int i47 = (i46 & 0x5b) + (i46 | 0x5b);
        sequenceCheck = i47 % 128;
        int i48 = i47 % 2;
        // Returns null; dispatch passes it back unchanged.
        return null;
    }

    /**
     * Calls reset on the four amount views in row order, starting with credit card. All four
     * fields must already be set.
     */
    private static Object clearAmountViews(Object[] args) {
        MiniSimNewAccounts accounts = (MiniSimNewAccounts) args[0];
        int zero = 2 % 2;
        int i1 = sequenceCheck;
        // -2 - ~y equals y - 1 and the inner part is sequenceCheck + 0x78, so the result is
        // sequenceCheck + 119.
        int i2 = -2 - ~(((i1 | 0x78) << 1) - (i1 ^ 0x78));
        sequenceState = i2 % 128;
        if (i2 % 2 == 0) {
            accounts.creditCardAmountView.reset();
            accounts.secondAmountView.reset();
            ((Object) null).hashCode();
            throw null;
        }
        accounts.creditCardAmountView.reset();
        accounts.secondAmountView.reset();
        accounts.thirdAmountView.reset();
        accounts.fourthAmountView.reset();
        int identityHashCode = System.identityHashCode(accounts);
        int i3 = ~identityHashCode;
        int i4 = 0x4bb38348 ^ i3;
        int i5 = 0x4bb38348 & i3;
        int i6 = ~(i4 & i5 | i4 ^ i5);
        int i7 = 0xb0b7edfd & i3 | identityHashCode & 0x4f481202 | 0xb0b7edfd & identityHashCode;
        int i8 = (i7 | ~i7) & ~i7;
        int i9 = -(-((i6 & i8 | i6 ^ i8) * 1150));
        int i10 = 0xf8e7fd32 & i9;
        int i11 = ~(0xb0b7edfd & identityHashCode | 0xb0b7edfd ^ identityHashCode);
        int i12 = ~identityHashCode & (i3 | identityHashCode);
        int i13 = i12 & 0x4f481202;
        int i14 = ~((i12 | 0x4f481202) & ~i13 | i13);
        int i15 = i11 & i14;
        int i16 = (i11 | i14) & ~i15;
        int i17 = ((i9 | 0xf8e7fd32) & ~i10) - ~-(-(i10 << 1)) - 1 - ~-~-(-((i16 & i15 | i16 ^ i15) * -575)) - 1;
        int i18 = ~i17 + (i17 << 1);
        int i19 = 0x4bb38348 & identityHashCode;
        int i20 = (identityHashCode | 0x4bb38348) & ~i19;
        int i21 = ~(i20 & i19 | i20 ^ i19);
        int i22 = ~(i3 | 0xb44c7cb7);
        int i23 = i21 & i22;
        int i24 = (i21 | i22) & ~i23;
        int i25 = (i24 & i23 | i24 ^ i23) * 575;
        int i26 = (i18 & i25) + (i25 | i18);
        int identityHashCode1 = System.identityHashCode(accounts);
        int i27 = -(-(~(0xfebf9f7f & identityHashCode1 | 0xfebf9f7f ^ identityHashCode1) * -301));
        int i28 = 0xaac5701e ^ i27;
        int i29 = (i27 & 0xaac5701e | i28) << 1;
        int i30 = -i28;
        int i31 = ((i29 | i30) << 1) - (i29 ^ i30);
        int i32 = 0x37d360d2 | identityHashCode1;
        int i33 = (i32 | ~i32) & ~i32;
        int i34 = ~identityHashCode1;
        int i35 = i34 & 0x814ce985 | ~i34 & 0x7eb3167a;
        int i36 = i34 & 0x7eb3167a;
        int i37 = ~(i36 & i35 | i35 ^ i36);
        int i38 = ~i37 & i33 | ~i33 & i37;
        int i39 = i33 & i37;
        int i40 = -(-((i39 & i38 | i38 ^ i39) * -301));
        int i41 = ~i40 & i31 | ~i31 & i40;
        int i42 = -(-((i40 & i31) << 1));
        int i43 = (i41 & i42) + (i42 | i41);
        int i44 = 0x814ce985 ^ identityHashCode1;
        int i45 = identityHashCode1 & 0x814ce985;
        int i46 = (~(i45 & i44 | i44 ^ i45) | 0x37d360d2) * 301;
        if (i26 > ((i43 ^ i46 | i43 & i46) << 1) - ~-(i46 & ~i43 | ~i46 & i43) - 1) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Unpacks the shared Integer and a modifier, then constructs a watcher with true as its first
     * argument. It does not attach the watcher to a view or give it the modifier list; callers do
     * both.
     */
    private static Object createTextWatcher(Object[] args) {
        Integer integer = (Integer) args[0];
        AmountTypeSimulatorModifier modifier = (AmountTypeSimulatorModifier) args[1];
        int zero = 2 % 2;
        SimulatorAmountTextWatcher watcher = new SimulatorAmountTextWatcher(true, integer, modifier);
        int i1 = sequenceCheck;
        int i2 = (i1 | 0xb) << 1;
        int i3 = -(i1 ^ 0xb);
        // i2 is twice (x | k) and i3 is -(x ^ k). Their sum is sequenceCheck + 11.
        int i4 = (i2 & i3) + (i3 | i2);
        sequenceState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 51 / 0;
        }
        return watcher;
    }

    /**
     * Returns R.string.mini_sim_new_accounts_secondary boxed as an Integer. The cast of args[0] is
     * the only use of the argument.
     */
    private static Object secondaryText(Object[] args) {
        MiniSimNewAccounts accounts = (MiniSimNewAccounts) args[0];
        int zero = 2 % 2;
        int i1 = sequenceState;
        // Reduces to (x ^ k) plus twice (x & k), which is sequenceState + 111.
        int i2 = (i1 & ~0x6f | ~i1 & 0x6f) - ~-(-((i1 & 0x6f) << 1)) - 1;
        sequenceCheck = i2 % 128;
        int i3 = i2 % 2;
        int i4 = R.string.mini_sim_new_accounts_secondary;
        if (i3 != 0) {
            int i5 = 44 / 0;
        }
        return i4;
    }

    /**
     * Returns R.string.mini_sim_new_accounts_primary boxed as an Integer; the fragment argument is
     * not otherwise read.
     */
    private static Object primaryText(Object[] args) {
        MiniSimNewAccounts accounts = (MiniSimNewAccounts) args[0];
        int zero = 2 % 2;
        int i1 = sequenceCheck;
        int i2 = (i1 & 0x13) + (i1 | 0x13);
        sequenceState = i2 % 128;
        int i3 = i2 % 2;
        int i4 = R.string.mini_sim_new_accounts_primary;
        int i5 = sequenceState;
        int i6 = i5 ^ 0x13;
        int i7 = (i5 & 0x13 | i6) << 1;
        int i8 = -i6;
        int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
        sequenceCheck = i9 % 128;
        if (i9 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return i4;
    }

    @Override
    public final void onSimulationReady() {
        // Forwards with only this in the array, and the value returned by dispatch is discarded.
        dispatch(new Object[]{this}, 1028273868, -1028273864, System.identityHashCode(this));
    }

    @Override
    public final void setUpViews() {
        // Forwards with only this in the array and ignores the result, as onSimulationReady does.
        dispatch(new Object[]{this}, -452950392, 452950392, System.identityHashCode(this));
    }

    @Override
    public final SimulatedCreditScoreRequest getSimulatedRequest() {
        // The result is cast to SimulatedCreditScoreRequest, and createRequest is the only case
        // that returns that type.
        return (SimulatedCreditScoreRequest) dispatch(new Object[]{this}, 2032234275, -2032234273,
                System.identityHashCode(this));
    }

    @Override
    public final int getLayoutResId() {
        // The result is unboxed with intValue, so the routed case must return a non-null Integer.
        // Only primaryText and secondaryText return one.
        return ((Integer) dispatch(new Object[]{this}, 1437092362, -1437092357,
                System.identityHashCode(this))).intValue();
    }

    @Override
    public final int getTitleResId() {
        // The result is unboxed the same way as in getLayoutResId, so it too needs one of the two
        // Integer-returning cases.
        return ((Integer) dispatch(new Object[]{this}, 1391932663, -1391932662,
                System.identityHashCode(this))).intValue();
    }

    @Override
    protected final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        // Passes the inflater and parent after this, matching the slots inflateViewBinding reads.
        // That case is the only one returning a ViewBinding.
        return (ViewBinding) dispatch(new Object[]{this, inflater, group}, -1211815292, 1211815298,
                System.identityHashCode(this));
    }

    public static MiniSimNewAccounts newInstance() {
        // Passes an empty array and salts with the low 32 bits of the current time. The cast needs
        // a MiniSimNewAccounts, which only createInstance returns.
        return (MiniSimNewAccounts) dispatch(new Object[0], 1946980639, -1946980636,
                (int) System.currentTimeMillis());
    }

    private static SimulatorAmountTextWatcher newTextWatcher(Integer integer,
            AmountTypeSimulatorModifier modifier) {
        // Uses the same key pair as the four watcher calls in onActivityCreated. The caller must
        // still give the returned watcher its modifier list.
        return (SimulatorAmountTextWatcher) dispatch(new Object[]{integer, modifier}, 1785774176,
                -1785774169, (int) System.currentTimeMillis());
    }
}
