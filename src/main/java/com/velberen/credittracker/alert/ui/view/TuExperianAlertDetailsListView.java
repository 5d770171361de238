/*
 * Builds the alert details screen as a vertical list of child views. bind hands itself and an
 * AlertDetailViewModel through dispatch to bindModel. bindModel appends one
 * TuExperianAlertDetailsListItem per label/value entry from the model, then an optional HTML note,
 * then an optional message whose link phrases are clickable through
 * TuExperianAlertDetailsListView$1. The static counters branchState and branchSeed are shared by
 * all instances; each update reduces to adding a constant and keeping the result mod 128, and the
 * parity of the sum selects between paths.
 */
package com.velberen.credittracker.alert.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.data.AlertDetailViewModel;
import com.velberen.credittracker.databinding.TuExperianAlertDetailsListViewBinding;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.LinkifiedTextBuilder;

import java.util.Iterator;
import java.util.Map;

/**
 * A LinearLayout that owns the rows it adds and only ever appends them.
 */
public class TuExperianAlertDetailsListView extends LinearLayout {
    // Branch counters mixed on every call.
    private static int branchState = 1;
    /**
     * Starts at 0; bindModel and onFinishInflate read it and overwrite it with values in 0..127.
     */
    private static int branchSeed;

    // Entry point that routes the packed arguments to bindModel.
    public static Object dispatch(Object[] args, int methodKey, int methodSalt, int hash) {
        // Only args is used; it must hold the view at index 0 and the model at index 1, and the
        // three numeric arguments are ignored.
        return bindModel(args);
    }

    public TuExperianAlertDetailsListView(Context context) {
        super(context);
        // Inflates the generated binding layout with this view as its parent.
        TuExperianAlertDetailsListViewBinding tuExperianAlertDetailsListViewBinding = TuExperianAlertDetailsListViewBinding.inflate(
                LayoutInflater.from(context), this);
        // The inflater does not call onFinishInflate for a view built in code, so it is called
        // here to run the same step as XML inflation.
        onFinishInflate();
    }

    /**
     * The XML constructors skip the binding inflation; their children come from the layout that
     * declares this view.
     */
    public TuExperianAlertDetailsListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TuExperianAlertDetailsListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void onFinishInflate() {
        int i = 2 % 2;
        int seed = branchSeed;
        // (seed & 0x1a) + (seed | 0x1a) equals seed + 26, so i1 is seed + 25. With seed 0,
        // branchState becomes 25 and i2 is 1.
        int i1 = (seed & 0x1a) + (seed | 0x1a) - 1;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        super.onFinishInflate();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The seed plus 55, kept mod 128; only its parity matters for the branch below.
        int i3 = branchSeed + 55;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    private static Object bindModel(Object[] args) {
        // The casts throw ClassCastException if dispatch was given arguments in another order or
        // of other types.
        TuExperianAlertDetailsListView view = (TuExperianAlertDetailsListView) args[0];
        Object[] modelArgs = new Object[1];
        AlertDetailViewModel alertDetailViewModel = (AlertDetailViewModel) args[1];
        modelArgs[0] = alertDetailViewModel;
        int i = 2 % 2;
        // The bitwise steps reduce to seed + 3. For example, with seed 0, (0 | 3) << 1 = 6 and -(0
        // ^ 3) = -3, giving 3.
        int seed = branchSeed;
        int i1 = seed | 3;
        int i2 = i1 << 1;
        int i3 = -(~(seed & 3) & i1);
        int i4 = (i2 & i3) + (i3 | i2);
        branchState = i4 % 128;
        int i5 = i4 % 2;
        // The model's dispatch returns a Map whose keys are string resource ids (Integer) and
        // whose values are display strings. Rows appear in the map iterator's order.
        Iterator it = ((Map) AlertDetailViewModel.dispatch(modelArgs, 1811126414, -1811126412,
                System.identityHashCode(alertDetailViewModel))).entrySet().iterator();
        int i6 = branchSeed + 55;
        int i7 = i6 % 128;
        branchState = i7;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // (i7 & 0x2c) + (i7 | 0x2c) - 1 is i7 + 43.
        int i8 = (i7 & 0x2c) + (i7 | 0x2c) - 1;
        branchSeed = i8 % 128;
        int i9 = i8 % 2;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Each entry gets a fresh list item created with this view's context.
            TuExperianAlertDetailsListItem tuExperianAlertDetailsListItem = new TuExperianAlertDetailsListItem(view.getContext());
            int seed1 = branchSeed;
            // Subtracting ~(-(x)) - 1 is the same as adding x, so this is seed1 + 67, as in the
            // other counter updates.
            int i10 = (seed1 & 0x43) - ~-(-(seed1 | 0x43)) - 1;
            branchState = i10 % 128;
            Resources resources;
            Number key;
            if (i10 % 2 == 0) {
                resources = view.getResources();
                key = (Integer) entry.getKey();
                int i11 = 67 / 0;
            } else {
                resources = view.getResources();
                key = (Integer) entry.getKey();
            }
            // These masks reduce to branchState + 95. The same pattern gives +59 after reading the
            // entry and +121 after adding the row.
            int i11 = branchState;
            int i12 = i11 & 0x5f;
            int i13 = (i11 | 0x5f) & ~i12;
            int i14 = -(-(i12 << 1));
            int i15 = (i13 & i14) + (i13 | i14);
            branchSeed = i15 % 128;
            int i16 = i15 % 2;
            // The key is unboxed here, so a null key throws NullPointerException, and an unknown
            // id throws Resources.NotFoundException.
            String label = resources.getString(key.intValue());
            String value = (String) entry.getValue();
            int i17 = branchState;
            int i18 = i17 & 0x3b;
            int i19 = i17 ^ 0x3b | i18;
            int i20 = (i18 ^ i19) + ((i19 & i18) << 1);
            branchSeed = i20 % 128;
            int i21 = i20 % 2;
            // The label comes from the resource and the value is the raw map string. The row is
            // appended after any rows already present.
            tuExperianAlertDetailsListItem.setKeyValue(label, value);
            view.addView(tuExperianAlertDetailsListItem);
            int seed2 = branchSeed;
            int i22 = (seed2 ^ 0x79) + ((seed2 & 0x79) << 1);
            branchState = i22 % 128;
            int i23 = i22 % 2;
        }
        // TextUtils.isEmpty is true for both null and "", so the note view is added only when
        // there is actual text.
        if (!TextUtils.isEmpty(alertDetailViewModel.getDetailText())) {
            TextView textView = new TextView(view.getContext());
            int textAppearance = R.style.AlertDetailsNoteText;
            int seed1 = branchSeed;
            // ((a | b) << 1) - (a ^ b) equals a + b, so this is seed1 + 101.
            int i11 = ((seed1 | 0x65) << 1) - (seed1 ^ 0x65);
            branchState = i11 % 128;
            int textColor;
            if (i11 % 2 == 0) {
                TextViewCompat.setTextAppearance(textView, textAppearance);
                textColor = view.getResources().getColor(R.color.alert_details_text);
                int i12 = 68 / 0;
            } else {
                TextViewCompat.setTextAppearance(textView, textAppearance);
                textColor = view.getResources().getColor(R.color.alert_details_text);
            }
            textView.setTextColor(textColor);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            int i12 = branchSeed + 15;
            branchState = i12 % 128;
            if (i12 % 2 == 0) {
                view.getResources().getDimensionPixelSize(R.dimen.alert_details_margin);
                view.getResources();
                throw null;
            }
            int dimensionPixelSize = view.getResources().getDimensionPixelSize(R.dimen.alert_details_margin);
            int dimensionPixelSize1 = view.getResources().getDimensionPixelSize(R.dimen.alert_details_margin);
            int dimensionPixelSize2 = view.getResources().getDimensionPixelSize(R.dimen.alert_details_margin);
            int i13 = branchState;
            int i14 = (~i13 & 0x65 | i13 & ~0x65) + ((0x65 & i13) << 1);
            branchSeed = i14 % 128;
            int i15 = i14 % 2;
            // The note gets the standard margin on the left, top and right, and no bottom margin.
            layoutParams.setMargins(dimensionPixelSize, dimensionPixelSize1, dimensionPixelSize2, 0);
            int seed2 = branchSeed;
            int i16 = (seed2 & 5) - ~-(-(seed2 | 5)) - 1;
            branchState = i16 % 128;
            if (i16 % 2 == 0) {
                textView.setLayoutParams(layoutParams);
                textView.setText(Html.fromHtml(alertDetailViewModel.getDetailText()));
                throw null;
            }
            textView.setLayoutParams(layoutParams);
            // Html.fromHtml turns markup in the note into styled spans before display.
            textView.setText(Html.fromHtml(alertDetailViewModel.getDetailText()));
            view.addView(textView);
            int seed3 = branchSeed;
            int i17 = seed3 & 0x43;
            int i18 = i17 + (seed3 ^ 0x43 | i17);
            branchState = i18 % 128;
            int i19 = i18 % 2;
        }
        // 0 is never a valid resource id, so a model without a title skips the linked message
        // entirely.
        if (alertDetailViewModel.getTitleResId() != 0) {
            TextView textView2 = new TextView(view.getContext());
            TextViewCompat.setTextAppearance(textView2, R.style.AlertDetailsLinkText);
            textView2.setTextColor(view.getResources().getColor(R.color.alert_details_text));
            ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            int dimensionPixelSize = view.getResources().getDimensionPixelSize(R.dimen.alert_details_margin);
            Resources resources = view.getResources();
            int i10 = branchState;
            // (i10 & 0x25) + (i10 | 0x25) is branchState + 37.
            int i11 = i10 & 0x25;
            int i12 = -(-(i10 | 0x25));
            int i13 = (i11 & i12) + (i12 | i11);
            branchSeed = i13 % 128;
            int dimensionPixelSize1;
            int dimensionPixelSize2;
            int dimensionPixelSize3;
            if (i13 % 2 != 0) {
                dimensionPixelSize1 = resources.getDimensionPixelSize(R.dimen.alert_details_margin);
                dimensionPixelSize2 = view.getResources().getDimensionPixelSize(R.dimen.alert_details_margin);
                dimensionPixelSize3 = view.getResources().getDimensionPixelSize(R.dimen.alert_details_bottom_margin);
                int i14 = 75 / 0;
            } else {
                dimensionPixelSize1 = resources.getDimensionPixelSize(R.dimen.alert_details_margin);
                dimensionPixelSize2 = view.getResources().getDimensionPixelSize(R.dimen.alert_details_margin);
                dimensionPixelSize3 = view.getResources().getDimensionPixelSize(R.dimen.alert_details_bottom_margin);
            }
            // Unlike the note, this view also gets a bottom margin, taken from its own dimension.
            layoutParams2.setMargins(dimensionPixelSize, dimensionPixelSize1, dimensionPixelSize2, dimensionPixelSize3);
            textView2.setLayoutParams(layoutParams2);
            // The listener holds this view, so a link tap opens the educational screen from this
            // view's context.
            TuExperianAlertDetailsListView$1 listener = new TuExperianAlertDetailsListView$1(view);
            Context context = view.getContext();
            int identityHashCode = System.identityHashCode(view);
            int i14 = ~identityHashCode;
            int i15 = (~identityHashCode | identityHashCode) & i14;
            int i16 = 0xb7de8314 ^ i15;
            int i17 = i15 & 0xb7de8314;
            int i18 = ~(i17 & i16 | i16 ^ i17);
            int i19 = ~i18 & 0xa43a8338 | i18 & 0x5bc57cc7;
            int i20 = i18 & 0xa43a8338;
            int i21 = (i19 ^ i20 | i20 & i19) * -865;
            int i22 = 0x46c37356 & i21;
            int i23 = i21 ^ 0x46c37356 | i22;
            int i24 = ((i22 | i23) << 1) - (i22 ^ i23);
            int i25 = 0x48217ceb & identityHashCode;
            int i26 = ~i25 & (identityHashCode | 0x48217ceb);
            int i27 = -~(~(i26 & i25 | i26 ^ i25) * 865);
            int i28 = ((i24 | i27) << 1) - (i27 ^ i24);
            int i29 = 0xa43a8338 & i14;
            int i30 = ~(i29 | ~i29 & (0xa43a8338 | i14));
            int i31 = i14 & 0xb7de8314 | ~i14 & 0x48217ceb;
            int i32 = i14 & 0x48217ceb;
            int i33 = ~(i31 & i32 | i31 ^ i32);
            int i34 = ~i33 & i30 | ~i30 & i33;
            int i35 = i30 & i33;
            int i36 = ~i28 + (i28 << 1) + (i35 & i34 | i34 ^ i35) * 865;
            int identityHashCode1 = System.identityHashCode(view);
            int i37 = ~identityHashCode1;
            int i38 = (~(0xe29c57a4 ^ i37 | 0xe29c57a4 & i37) | 0x87b9ff95) * 519;
            int i39 = (0xe5fe3060 & i38) + (i38 | 0xe5fe3060);
            int i40 = 0xe29c57a4 ^ i37;
            int i41 = i37 & 0xe29c57a4;
            int i42 = i41 & i40 | i40 ^ i41;
            int i43 = i42 & 0x87b9ff95;
            int i44 = (i42 | 0x87b9ff95) & ~i43;
            int i45 = ~(i44 & i43 | i44 ^ i43);
            int i46 = 0x9ffbffdf & identityHashCode1;
            int i47 = ~i46 & (0x9ffbffdf | identityHashCode1);
            int i48 = ~(i47 & i46 | i47 ^ i46);
            int i49 = i45 ^ i48;
            int i50 = i48 & i45;
            int i51 = (i50 & i49 | i49 ^ i50) * -519;
            int i52 = (i39 ^ i51 | i39 & i51) << 1;
            int i53 = -(i51 & ~i39 | ~i51 & i39);
            int i54 = ((i52 | i53) << 1) - (i53 ^ i52);
            int i55 = 0x87b9ff95 & identityHashCode1;
            int i56 = (identityHashCode1 | 0x87b9ff95) & ~i55;
            int i57 = ~(i55 & i56 | i56 ^ i55);
            int i58 = ~i57 & 0x1d63a85b | 0xe29c57a4 & i57;
            int i59 = i57 & 0x1d63a85b;
            int i60 = -(-((i59 & i58 | i58 ^ i59) * 519));
            int i61 = i54 & i60;
            Context messageContext;
            int messageResId;
            Object[] formatArgs;
            // Both sides of this comparison are computed from the view's identity hash through
            // masks and multipliers, and the result decides how the format arguments are built.
            if (i36 > ((i54 ^ i60 | i61) << 1) - ((i60 | i54) & ~i61)) {
                messageContext = view.getContext();
                messageResId = alertDetailViewModel.getTitleResId();
                String note = alertDetailViewModel.getDetailText();
                formatArgs = new Object[0];
                formatArgs[1] = note;
            } else {
                messageContext = view.getContext();
                messageResId = alertDetailViewModel.getTitleResId();
                // The detail text is the single format argument, so it fills the first placeholder
                // of the title string.
                formatArgs = new Object[]{alertDetailViewModel.getDetailText()};
            }
            // The title is formatted first and then parsed as HTML, so markup inside the detail
            // text is rendered too.
            Spanned spanned = Html.fromHtml(messageContext.getString(messageResId, formatArgs));
            // These two phrases are passed to LinkifiedTextBuilder together with the listener, so
            // it has both the text to search and the handler for taps.
            String[] linkTexts = {view.getContext().getString(R.string.alert_details_link_primary),
                    view.getContext().getString(R.string.alert_details_link_secondary)};
            LinkifiedTextBuilder builder = new LinkifiedTextBuilder(context, spanned, linkTexts, listener, 0);
            int seed2 = branchSeed;
            // Because + binds tighter than ^, this is -2 - ~(seed2 + 74), which equals seed2 + 73.
            int i62 = -2 - (0xffffffff ^ (seed2 & 0x4a) + (seed2 | 0x4a));
            branchState = i62 % 128;
            if (i62 % 2 == 0) {
                textView2.setText(CTTextUtils.linkifyBuilder(builder));
                textView2.setMovementMethod(LinkMovementMethod.getInstance());
                view.addView(textView2);
                ((Object) null).hashCode();
                throw null;
            }
            textView2.setText(CTTextUtils.linkifyBuilder(builder));
            // LinkMovementMethod is needed for a TextView to deliver taps to its clickable spans;
            // without it, the links would not respond.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            view.addView(textView2);
            int i63 = branchState;
            int i64 = i63 & 0x11;
            int i65 = -(-(i63 | 0x11));
            int i66 = (i64 & i65) + (i65 | i64);
            branchSeed = i66 % 128;
            int i67 = i66 % 2;
        }
        int seed1 = branchSeed;
        // The steps reduce to seed1 + 39: (seed1 | 0x27) << 1 minus seed1 ^ 0x27.
        int i10 = seed1 ^ 0x27;
        int i11 = (seed1 & 0x27 | i10) << 1;
        int i12 = -i10;
        int i13 = (i11 & i12) + (i11 | i12);
        branchState = i13 % 128;
        int i14 = i13 % 2;
        // Every path returns null; dispatch passes it back to bind, which ignores it.
        return null;
    }

    /**
     * Public entry for filling the view. Rows are appended and never cleared, so each call adds
     * another full set after any existing children.
     */
    public final void bind(AlertDetailViewModel alertDetailViewModel) {
        dispatch(new Object[]{this, alertDetailViewModel}, 286611086, -286611086, System.identityHashCode(this));
    }
}
