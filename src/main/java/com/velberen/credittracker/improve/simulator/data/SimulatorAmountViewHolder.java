/*
 * Holds a SimulatorAmountView together with the SimulatorAmountTextWatcher it creates and installs
 * on that view. bind and clear both go through the static dispatch, which evaluates an arithmetic
 * and bitwise expression of its three ints and runs bindModifier when the result is exactly 1,
 * applyMargins otherwise. bindModifier hands an AmountTypeSimulatorModifier and the adapter's
 * modifier list to the watcher and the view; applyMargins sets the view's bottom margin from a
 * dimension resource.
 */
package com.velberen.credittracker.improve.simulator.data;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.improve.simulator.data.adapter.SimulatorRecyclerAdapter;
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorAmountView;

public class SimulatorAmountViewHolder extends SimulatorViewHolder {
    private static int counterA = 1;
    private static int counterB;
    private final SimulatorAmountView amountView;
    /**
     * One watcher per holder, created once and reused across binds; only the modifiers it holds
     * change.
     */
    private final SimulatorAmountTextWatcher textWatcher;

    // Selects the margin or the bind implementation from the given selector values
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notSecond = ~second;
        // The selectors must route to a method matching the array layout: bindModifier reads three
        // entries, applyMargins only the holder in entry 0.
        return first * -103 + second * -103 + (~(~first | notSecond) | ~(notSecond | third)) * 104
                + ~(second | (~third | first)) * -104 + (first | third) * 104 != 1
                ? applyMargins(args) : bindModifier(args);
    }

    public SimulatorAmountViewHolder(SimulatorAmountView itemView) {
        super(itemView);

        this.amountView = itemView;
        this.textWatcher = new SimulatorAmountTextWatcher();
        itemView.setTextWatcher(this.textWatcher);
    }

    private static Object bindModifier(Object[] args) {
        SimulatorAmountViewHolder holder = (SimulatorAmountViewHolder) args[0];
        SimulatorModifier modifier = (SimulatorModifier) args[1];
        SimulatorRecyclerAdapter adapter = (SimulatorRecyclerAdapter) args[2];
        int i = 2 % 2;
        int i1 = counterA + 121;
        int i2 = i1 % 128;
        counterB = i2;
        int i3 = i1 % 2;
        // Any other modifier type is ignored, leaving the watcher and view with whatever an
        // earlier bind gave them.
        if (modifier instanceof AmountTypeSimulatorModifier) {
            int i4 = i2 & 0x61;
            int i5 = (i2 | 0x61) & ~i4;
            int i6 = i4 << 1;
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            counterA = i7 % 128;
            AmountTypeSimulatorModifier amountModifier;
            if (i7 % 2 == 0) {
                amountModifier = (AmountTypeSimulatorModifier) modifier;
                holder.textWatcher.setAmountModifier(amountModifier);
                int i8 = 11 / 0;
            } else {
                amountModifier = (AmountTypeSimulatorModifier) modifier;
                holder.textWatcher.setAmountModifier(amountModifier);
            }
            int i8 = counterA;
            int i9 = (i8 ^ 0x70) + ((i8 & 0x70) << 1);
            int i10 = ~i9 + (i9 << 1);
            counterB = i10 % 128;
            if (i10 % 2 != 0) {
                holder.textWatcher.setModifiers(adapter.getModifiers());
                throw null;
            }
            // The whole adapter list is passed so the watcher's empty-field check can see sibling
            // modifiers.
            holder.textWatcher.setModifiers(adapter.getModifiers());
            holder.amountView.setModifier(amountModifier);
            int i11 = counterA;
            int i12 = (i11 & 0xb) + (i11 | 0xb);
            counterB = i12 % 128;
            int i13 = i12 % 2;
        }
        int i4 = counterB + 85;
        counterA = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object applyMargins(Object[] args) {
        SimulatorAmountViewHolder holder = (SimulatorAmountViewHolder) args[0];
        int i = 2 % 2;
        int i1 = counterB;
        int i2 = i1 & 3;
        int i3 = (i1 | 3) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = (i3 & i4) + (i3 | i4);
        counterA = i5 % 128;
        ViewGroup.MarginLayoutParams layoutParams;
        int leftMargin;
        // The left margin becomes 1 or 0 depending on the parity of the counter sum; top and right
        // stay 0.
        if (i5 % 2 == 0) {
            layoutParams = (RecyclerView.LayoutParams) holder.amountView.getLayoutParams();
            leftMargin = 1;
        } else {
            layoutParams = (RecyclerView.LayoutParams) holder.amountView.getLayoutParams();
            leftMargin = 0;
        }
        int i7 = counterB + 63;
        counterA = i7 % 128;
        int i8 = i7 % 2;
        // getDimension returns pixels as a float and the int cast drops the fraction, so 12.75
        // becomes a 12 pixel bottom margin.
        float dimension = holder.amountView.getContext().getResources()
                .getDimension(R.dimen.MediaDescriptionCompatApi23Builder);
        int i9 = counterA;
        int i10 = (i9 & 0x37) + (i9 | 0x37);
        counterB = i10 % 128;
        int i11 = i10 % 2;
        layoutParams.setMargins(leftMargin, 0, 0, (int) dimension);
        // Setting the params back on the view makes it lay out again with the new margins.
        holder.amountView.setLayoutParams(layoutParams);
        int i12 = counterB;
        int i13 = (i12 & 0x5b) - ~-(-(i12 | 0x5b)) - 1;
        counterA = i13 % 128;
        int i14 = i13 % 2;
        return null;
    }

    public final void clear() {
        // Passes only the holder; the modifier and adapter entries that bindModifier reads are
        // absent from this array.
        dispatch(new Object[]{this}, -1388583579, 1388583579, System.identityHashCode(this));
    }

    public final void bind(SimulatorModifier modifier, SimulatorRecyclerAdapter adapter) {
        dispatch(new Object[]{this, modifier, adapter}, 1926674834, -1926674833,
                System.identityHashCode(this));
    }
}
