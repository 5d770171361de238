/*
 * Builds a small credit-score simulation screen for on-time payments, where a months picker and
 * two past-due day pickers feed a SimulatedCreditScoreRequest. Each overridden hook forwards to
 * the static dispatch with the fragment packed in an Object array, and dispatch picks a private
 * static worker by the sum of its first two int arguments. setUpViews must run after
 * createBinding, because it reads the binding that the inflate worker stores, and
 * onActivityCreated then uses the views it copied out. One shared change listener posts a
 * SimulatorInputEvent whenever any picker changes, and getSimulatedRequest reads the current picks
 * into a new request. Two static ints are rewritten at most steps, and their parity picks between
 * code paths.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreRequest;
import com.velberen.credittracker.databinding.FragmentMiniSimOnTimeBinding;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorDaysView;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorMonthsView;
import com.velberen.credittracker.improve.simulator.util.SimulatorInputEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the title view and three pickers copied from the binding, plus the one listener that all
 * three pickers share.
 */
public class MiniSimOnTimePayments extends BaseMiniSimFragment {
    /**
     * Shared by all instances and by every worker below; each update stores some value % 128,
     * derived from branchSeed or from this field.
     */
    private static int branchCounter;
    /**
     * Starts at 1 while branchCounter starts at 0; the two fields are written in alternation, each
     * new value built from the other plus a constant.
     */
    private static int branchSeed = 1;
    SimulatorDaysView allAccountsDaysView;
    private TextView titleView;
    SimulatorDaysView pastDueDaysView;
    private FragmentMiniSimOnTimeBinding binding;
    SimulatorMonthsView monthsView;
    private RadioGroup.OnCheckedChangeListener checkedListener;

    // The case selector reduces to i + i1.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        // The third argument never changes the case because its terms cancel in the sum, so
        // callers pass System.identityHashCode or the clock there. For example, setUpViews passes
        // 1510161719 and -1510161714, which sum to 5.
        int i3 = ~i;
        int i4 = ~i1;
        int i5 = i3 | i4;
        int i6 = ~i2;
        Object o;
        switch (i * -1529 + i1 * -764 + (~(i1 | i3 | i2) | ~(i5 | i6) | ~(i4 | i | i2)) * 765
                + (~i5 | ~(i3 | i6)) * 1530 + (~(i | (i4 | i6)) | ~(i3 | i2)) * 765) {
            case 1:
                o = titleResourceId(os);
                break;
            case 2:
                o = buildRequest(os);
                break;
            case 3:
                o = labelResourceId(os);
                break;
            case 4:
                o = inflateView(os);
                break;
            case 5:
                o = bindViewsFromBinding(os);
                break;
            case 6:
                o = resetSelections(os);
                break;
            // Any sum outside 1..6, such as the 0 that create passes, builds a new fragment.
            default:
                o = createInstance(os);
                break;
        }
        return o;
    }

    /**
     * Only builds the shared listener; the view fields it reads are still null here and are read
     * when a change fires, after setUpViews has filled them.
     */
    public MiniSimOnTimePayments() {
        // Captured so the anonymous listener reads this fragment's view fields at the time of each
        // change.
        MiniSimOnTimePayments fragment = this;
        checkedListener = new RadioGroup.OnCheckedChangeListener() {
            // A counter pair of its own, separate from the fragment's, advanced on every change
            // callback.
            private static int listenerCounter;
            private static int listenerSeed = 1;

            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                int i1 = 2 % 2;
                int i2 = listenerSeed;
                // Equals listenerSeed + 0x1b, written as xor plus the doubled and; with a seed of
                // 1 this gives 28, so listenerCounter becomes 28.
                int i3 = (i2 ^ 0x1b) - ~((i2 & 0x1b) << 1) - 1;
                listenerCounter = i3 % 128;
                int i4 = i3 % 2;
                Object[] os = new Object[1];
                // Case 3 of the months view's dispatch (1176903649 + -1176903646). buildRequest
                // compares this same integer with RadioButton ids. Only a -1 here goes on to check
                // the day pickers, and the assignment inside identityHashCode is what fills the
                // argument array.
                if (((Integer) SimulatorMonthsView.dispatch(os, 1176903649, -1176903646,
                        System.identityHashCode(os[0] = fragment.monthsView))).intValue() == -1) {
                    int i5 = listenerCounter;
                    int i6 = (i5 ^ 0x79 | i5 & 0x79) << 1;
                    int i7 = -(~i5 & 0x79 | i5 & ~0x79);
                    int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                    listenerSeed = i8 % 128;
                    int i9 = i8 % 2;
                    Object[] os1 = new Object[1];
                    // The same case-3 query, now on the single-account past-due picker; only a -1
                    // from it leads to the last picker.
                    if (((Integer) SimulatorDaysView.dispatch(os1, -758500612, 758500615,
                            System.identityHashCode(os1[0] = fragment.pastDueDaysView))).intValue()
                            == -1) {
                        int i10 = listenerSeed;
                        int i11 = i10 & 0xd;
                        int i12 = i11 + (i10 ^ 0xd | i11);
                        listenerCounter = i12 % 128;
                        int i13 = i12 % 2;
                        Object[] os2 = new Object[1];
                        if (((Integer) SimulatorDaysView.dispatch(os2, -758500612, 758500615,
                                System.identityHashCode(os2[0] = fragment.allAccountsDaysView)))
                                .intValue() == -1) {
                            // Reached only when all three pickers return -1, so the event is built
                            // with false; every other combination falls through to the no-argument
                            // event below.
                            EventBus.getDefault().post(new SimulatorInputEvent(false));
                            int i14 = listenerSeed;
                            int i15 = i14 & 0x31;
                            int i16 = -(-(i14 ^ 0x31 | i15));
                            int i17 = ((i15 | i16) << 1) - (i16 ^ i15);
                            listenerCounter = i17 % 128;
                            if (i17 % 2 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            return;
                        }
                    }
                }
                // Posted when at least one picker returned something other than -1.
                EventBus.getDefault().post(new SimulatorInputEvent());
                int i5 = listenerSeed;
                int i6 = i5 & 0x77;
                int i7 = ((i5 | 0x77) & ~i6) - ~-(-(i6 << 1)) - 1;
                listenerCounter = i7 % 128;
                int i8 = i7 % 2;
            }
        };
    }

    /**
     * Default case of dispatch: makes a fresh fragment, whose constructor wires the listener, and
     * advances the shared counters before returning it.
     */
    private static Object createInstance(Object[] os) {
        int i = 2 % 2;
        MiniSimOnTimePayments payments = new MiniSimOnTimePayments();
        int i1 = branchCounter;
        // Adds 0x69 to branchCounter; from 0 this gives 105, which is stored as branchSeed.
        int i2 = (i1 ^ 0x69) + ((i1 & 0x69) << 1);
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 48 / 0;
        }
        return payments;
    }

    /**
     * Uses the views copied out by setUpViews. Sets the heading and the two day-picker labels,
     * then gives all three pickers the same listener, so a change in any one of them re-checks all
     * three.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        int i = 2 % 2;
        int i1 = branchSeed;
        // Same as branchSeed + 0x2b, because -~x - 1 is x; for example, a seed of 1 becomes 44.
        int i2 = (i1 & 0x2b) - ~-(-(i1 | 0x2b)) - 1;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        super.onActivityCreated(bundle);
        TextView view = titleView;
        String string1 = getString(R.string.mini_sim_on_time_heading);
        int i4 = branchCounter + 59;
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
        view.setText(string1);
        pastDueDaysView.setLabelText(getString(R.string.mini_sim_account_past_due_label));
        int i6 = branchSeed;
        int i7 = ((i6 | 0x77) << 1) - (i6 ^ 0x77);
        branchCounter = i7 % 128;
        int i8 = i7 % 2;
        allAccountsDaysView.setLabelText(getString(R.string.mini_sim_all_accounts_past_due_label));
        int i9 = branchSeed;
        int i10 = ((i9 ^ 0x1d | i9 & 0x1d) << 1) - (~i9 & 0x1d | i9 & ~0x1d);
        branchCounter = i10 % 128;
        int i11 = i10 % 2;
        pastDueDaysView.setOnCheckedChangeListener(checkedListener);
        SimulatorDaysView view1 = allAccountsDaysView;
        int i12 = branchSeed;
        int i13 = (i12 | 0x3f) << 1;
        int i14 = -(~i12 & 0x3f | i12 & ~0x3f);
        // The shifts and xor reduce to branchSeed + 0x3f. Both branches below attach the listener
        // to the all-accounts and months pickers, and the parity of this sum only chooses the
        // path.
        int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
        branchCounter = i15 % 128;
        if (i15 % 2 != 0) {
            view1.setOnCheckedChangeListener(checkedListener);
            monthsView.setOnCheckedChangeListener(checkedListener);
            int i16 = 1 / 0;
        } else {
            view1.setOnCheckedChangeListener(checkedListener);
            monthsView.setOnCheckedChangeListener(checkedListener);
        }
    }

    /**
     * Case 2 of dispatch: turns each picker into a count on a new request. For each picker it
     * compares the integer from case 3 with the ids of RadioButtons fetched through other dispatch
     * cases, in a fixed order. When none matches, that count is left unset.
     */
    private static Object buildRequest(Object[] os) {
        Object[] os1 = new Object[1];
        MiniSimOnTimePayments payments = (MiniSimOnTimePayments) os[0];
        int i = 2 % 2;
        SimulatedCreditScoreRequest request = new SimulatedCreditScoreRequest();
        // Fetched once and reused for every months comparison below.
        int intValue = ((Integer) SimulatorMonthsView.dispatch(os1, 1176903649, -1176903646,
                System.identityHashCode(os1[0] = payments.monthsView))).intValue();
        int i1 = branchCounter;
        int i2 = i1 & 0x4f;
        int i3 = -(-(i1 ^ 0x4f | i2));
        // Equals branchCounter + 0x4f; its parity decides whether the comparisons run.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        branchSeed = i4 % 128;
        if (i4 % 2 == 0) {
            Object[] os2 = new Object[1];
            ((RadioButton) SimulatorMonthsView.dispatch(os2, -1127252026, 1127252027,
                    System.identityHashCode(os2[0] = payments.monthsView))).getId();
            ((Object) null).hashCode();
            throw null;
        }
        Object[] os2 = new Object[1];
        // The button from case 1 of the months view's dispatch maps to 6 months.
        if (intValue == ((RadioButton) SimulatorMonthsView.dispatch(os2, -1127252026, 1127252027,
                System.identityHashCode(os2[0] = payments.monthsView))).getId()) {
            request.setOnTimePaymentsMonthCount(6);
            int i5 = branchSeed;
            int i6 = i5 ^ 0x73;
            int i7 = (i5 & 0x73 | i6) << 1;
            int i8 = -i6;
            int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
            branchCounter = i9 % 128;
            int i10 = i9 % 2;
        } else {
            Object[] os3 = new Object[1];
            // The case-2 button maps to 12 when branchSeed + 25 is even and to 121 when it is odd;
            // for example, a seed of 3 gives 28, so 12.
            if (intValue == ((RadioButton) SimulatorMonthsView.dispatch(os3, -2113863789, 2113863791,
                    System.identityHashCode(os3[0] = payments.monthsView))).getId()) {
                int i5 = branchSeed + 25;
                branchCounter = i5 % 128;
                request.setOnTimePaymentsMonthCount(i5 % 2 != 0 ? Integer.valueOf(121) : Integer.valueOf(12));
            } else {
                Object[] os4 = new Object[1];
                // The case-4 button gives 18 when branchSeed + 123 is even and 65 when it is odd.
                if (intValue == ((RadioButton) SimulatorMonthsView.dispatch(os4, 618365273, -618365269,
                        System.identityHashCode(os4[0] = payments.monthsView))).getId()) {
                    int i5 = branchSeed + 123;
                    branchCounter = i5 % 128;
                    request.setOnTimePaymentsMonthCount(i5 % 2 != 0 ? Integer.valueOf(65) : Integer.valueOf(18));
                    int i6 = branchSeed;
                    int i7 = ((i6 | 0x30) << 1) - (i6 ^ 0x30);
                    // ~x + (x << 1) is x - 1, so branchCounter becomes (branchSeed + 0x30 - 1) %
                    // 128.
                    int i8 = ~i7 + (i7 << 1);
                    branchCounter = i8 % 128;
                    int i9 = i8 % 2;
                } else {
                    Object[] os5 = new Object[1];
                    // The case-5 button maps to 24 months.
                    if (intValue == ((RadioButton) SimulatorMonthsView.dispatch(os5, -900304835, 900304840,
                            System.identityHashCode(os5[0] = payments.monthsView))).getId()) {
                        int i5 = branchCounter;
                        int i6 = (i5 ^ 0x47) - ~((i5 & 0x47) << 1) - 1;
                        branchSeed = i6 % 128;
                        int i7 = i6 % 2;
                        request.setOnTimePaymentsMonthCount(24);
                        int i8 = branchSeed;
                        int i9 = (i8 & 0xc) + (i8 | 0xc);
                        int i10 = ~i9 + (i9 << 1);
                        branchCounter = i10 % 128;
                        int i11 = i10 % 2;
                    }
                }
            }
        }
        Object[] os3 = new Object[1];
        // Single-account day picker, read through the same case-3 query as the months picker.
        int intValue1 = ((Integer) SimulatorDaysView.dispatch(os3, -758500612, 758500615,
                System.identityHashCode(os3[0] = payments.pastDueDaysView))).intValue();
        Object[] os4 = new Object[1];
        // The button from case 4 of the day view's dispatch is compared first and maps to 30 days.
        View view = (RadioButton) SimulatorDaysView.dispatch(os4, 1527323986, -1527323982,
                System.identityHashCode(os4[0] = payments.pastDueDaysView));
        int i5 = branchSeed;
        int i6 = i5 & 0x69;
        int i7 = (i5 ^ 0x69 | i6) << 1;
        int i8 = -((i5 | 0x69) & ~i6);
        int i9 = (i7 & i8) + (i8 | i7);
        branchCounter = i9 % 128;
        if (i9 % 2 != 0) {
            view.getId();
            throw null;
        }
        if (intValue1 == view.getId()) {
            request.setAccountPastDueDayCount(30);
            int i10 = branchCounter;
            int i11 = i10 & 0x5b;
            int i12 = ((i10 ^ 0x5b | i11) << 1) - ~-((i10 | 0x5b) & ~i11) - 1;
            branchSeed = i12 % 128;
            int i13 = i12 % 2;
        } else {
            Object[] os5 = new Object[1];
            // The case-2 button gives 60 when branchSeed + 0x6b is even and 61 when it is odd.
            if (intValue1 == ((RadioButton) SimulatorDaysView.dispatch(os5, -383768859, 383768861,
                    System.identityHashCode(os5[0] = payments.pastDueDaysView))).getId()) {
                int i10 = branchSeed;
                int i11 = (i10 ^ 0x6b) + ((i10 & 0x6b) << 1);
                branchCounter = i11 % 128;
                request.setAccountPastDueDayCount(i11 % 2 != 0 ? Integer.valueOf(61) : Integer.valueOf(60));
            } else {
                Object[] os6 = new Object[1];
                // The case-0 button (the two arguments cancel) gives 90 on an even branchSeed +
                // 0x19 and 65 on an odd one.
                if (intValue1 == ((RadioButton) SimulatorDaysView.dispatch(os6, -1139466597, 1139466597,
                        System.identityHashCode(os6[0] = payments.pastDueDaysView))).getId()) {
                    int i10 = branchSeed;
                    int i11 = ((i10 | 0x19) << 1) - (i10 ^ 0x19);
                    branchCounter = i11 % 128;
                    request.setAccountPastDueDayCount(i11 % 2 != 0 ? Integer.valueOf(65) : Integer.valueOf(90));
                    int i12 = branchCounter;
                    int i13 = i12 & 0x3f;
                    int i14 = i13 + (i12 ^ 0x3f | i13);
                    branchSeed = i14 % 128;
                    int i15 = i14 % 2;
                }
            }
        }
        Object[] os5 = new Object[1];
        // The all-accounts picker is checked against the same three day buttons, but each of the
        // first two matches returns the request at once.
        int intValue2 = ((Integer) SimulatorDaysView.dispatch(os5, -758500612, 758500615,
                System.identityHashCode(os5[0] = payments.allAccountsDaysView))).intValue();
        SimulatorDaysView view1 = payments.allAccountsDaysView;
        int i10 = branchCounter + 47;
        branchSeed = i10 % 128;
        if (i10 % 2 == 0) {
            ((RadioButton) SimulatorDaysView.dispatch(new Object[]{view1}, 1527323986, -1527323982,
                    System.identityHashCode(view1))).getId();
            ((Object) null).hashCode();
            throw null;
        }
        if (intValue2 == ((RadioButton) SimulatorDaysView.dispatch(new Object[]{view1}, 1527323986,
                -1527323982, System.identityHashCode(view1))).getId()) {
            // A case-4 match maps to 30 days for all accounts.
            request.setAllAccountsPastDueDayCount(30);
            int i11 = branchCounter;
            int i12 = (i11 & ~0x2d | ~i11 & 0x2d) - ~-(-((i11 & 0x2d) << 1)) - 1;
            branchSeed = i12 % 128;
            if (i12 % 2 == 0) {
                int i13 = 9 / 0;
            }
            return request;
        }
        Object[] os6 = new Object[1];
        if (intValue2 == ((RadioButton) SimulatorDaysView.dispatch(os6, -383768859, 383768861,
                System.identityHashCode(os6[0] = payments.allAccountsDaysView))).getId()) {
            int i11 = branchCounter;
            int i12 = i11 & 0x79;
            int i13 = (i11 | 0x79) & ~i12;
            int i14 = i12 << 1;
            int i15 = (i13 ^ i14) + ((i13 & i14) << 1);
            branchSeed = i15 % 128;
            // Here the parity test is reversed: an even sum gives 90 and an odd one gives 60.
            request.setAllAccountsPastDueDayCount(i15 % 2 == 0 ? Integer.valueOf(90) : Integer.valueOf(60));
            int i16 = branchCounter;
            int i17 = i16 ^ 0x33;
            int i18 = -(-((i16 & 0x33) << 1));
            int i19 = (i17 ^ i18) + ((i18 & i17) << 1);
            branchSeed = i19 % 128;
            if (i19 % 2 == 0) {
                throw null;
            }
            return request;
        }
        Object[] os7 = new Object[1];
        if (intValue2 == ((RadioButton) SimulatorDaysView.dispatch(os7, -1139466597, 1139466597,
                System.identityHashCode(os7[0] = payments.allAccountsDaysView))).getId()) {
            int i11 = branchSeed + 89;
            branchCounter = i11 % 128;
            int i12 = i11 % 2;
            // A case-0 match maps to 90 with no parity check.
            request.setAllAccountsPastDueDayCount(90);
            int i13 = branchCounter;
            int i14 = i13 ^ 0x5d;
            int i15 = (i13 & 0x5d | i14) << 1;
            int i16 = -i14;
            int i17 = (i15 & i16) + (i15 | i16);
            branchSeed = i17 % 128;
            int i18 = i17 % 2;
        }
        // Reached after a case-0 match or when no all-accounts button matched; the request is
        // returned with whatever counts were set above.
        int i11 = branchCounter;
        int i12 = (i11 ^ 0x37 | i11 & 0x37) << 1;
        int i13 = -(~i11 & 0x37 | i11 & ~0x37);
        int i14 = ((i12 | i13) << 1) - (i13 ^ i12);
        branchSeed = i14 % 128;
        if (i14 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return request;
    }

    /**
     * Case 4 of dispatch: expects the fragment, a LayoutInflater and a parent ViewGroup in that
     * order. It stores the inflated binding in the fragment's field, where setUpViews later reads
     * it, and returns it.
     */
    private static Object inflateView(Object[] os) {
        MiniSimOnTimePayments payments = (MiniSimOnTimePayments) os[0];
        LayoutInflater inflater = (LayoutInflater) os[1];
        ViewGroup group = (ViewGroup) os[2];
        int i = 2 % 2;
        int i1 = branchCounter;
        int i2 = i1 & 0x35;
        int i3 = i1 | 0x35;
        // (a & b) + (a | b) is a + b, so this is branchCounter + 0x35.
        int i4 = (i2 & i3) + (i3 | i2);
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
        FragmentMiniSimOnTimeBinding inflated = payments.binding = FragmentMiniSimOnTimeBinding.inflate(inflater,
                group);
        if (i5 == 0) {
            throw null;
        }
        return inflated;
    }

    /**
     * Case 5 of dispatch: copies the title, the months picker and both day pickers out of the
     * binding stored by case 4, so createBinding has to have run on this fragment first. It
     * returns null when it completes.
     */
    private static Object bindViewsFromBinding(Object[] os) {
        MiniSimOnTimePayments payments = (MiniSimOnTimePayments) os[0];
        int i = 2 % 2;
        int i1 = branchSeed;
        int i2 = i1 & 0x35;
        int i3 = -(-(i1 ^ 0x35 | i2));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        branchCounter = i4 % 128;
        if (i4 % 2 != 0) {
            payments.titleView = payments.binding.titleView;
            FragmentMiniSimOnTimeBinding fragmentBinding = payments.binding;
            ((Object) null).hashCode();
            throw null;
        }
        payments.titleView = payments.binding.titleView;
        // The months picker sits inside a nested included layout, reached through monthsLayout.
        payments.monthsView = payments.binding.monthsLayout.simulatorMonthsView;
        FragmentMiniSimOnTimeBinding fragmentBinding = payments.binding;
        int i5 = branchCounter;
        int i6 = i5 & 0x6d;
        int i7 = (i5 | 0x6d) & ~i6;
        int i8 = i6 << 1;
        int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
        branchSeed = i9 % 128;
        int i10 = i9 % 2;
        // The two day pickers come from two separate included layouts through getView().
        payments.pastDueDaysView = fragmentBinding.daysLayout.getView();
        FragmentMiniSimOnTimeBinding fragmentBinding1 = payments.binding;
        int i11 = branchSeed;
        int i12 = ((i11 | 0x25) << 1) - (i11 ^ 0x25);
        branchCounter = i12 % 128;
        if (i12 % 2 != 0) {
            payments.allAccountsDaysView = fragmentBinding1.secondDaysLayout.getView();
            int i13 = 30 / 0;
        } else {
            payments.allAccountsDaysView = fragmentBinding1.secondDaysLayout.getView();
        }
        return null;
    }

    /**
     * Case 6 of dispatch, reached from onSimulationReady. It calls case 0 of the months view's
     * dispatch and case 1 of the day views' dispatch; the path taken depends on the parity of
     * branchSeed + 0x4f, and the even path passes all three pickers.
     */
    private static Object resetSelections(Object[] os) {
        MiniSimOnTimePayments payments = (MiniSimOnTimePayments) os[0];
        int i = 2 % 2;
        int i1 = branchSeed;
        int i2 = i1 & 0x4f;
        // (a & c) + (a | c) again equals a + c, here branchSeed + 0x4f.
        int i3 = i2 + (i1 ^ 0x4f | i2);
        branchCounter = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] os1 = new Object[1];
            SimulatorMonthsView.dispatch(os1, 661210769, -661210769,
                    System.identityHashCode(os1[0] = payments.monthsView));
            Object[] os2 = new Object[1];
            SimulatorDaysView.dispatch(os2, 1658342233, -1658342232,
                    System.identityHashCode(os2[0] = payments.pastDueDaysView));
            Object[] os3 = new Object[1];
            SimulatorDaysView.dispatch(os3, 1658342233, -1658342232,
                    System.identityHashCode(os3[0] = payments.allAccountsDaysView));
            int i4 = branchSeed;
            int i5 = i4 & ~0x73 | ~i4 & 0x73;
            int i6 = -(-((i4 & 0x73) << 1));
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            branchCounter = i7 % 128;
            if (i7 % 2 != 0) {
                throw null;
            }
            return null;
        }
        Object[] os1 = new Object[1];
        SimulatorMonthsView.dispatch(os1, 661210769, -661210769,
                System.identityHashCode(os1[0] = payments.monthsView));
        Object[] os2 = new Object[1];
        SimulatorDaysView.dispatch(os2, 1658342233, -1658342232,
                System.identityHashCode(os2[0] = payments.pastDueDaysView));
        throw null;
    }

    /**
     * Case 1 of dispatch: returns the string resource id used as the simulator title.
     */
    private static Object titleResourceId(Object[] os) {
        MiniSimOnTimePayments payments = (MiniSimOnTimePayments) os[0];
        int i = 2 % 2;
        int i1 = branchCounter;
        int i2 = i1 & 0x43;
        int i3 = (i1 | 0x43) & ~i2;
        int i4 = -(-(i2 << 1));
        // xor plus the doubled and, combined through the shift form, equals branchCounter + 0x43.
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        branchSeed = i5 % 128;
        int i6 = i5 % 2;
        int i7 = R.string.mini_sim_on_time_title;
        if (i6 == 0) {
            int i8 = 62 / 0;
        }
        int i8 = branchCounter;
        int i9 = (i8 & 0x21) + (i8 | 0x21);
        branchSeed = i9 % 128;
        if (i9 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return i7;
    }

    /**
     * Case 3 of dispatch, reached from getLayoutResId: returns the id of the on-time label string.
     */
    private static Object labelResourceId(Object[] os) {
        MiniSimOnTimePayments payments = (MiniSimOnTimePayments) os[0];
        int i = 2 % 2;
        int i1 = branchCounter;
        int i2 = i1 & 0x2b;
        // Equals branchCounter + 0x2b; branchSeed is overwritten two lines later by (branchCounter
        // + 91) % 128.
        int i3 = ((i1 | 0x2b) & ~i2) + (i2 << 1);
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        int i5 = R.string.mini_sim_on_time_label;
        int i6 = branchCounter + 91;
        branchSeed = i6 % 128;
        int i7 = i6 % 2;
        return i5;
    }

    /**
     * The first two arguments sum to 6, selecting resetSelections.
     */
    @Override
    public final void onSimulationReady() {
        dispatch(new Object[]{this}, 217775173, -217775167, System.identityHashCode(this));
    }

    /**
     * A sum of 5 selects the worker that copies views out of the binding.
     */
    @Override
    public final void setUpViews() {
        dispatch(new Object[]{this}, 1510161719, -1510161714, System.identityHashCode(this));
    }

    /**
     * A sum of 2 selects buildRequest, so each call returns a newly built request.
     */
    @Override
    public final SimulatedCreditScoreRequest getSimulatedRequest() {
        return (SimulatedCreditScoreRequest) dispatch(new Object[]{this}, -741490655, 741490657,
                System.identityHashCode(this));
    }

    /**
     * A sum of 1 selects the title string id.
     */
    @Override
    public final int getTitleResId() {
        return ((Integer) dispatch(new Object[]{this}, 570588493, -570588492, System.identityHashCode(this)))
                .intValue();
    }

    /**
     * A sum of 3 selects case 3, which returns a string resource id.
     */
    @Override
    public final int getLayoutResId() {
        return ((Integer) dispatch(new Object[]{this}, 1820095072, -1820095069,
                System.identityHashCode(this))).intValue();
    }

    /**
     * A sum of 4 selects inflateView; that worker casts the array in the order fragment, inflater,
     * group.
     */
    @Override
    protected final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        return (ViewBinding) dispatch(new Object[]{this, inflater, group}, -814730658, 814730662,
                System.identityHashCode(this));
    }

    /**
     * The arguments cancel to 0, which hits the default case and constructs the fragment; the
     * clock value in the third slot does not affect the choice.
     */
    public static MiniSimOnTimePayments create() {
        return (MiniSimOnTimePayments) dispatch(new Object[0], 2021843150, -2021843150,
                (int) System.currentTimeMillis());
    }
}
