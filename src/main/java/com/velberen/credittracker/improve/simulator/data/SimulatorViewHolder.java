/*
 * Base RecyclerView holder for simulator rows that keeps the list of all simulator modifiers and,
 * on request, recomputes whether the user's input is complete. setModifiers and refresh both go
 * through the static dispatch, which picks an implementation from the sum of its first two int
 * arguments. refreshImpl walks the stored list and counts modifiers of the four known kinds whose
 * value is unset, zero or false. It then posts a SimulatorInputEvent on the default EventBus,
 * using the true-flagged constructor only when that count equals the list size. Until setModifiers
 * runs, refresh walks the empty list created in the constructor.
 */
package com.velberen.credittracker.improve.simulator.data;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.improve.simulator.util.SimulatorInputEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class SimulatorViewHolder extends RecyclerView.ViewHolder {
    /**
     * stateA and stateB are static, so every holder instance shares and updates them.
     */
    private static int stateA = 1;
    private static int stateB;
    /**
     * Holds the empty list from the constructor until setModifiers replaces it with the list
     * object it is given.
     */
    private List<SimulatorModifier> modifiers;

    public SimulatorViewHolder(View itemView) {
        super(itemView);

        modifiers = new ArrayList<>();
    }

    public final void setModifiers(final List<SimulatorModifier> modifiers) {
        // The keys -1508746395 and 1508746395 sum to 0, which makes dispatch choose
        // setModifiersImpl; the identity hash in the third slot does not affect the choice.
        dispatch(new Object[]{this, modifiers}, -1508746395, 1508746395,
                System.identityHashCode(this));
    }

    public final void refresh() {
        // The keys 563190132 and -563190131 sum to 1, the only sum that selects refreshImpl.
        dispatch(new Object[]{this}, 563190132, -563190131,
                System.identityHashCode(this));
    }

    /**
     * The expression reduces to i + i2 with int wraparound: checked bit by bit, its terms give 193
     * times the sum minus 192 times the same sum, and i3 cancels out. So any call whose first two
     * ints sum to 1 runs refreshImpl, and every other sum runs setModifiersImpl, which casts
     * objArr[1] to a List.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int i4 = ~i3;
        int i5 = ~i;
        int i6 = ~i2;
        int i7 = i5 | i6;
        int i8 = i4 | i6;
        return i * 193 + i2 * 193 + (~(i5 | i2) | i4) * -192 + (~i8 | ~i7) * -384
                + (~(i | i2 | i3) | (~(i8 | i) | ~(i7 | i3))) * 192 != 1 ? setModifiersImpl(objArr)
                : refreshImpl(objArr);
    }

    private static Object setModifiersImpl(Object[] objArr) {
        SimulatorViewHolder simulatorViewHolder = (SimulatorViewHolder) objArr[0];
        List list = (List) objArr[1];
        int i = 2 % 2;
        int i2 = stateB;
        int i3 = (i2 ^ 49) + ((i2 & 49) << 1);
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            simulatorViewHolder.modifiers = list;
            throw null;
        }
        // Stores the given list object itself, with no copy made here, so refresh reads whatever
        // that list holds when it runs.
        simulatorViewHolder.modifiers = list;
        return null;
    }

    /**
     * Counts the modifiers that hold no value and posts a {@link SimulatorInputEvent}, flagged when all of them do.
     */
    private static Object refreshImpl(Object[] objArr) {
        SimulatorViewHolder simulatorViewHolder = (SimulatorViewHolder) objArr[0];
        int i = 2 % 2;
        int i1 = stateB + 116;
        int i2 = ~i1 + (i1 << 1);
        stateA = i2 % 128;
        Iterator<SimulatorModifier> it;
        int count;
        // i2 works out to stateB + 115, so count starts at 1 when stateB is odd and at 0 when it
        // is even.
        if (i2 % 2 == 0) {
            it = simulatorViewHolder.modifiers.iterator();
            count = 1;
        } else {
            it = simulatorViewHolder.modifiers.iterator();
            count = 0;
        }
        int i3 = stateA;
        int i4 = ((i3 | 0x4d) << 1) - (i3 ^ 0x4d);
        stateB = i4 % 128;
        int i5 = i4 % 2;
        // Each modifier that no continue skips falls through to the increment below; classes other
        // than the four checked are always skipped, so they can never help the count reach the
        // list size.
        while (it.hasNext()) {
            int i6 = stateB;
            int i7 = i6 & 0x63;
            int i8 = -(-(i6 ^ 0x63 | i7));
            int i9 = (i7 & i8) + (i8 | i7);
            stateA = i9 % 128;
            int i10 = i9 % 2;
            SimulatorModifier next = it.next();
            if (next instanceof AmountTypeSimulatorModifier) {
                int i11 = stateB;
                int i12 = i11 & 0x31;
                int i13 = -(-(i11 ^ 0x31 | i12));
                int i14 = (i12 & i13) + (i13 | i12);
                stateA = i14 % 128;
                int i15 = i14 % 2;
                Object[] objArr2 = new Object[1];
                // An Amount modifier is counted only when its value is null.
                if ((Integer) AmountTypeSimulatorModifier.dispatch(objArr2, -1735881997, 1735881997,
                        System.identityHashCode(objArr2[0] = (AmountTypeSimulatorModifier) next)) != null) {
                    continue;
                }
            } else if (next instanceof DaysTypeSimulatorModifier) {
                int i11 = stateA;
                int i12 = (i11 | 0x23) << 1;
                int i13 = -(~i11 & 0x23 | i11 & ~0x23);
                int i14 = (i12 ^ i13) + ((i13 & i12) << 1);
                stateB = i14 % 128;
                if (i14 % 2 != 0) {
                    Object[] objArr3 = new Object[1];
                    Integer num = (Integer) DaysTypeSimulatorModifier.dispatch(objArr3, -1487596, 1487597,
                            System.identityHashCode(objArr3[0] = (DaysTypeSimulatorModifier) next));
                    throw null;
                }
                // A Days modifier is counted when its value is null or 0; it is skipped only for a
                // non-null, non-zero value, which takes a second dispatch to read as an int.
                Object[] objArr3 = new Object[1];
                DaysTypeSimulatorModifier daysTypeSimulatorModifier = (DaysTypeSimulatorModifier) next;
                objArr3[0] = daysTypeSimulatorModifier;
                if ((Integer) DaysTypeSimulatorModifier.dispatch(objArr3, -1487596, 1487597,
                        System.identityHashCode(daysTypeSimulatorModifier)) != null) {
                    if (((Integer) DaysTypeSimulatorModifier.dispatch(new Object[]{daysTypeSimulatorModifier},
                            -1487596, 1487597, System.identityHashCode(daysTypeSimulatorModifier))).intValue() != 0) {
                        continue;
                    }
                    int i15 = stateA + 17;
                    stateB = i15 % 128;
                    int i16 = i15 % 2;
                }
            } else if (next instanceof BooleanTypeSimulatorModifier) {
                int i11 = stateB;
                int i12 = (i11 & ~0x1d | ~i11 & 0x1d) - ~((i11 & 0x1d) << 1) - 1;
                stateA = i12 % 128;
                int i13 = i12 % 2;
                Object[] objArr4 = new Object[1];
                // A Boolean modifier is counted when its value is false; the result is unboxed, so
                // a null value throws.
                if ((Boolean) BooleanTypeSimulatorModifier.dispatch(objArr4, -2141736561, 2141736561,
                        System.identityHashCode(objArr4[0] = (BooleanTypeSimulatorModifier) next))) {
                    continue;
                }
                int i14 = stateB;
                int i15 = (i14 & 0x6c) + (i14 | 0x6c) - 1;
                stateA = i15 % 128;
                if (i15 % 2 == 0) {
                    int i16 = 3 / 5;
                }
            } else {
                if (!(next instanceof MonthsTypeSimulatorModifier)) {
                    continue;
                }
                int i11 = stateB;
                int i12 = (i11 ^ 0x5b | i11 & 0x5b) << 1;
                int i13 = -(~i11 & 0x5b | i11 & ~0x5b);
                int i14 = (i12 ^ i13) + ((i13 & i12) << 1);
                stateA = i14 % 128;
                int i15 = i14 % 2;
                Object[] objArr5 = new Object[1];
                MonthsTypeSimulatorModifier monthsTypeSimulatorModifier = (MonthsTypeSimulatorModifier) next;
                objArr5[0] = monthsTypeSimulatorModifier;
                // Months follows the same rule as Days: null or 0 is counted, and anything else is
                // skipped.
                if ((Integer) MonthsTypeSimulatorModifier.dispatch(objArr5, -1208924179, 1208924179,
                        System.identityHashCode(monthsTypeSimulatorModifier)) != null) {
                    int i16 = stateB;
                    int i17 = i16 & 0x2f;
                    int i18 = (i16 ^ 0x2f | i17) << 1;
                    int i19 = -((i16 | 0x2f) & ~i17);
                    int i20 = ((i18 | i19) << 1) - (i19 ^ i18);
                    stateA = i20 % 128;
                    if (i20 % 2 == 0) {
                        ((Integer) MonthsTypeSimulatorModifier.dispatch(new Object[]{monthsTypeSimulatorModifier},
                                -1208924179, 1208924179, System.identityHashCode(monthsTypeSimulatorModifier)))
                                .intValue();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (((Integer) MonthsTypeSimulatorModifier.dispatch(new Object[]{monthsTypeSimulatorModifier},
                            -1208924179, 1208924179, System.identityHashCode(monthsTypeSimulatorModifier)))
                            .intValue() != 0) {
                        continue;
                    }
                    int i21 = stateB;
                    int i22 = ((i21 | 0x41) << 1) - (i21 ^ 0x41);
                    stateA = i22 % 128;
                    int i23 = i22 % 2;
                }
            }
            // Bitwise form of count + 1: i12 is 2 * (count | 1), i13 is -(count ^ 1), and their
            // sum is count + 1; for count 3 that is 6 - 2 = 4.
            int i11 = count & 1;
            int i12 = (count ^ 1 | i11) << 1;
            int i13 = -((count | 1) & ~i11);
            count = (i13 | i12) + (i12 & i13);
            int i14 = stateB + 89;
            stateA = i14 % 128;
            if (i14 % 2 == 0) {
                int i15 = 2 / 4;
            }
        }
        // Compared against the current list size, so a single skipped modifier, including one of
        // another class, sends the no-argument event instead.
        if (count == simulatorViewHolder.modifiers.size()) {
            // Delivered to whatever subscribers are registered on the default EventBus at this
            // moment; each call that reaches the end posts exactly one event.
            EventBus.getDefault().post(new SimulatorInputEvent(true));
            int i6 = stateA;
            int i7 = ((i6 | 9) << 1) - (i6 ^ 9);
            stateB = i7 % 128;
            if (i7 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        EventBus.getDefault().post(new SimulatorInputEvent());
        int i6 = stateB;
        int i7 = ((i6 | 0x3d) << 1) - ~-(~i6 & 0x3d | i6 & ~0x3d) - 1;
        stateA = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 13 / 0;
        }
        return null;
    }
}
