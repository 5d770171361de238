/*
 * Shows a section title in the personal-info list. The constructor keeps the binding's
 * sectionTitle view. setTitle passes this and the string through invokeSetTitle, which ignores its
 * int keys, to setTitleImpl, which sets the text.
 */
package com.velberen.credittracker.fcr.ui.view.personalinfo;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.databinding.RowPersonalInfoSectionHeaderBinding;

public class PersonalInfoSectionHeaderViewHolder extends RecyclerView.ViewHolder {
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * The only view this holder touches; each setTitle call replaces its text, so a recycled
     * holder shows only the latest title.
     */
    private TextView titleView;

    public static Object invokeSetTitle(Object[] args, int i, int i1, int i2) {
        return setTitleImpl(args);
    }

    public PersonalInfoSectionHeaderViewHolder(RowPersonalInfoSectionHeaderBinding rowPersonalInfoSectionHeaderBinding) {
        super(rowPersonalInfoSectionHeaderBinding.getRoot());
        this.titleView = rowPersonalInfoSectionHeaderBinding.sectionTitle;
    }

    private static Object setTitleImpl(Object[] args) {
        PersonalInfoSectionHeaderViewHolder personalInfoSectionHeaderViewHolder = (PersonalInfoSectionHeaderViewHolder) args[0];
        // The cast fails for a non-String; null passes it and goes straight to setText.
        String str = (String) args[1];
        int i = 2 % 2;
        int i1 = branchSeed;
        int i2 = (i1 ^ 2) + ((i1 & 2) << 1);
        int i3 = ~i2 + (i2 << 1);
        branchState = i3 % 128;
        int i4 = i3 % 2;
        personalInfoSectionHeaderViewHolder.titleView.setText(str);
        int i5 = branchState;
        int i6 = ((i5 | 0x29) << 1) - (i5 ^ 0x29);
        branchSeed = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    public final void setTitle(String str) {
        invokeSetTitle(new Object[]{this, str}, 1700508913, -1700508913, System.identityHashCode(this));
    }
}
