/*
 * Shows one credit inquiry's details inside a LinearLayout whose children come from its own XML.
 * onFinishInflate binds those children and caches them in three fields. bindInquiry, or the static
 * dispatch, then hands an InquiryList to applyInquiry. applyInquiry reveals the bureau name and
 * industry type only when they are non-null. It then passes the date, the type, the type's
 * description and the localized labels to FCRLabelValueRowContainerView.dispatch in three calls.
 * applyInquiry reads the cached fields, so it depends on inflation having finished first.
 */
package com.velberen.credittracker.fcr.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.InquiryList;
import com.velberen.credittracker.databinding.FcrInquiryDetailsInfoBinding;

public class FCRInquiryDetailsFields extends LinearLayout {
    private static int predicateSeed = 0;
    private static int predicateCounter = 1;
    /**
     * Set from the binding's titleView, although it shows the bureau name.
     */
    private TextView bureauNameView;
    /**
     * Set from the binding's valueView.
     */
    private TextView industryTypeView;
    /**
     * The root view of the nested rowContainer binding. It receives the inquiry's label/value
     * data.
     */
    private FCRLabelValueRowContainerView rowContainer;

    // Static entry point: os holds the fields view and the inquiry; the int arguments are unused.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        ((FCRInquiryDetailsFields) os[0]).applyInquiry((InquiryList) os[1]);
        return null;
    }

    private void applyInquiry(InquiryList inquiryList) {
        int i = predicateCounter;
        int i2 = (i & 61) + (i | 61);
        predicateSeed = i2 % 128;
        if (i2 % 2 != 0) {
            inquiryList.getCreditorInfo();
            throw null;
        }
        // Both the creditor info and its bureau display name must be non-null. Otherwise the view
        // keeps its earlier text and visibility.
        if (inquiryList.getCreditorInfo() != null && inquiryList.getCreditorInfo().getBureauNameDisplay() != null) {
            int i3 = predicateCounter + 61;
            predicateSeed = i3 % 128;
            if (i3 % 2 != 0) {
                this.bureauNameView.setText(inquiryList.getCreditorInfo().getBureauNameDisplay());
                throw null;
            }
            this.bureauNameView.setText(inquiryList.getCreditorInfo().getBureauNameDisplay());
            this.bureauNameView.setVisibility(0);
            int i4 = predicateCounter + 47;
            predicateSeed = i4 % 128;
            int i5 = i4 % 2;
        }
        // A null industry type leaves the view untouched rather than hiding it.
        if (inquiryList.getIndustryTypeDisplay() != null) {
            int i6 = predicateCounter + 85;
            predicateSeed = i6 % 128;
            int i7 = i6 % 2;
            this.industryTypeView.setText(inquiryList.getIndustryTypeDisplay());
            this.industryTypeView.setVisibility(0);
            int i8 = predicateCounter + 53;
            predicateSeed = i8 % 128;
            int i9 = i8 % 2;
        }
        // The date is forwarded as-is, even when null. No null check guards it.
        String inquiryDateDisplay = inquiryList.getInquiryDateDisplay();
        FCRLabelValueRowContainerView container = this.rowContainer;
        int i10 = predicateSeed + 17;
        predicateCounter = i10 % 128;
        // The array holds the container, the localized date label, the date value and a null
        // fourth slot. The last int argument is the container's identity hash.
        FCRLabelValueRowContainerView.dispatch(new Object[]{container, getContext().getString(R.string.fcr_inquiry_date_label),
                inquiryDateDisplay, null}, 1526801818, -1526801818, System.identityHashCode(container));
        String inquiryTypeDisplay = inquiryList.getInquiryTypeDisplay();
        if (i10 % 2 == 0) {
            int i11 = 34 / 0;
        }
        String inquiryTypeLabel = getContext().getString(R.string.fcr_inquiry_type_label);
        int i12 = predicateCounter + 53;
        predicateSeed = i12 % 128;
        int i13 = i12 % 2;
        String inquiryTypeDescriptionContent = inquiryList.getInquiryTypeDescriptionContent();
        String descriptionTitle = getContext().getString(R.string.fcr_inquiry_type_description_title);
        int i14 = predicateSeed + 105;
        predicateCounter = i14 % 128;
        int i15 = i14 % 2;
        // The array holds the type label and value, an integer 0, the description content and its
        // title. The last int argument is 0.
        FCRLabelValueRowContainerView.dispatch(new Object[]{this.rowContainer, inquiryTypeLabel, inquiryTypeDisplay, 0,
                inquiryTypeDescriptionContent, descriptionTitle}, 825329659, -825329658, 0);
        // Only the container itself is passed here, after the date and type data have been handed
        // over.
        FCRLabelValueRowContainerView.dispatch(new Object[]{this.rowContainer}, 1464591830, -1464591828,
                System.identityHashCode(this.rowContainer));
        int i16 = predicateCounter + 21;
        predicateSeed = i16 % 128;
        if (i16 % 2 != 0) {
            int i17 = 65 / 0;
        }
    }

    public FCRInquiryDetailsFields(Context context) {
        super(context);
    }

    public FCRInquiryDetailsFields(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FCRInquiryDetailsFields(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * The public entry point. It delegates straight to applyInquiry, so it shares the same
     * precondition on inflation.
     */
    public final void bindInquiry(InquiryList inquiryList) {
        applyInquiry(inquiryList);
    }

    @Override
    protected void onFinishInflate() {
        FcrInquiryDetailsInfoBinding fcrInquiryDetailsInfoBinding;
        TextView textView;
        int i = predicateSeed;
        int i2 = (i & 59) + (i | 59);
        predicateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            super.onFinishInflate();
            fcrInquiryDetailsInfoBinding = FcrInquiryDetailsInfoBinding.bind(this);
            textView = fcrInquiryDetailsInfoBinding.titleView;
            int i3 = 46 / 0;
        } else {
            super.onFinishInflate();
            fcrInquiryDetailsInfoBinding = FcrInquiryDetailsInfoBinding.bind(this);
            textView = fcrInquiryDetailsInfoBinding.titleView;
        }
        this.bureauNameView = textView;
        this.industryTypeView = fcrInquiryDetailsInfoBinding.valueView;
        int i5 = predicateSeed;
        int i6 = i5 & 23;
        int i7 = (((i5 ^ 23) | i6) << 1) - (i5 ^ 23);
        predicateCounter = i7 % 128;
        int i8 = i7 % 2;
        // getRoot returns the included layout's root view, cast to the container type declared by
        // that binding.
        this.rowContainer = fcrInquiryDetailsInfoBinding.rowContainer.getRoot();
        int i9 = predicateSeed;
        int i10 = (i9 & 81) + (i9 | 81);
        predicateCounter = i10 % 128;
        if (i10 % 2 == 0) {
            throw null;
        }
    }
}
