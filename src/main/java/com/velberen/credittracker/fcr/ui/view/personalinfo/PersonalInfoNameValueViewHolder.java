/*
 * Shows one label/value pair of personal information in a RecyclerView row and opens a definitions
 * screen when the value is tapped. Any of three row layouts can back the holder. Each constructor
 * takes the label, value and divider views from its binding and puts the same click listener on
 * the value view. bind and that listener both go through invokeAction, which sends the call to
 * bindImpl or onRowClickImpl. bindImpl stores the row, and the click path reads that stored row,
 * so a tap acts on whatever row was bound last.
 */
package com.velberen.credittracker.fcr.ui.view.personalinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.RowPersonalInfoHeaderBinding;
import com.velberen.credittracker.databinding.RowPersonalInfoTwoColBinding;
import com.velberen.credittracker.databinding.RowPersonalInfoTwoRowBinding;
import com.velberen.credittracker.fcr.data.personalinfo.BasePersonalInfoRow;
import com.velberen.credittracker.fcr.data.personalinfo.PersonalInfoRow;
import com.velberen.credittracker.fcr.ui.FCRDefinitionsActivity;
import com.velberen.credittracker.shared.util.Utils;

public class PersonalInfoNameValueViewHolder extends RecyclerView.ViewHolder {
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * bind shows or hides this view according to the row's isEnabled flag.
     */
    private View dividerView;
    private TextView labelView;
    /**
     * The row from the latest bind, null before the first bind or after binding null; the click
     * path reads this field rather than taking a row argument.
     */
    private PersonalInfoRow row;
    private TextView valueView;

    // Routes to the bind or the click implementation depending on the three keys.
    public static Object invokeAction(Object[] args, int i, int i1, int i2) {
        // The whole expression reduces to i + i1, wrapping as int, and the third key cancels out.
        // bind passes 2015593198 and -2015593197, which sum to 1, so it reaches bindImpl.
        // onRowClick and the click listener pass -849428575 and 849428575, which sum to 0, so they
        // reach onRowClickImpl. Any new caller must pick keys whose sum selects the intended
        // branch.
        int i3 = ~i;
        int i4 = ~i1;
        int i5 = i3 | i4;
        return i * -344 + i1 * -344 + (~i5 | ~(i3 | i2)) * 345 + (~(i | i4) | ~(i3 | ~i2)) * 345 + ~(i5 | i2) * 345 != 1
                ? onRowClickImpl(args) : bindImpl(args);
    }

    /**
     * Header layout: only the value view gets the listener, so only taps on it reach
     * onRowClickImpl through this holder.
     */
    public PersonalInfoNameValueViewHolder(RowPersonalInfoHeaderBinding rowPersonalInfoHeaderBinding) {
        super(rowPersonalInfoHeaderBinding.getRoot());
        this.labelView = rowPersonalInfoHeaderBinding.nameView;
        this.valueView = rowPersonalInfoHeaderBinding.valueView;
        this.valueView.setOnClickListener(new PersonalInfoNameValueViewHolder$$ExternalSyntheticLambda0(this));
        this.dividerView = rowPersonalInfoHeaderBinding.divider.getRoot();
    }

    /**
     * Two-column layout, wired the same way, with the divider taken from the root of the included
     * divider binding.
     */
    public PersonalInfoNameValueViewHolder(RowPersonalInfoTwoColBinding rowPersonalInfoTwoColBinding) {
        super(rowPersonalInfoTwoColBinding.getRoot());
        this.labelView = rowPersonalInfoTwoColBinding.labelText;
        this.valueView = rowPersonalInfoTwoColBinding.valueText;
        this.valueView.setOnClickListener(new PersonalInfoNameValueViewHolder$$ExternalSyntheticLambda0(this));
        this.dividerView = rowPersonalInfoTwoColBinding.includedDivider.getRoot();
    }

    public PersonalInfoNameValueViewHolder(RowPersonalInfoTwoRowBinding rowPersonalInfoTwoRowBinding) {
        super(rowPersonalInfoTwoRowBinding.getRoot());
        this.labelView = rowPersonalInfoTwoRowBinding.firstTextView;
        this.valueView = rowPersonalInfoTwoRowBinding.secondTextView;
        this.valueView.setOnClickListener(new PersonalInfoNameValueViewHolder$$ExternalSyntheticLambda0(this));
        this.dividerView = rowPersonalInfoTwoRowBinding.dividerBinding.getRoot();
    }

    /**
     * Unpacks holder, context and row in the order bind packs them.
     */
    private static Object bindImpl(Object[] args) {
        PersonalInfoNameValueViewHolder holder = (PersonalInfoNameValueViewHolder) args[0];
        Context context = (Context) args[1];
        PersonalInfoRow personalInfoRow = (PersonalInfoRow) args[2];
        int i = 2 % 2;
        int i1 = branchSeed;
        int i2 = (i1 ^ 0x70) + ((i1 & 0x70) << 1);
        int i3 = ~i2 + (i2 << 1);
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            holder.row = personalInfoRow;
            ((Object) null).hashCode();
            throw null;
        }
        // The row is stored before the null check, so binding null also clears what a later tap
        // reads.
        holder.row = personalInfoRow;
        if (personalInfoRow != null) {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.valueView.setVisibility(View.VISIBLE);
            i1 += 41;
            branchState = i1 % 128;
            int i4 = i1 % 2;
            // The key pair picks which string invokeGetter returns; this one is also passed as the
            // label argument to FCRDefinitionsActivity.launch on a tap.
            String label = (String) PersonalInfoRow.invokeGetter(new Object[]{personalInfoRow}, -588728237, 588728237,
                    System.identityHashCode(personalInfoRow));
            // holder.row was just set to personalInfoRow, so both getters read the same row.
            String value = (String) PersonalInfoRow.invokeGetter(new Object[]{holder.row}, -152356905, 152356908,
                    System.identityHashCode(holder.row));
            int i5 = branchSeed;
            int i6 = i5 & 0x2b;
            int i7 = i5 | 0x2b;
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            branchState = i8 % 128;
            if (i8 % 2 != 0) {
                holder.labelView.setText(label);
                TextView textView = holder.valueView;
                throw null;
            }
            holder.labelView.setText(label);
            TextView textView = holder.valueView;
            int i9 = branchSeed;
            int i10 = i9 & 0x67;
            int i11 = i10 - ~(i9 ^ 0x67 | i10) - 1;
            branchState = i11 % 128;
            if (i11 % 2 == 0) {
                textView.setText(value);
                // Values that have a definition get the link colour.
                setColor: {
                    Object[] definitionArgs = {holder.row};
                    // This is the same string onRowClickImpl checks before launching. The link
                    // colour therefore marks values that open the definitions screen, except
                    // placeholder values, which keep the default colour but still launch on a tap.
                    if (!TextUtils.isEmpty((String) PersonalInfoRow.invokeGetter(definitionArgs, -1900893975, 1900893980,
                            System.identityHashCode(holder.row)))) {
                        int i12 = branchSeed;
                        int i13 = (i12 | 0x2f) << 1;
                        int i14 = -(~i12 & 0x2f | i12 & ~0x2f);
                        int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
                        branchState = i15 % 128;
                        if (i15 % 2 != 0) {
                            Utils.isPlaceholderValue(context, value);
                            throw null;
                        }
                        // A value that Utils.isPlaceholderValue flags falls through to the default
                        // colour, even when a definition exists.
                        if (!Utils.isPlaceholderValue(context, value)) {
                            int i16 = branchSeed;
                            int i17 = (i16 & 0x27) + (i16 | 0x27);
                            branchState = i17 % 128;
                            if (i17 % 2 != 0) {
                                holder.valueView.setTextColor(ContextCompat.getColor(context, R.color.definitionLink));
                                int i18 = 10 / 0;
                                break setColor;
                            }
                            holder.valueView.setTextColor(ContextCompat.getColor(context, R.color.definitionLink));
                            break setColor;
                        }
                    }
                    // Every non-null bind sets the colour to either the link or the default
                    // colour, so a recycled holder never keeps the previous row's link colour.
                    holder.valueView.setTextColor(ContextCompat.getColor(context, R.color.defaultText));
                    int i12 = branchState;
                    int i13 = i12 & 9;
                    int i14 = -(-(i12 | 9));
                    int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
                    branchSeed = i15 % 128;
                    int i16 = i15 % 2;
                }
                // When the flag is false the divider is VISIBLE. Otherwise it is INVISIBLE, which
                // hides it but keeps its layout space so row heights stay uniform.
                if (!personalInfoRow.isEnabled()) {
                    holder.dividerView.setVisibility(View.VISIBLE);
                    int i12 = branchSeed;
                    int i13 = i12 ^ 0x47;
                    int i14 = (i12 & 0x47 | i13) << 1;
                    int i15 = -i13;
                    int i16 = ((i14 | i15) << 1) - (i14 ^ i15);
                    branchState = i16 % 128;
                    int i17 = i16 % 2;
                    return null;
                }
                int i12 = branchState;
                int i13 = i12 & 0x29;
                int i14 = -(-(i12 ^ 0x29 | i13));
                int i15 = (i13 & i14) + (i14 | i13);
                branchSeed = i15 % 128;
                int i16 = i15 % 2;
                holder.dividerView.setVisibility(View.INVISIBLE);
                int i17 = branchSeed;
                int i18 = (i17 & 0x4b) + (i17 | 0x4b);
                branchState = i18 % 128;
                int i19 = i18 % 2;
                return null;
            }
            textView.setText(value);
            Object[] definitionArgs = {holder.row};
            TextUtils.isEmpty((String) PersonalInfoRow.invokeGetter(definitionArgs, -1900893975, 1900893980,
                    System.identityHashCode(holder.row)));
            ((Object) null).hashCode();
            throw null;
        }
        // A null row hides label and value (GONE) and leaves divider visibility untouched.
        // The non-null path makes them VISIBLE again when the holder is reused.
        holder.labelView.setVisibility(View.GONE);
        holder.valueView.setVisibility(View.GONE);
        int i4 = branchSeed + 47;
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 87 / 0;
        }
        return null;
    }

    /**
     * Runs on a tap of the value view. It does nothing unless the bound row's definition string is
     * non-empty. When that string is non-empty, it reads three strings from the row and starts
     * FCRDefinitionsActivity.
     */
    private static Object onRowClickImpl(Object[] args) {
        Object[] definitionArgs = new Object[1];
        PersonalInfoNameValueViewHolder holder = (PersonalInfoNameValueViewHolder) args[0];
        View view = (View) args[1];
        int i = 2 % 2;
        int i1 = branchSeed;
        int i2 = i1 & ~0x4f | ~i1 & 0x4f;
        int i3 = (i1 & 0x4f) << 1;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        branchState = i4 % 128;
        int i5 = i4 % 2;
        // Reads holder.row, so the result depends on the last bind; after binding null, the getter
        // receives null.
        definitionArgs[0] = holder.row;
        if (!TextUtils.isEmpty((String) PersonalInfoRow.invokeGetter(definitionArgs, -1900893975, 1900893980,
                System.identityHashCode(holder.row)))) {
            int i6 = branchSeed;
            int i7 = ((i6 ^ 0x71 | i6 & 0x71) << 1) - (~i6 & 0x71 | i6 & ~0x71);
            branchState = i7 % 128;
            int i8 = i7 % 2;
            // The holder keeps no context of its own, so the context comes from the tapped view.
            Context context = view.getContext();
            String label = (String) PersonalInfoRow.invokeGetter(new Object[]{holder.row}, -588728237, 588728237,
                    System.identityHashCode(holder.row));
            int i9 = branchSeed;
            int i10 = i9 & 0x6d;
            int i11 = (i9 | 0x6d) & ~i10;
            int i12 = -(-(i10 << 1));
            int i13 = (i11 ^ i12) + ((i11 & i12) << 1);
            branchState = i13 % 128;
            String definition;
            PersonalInfoRow personalInfoRow;
            if (i13 % 2 != 0) {
                definition = (String) PersonalInfoRow.invokeGetter(new Object[]{holder.row}, -1900893975, 1900893980,
                        System.identityHashCode(holder.row));
                personalInfoRow = holder.row;
                int i14 = 36 / 0;
            } else {
                definition = (String) PersonalInfoRow.invokeGetter(new Object[]{holder.row}, -1900893975, 1900893980,
                        System.identityHashCode(holder.row));
                personalInfoRow = holder.row;
            }
            // A third string, read with keys 160265767 and -160265765, which launch receives as
            // its last argument.
            String extraText = (String) PersonalInfoRow.invokeGetter(new Object[]{personalInfoRow}, 160265767, -160265765,
                    System.identityHashCode(personalInfoRow));
            int i14 = branchState + 17;
            branchSeed = i14 % 128;
            int i15 = i14 % 2;
            // On this path, launch receives null as its second argument; label and definition
            // follow as the third and fourth arguments.
            FCRDefinitionsActivity.launch(context, null, label, definition, extraText);
            int i16 = branchState;
            int i17 = (i16 & 0x3b) + (i16 | 0x3b);
            branchSeed = i17 % 128;
            int i18 = i17 % 2;
        }
        int i6 = branchSeed;
        int i7 = i6 | 0xf;
        int i8 = i7 << 1;
        int i9 = -(~(i6 & 0xf) & i7);
        int i10 = (i8 & i9) + (i9 | i8);
        branchState = i10 % 128;
        if (i10 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Packs this, context and row in the order bindImpl unpacks them; on a non-null row, context
     * is used for both colour lookups and the placeholder check.
     */
    public final void bind(Context context, PersonalInfoRow personalInfoRow) {
        invokeAction(new Object[]{this, context, personalInfoRow}, 2015593198, -2015593197,
                System.identityHashCode(this));
    }

    /**
     * Takes the same path as a tap on the value view; view supplies the context for the launched
     * screen.
     */
    public final void onRowClick(View view) {
        invokeAction(new Object[]{this, view}, -849428575, 849428575, System.identityHashCode(this));
    }
}
