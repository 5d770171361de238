/*
 * Holds a card whose title and description come from string resources and whose subtitle is shown
 * only when one was given. Both constructors resolve text through the passed Context and hand it
 * to CardViewModel. getSubtitle sends the instance through dispatchCall to readSubtitle, which
 * returns either the stored subtitle or an empty string.
 */
package com.velberen.credittracker.shared.data;

import android.content.Context;
import android.text.SpannableString;

import com.velberen.credittracker.R;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;

public class CardBasicViewModel extends CardViewModel {
    /**
     * callCounter and callState are static, so every instance shares them and each getSubtitle
     * call rewrites them.
     */
    private static int callCounter = 1;
    private static int callState = 0;
    private String subtitle;
    private boolean hasCustomSubtitle;

    /**
     * The three int arguments are ignored, so every call reads the subtitle of the
     * CardBasicViewModel in objArr[0].
     */
    public static Object dispatchCall(Object[] objArr, int i, int i2, int i3) {
        return readSubtitle(objArr);
    }

    public CardBasicViewModel(Context context, String key, int iconResId, int title, int descriptionResId) {
        super(key, iconResId, context.getString(title), SpannableString.valueOf(context.getText(descriptionResId)));
        // Reads the default from the application context rather than the passed one, and
        // hasCustomSubtitle keeps its false default in this constructor.
        this.subtitle = CreditTrackerApplication.getAppContext().getString(R.string.card_default_subtitle);
    }

    public CardBasicViewModel(Context context, String key, int iconResId, int title, int descriptionResId, int subtitleResId) {
        super(key, iconResId, context.getString(title), SpannableString.valueOf(context.getText(descriptionResId)));
        this.subtitle = CreditTrackerApplication.getAppContext().getString(R.string.card_default_subtitle);
        this.hasCustomSubtitle = true;
        // Overwrites the default assigned two lines up, so a card built with a subtitle resource
        // keeps only that text.
        this.subtitle = context.getString(subtitleResId);
    }

    private static Object readSubtitle(Object[] objArr) {
        CardBasicViewModel cardBasicViewModel = (CardBasicViewModel) objArr[0];
        int i = 2 % 2;
        int i1 = callCounter;
        // With callCounter at its initial 1, i2 is 30, so callState becomes 30.
        int i2 = i1 + 29;
        int i3 = i2 % 128;
        callState = i3;
        int i4 = i2 % 2;
        // Without a custom subtitle an empty string is returned
        if (!cardBasicViewModel.hasCustomSubtitle) {
            int i5 = ((i3 | 0x5d) << 1) - (i3 & ~0x5d | ~i3 & 0x5d);
            callCounter = i5 % 128;
            int i6 = i5 % 2;
            return "";
        }
        int i5 = i1 & 0x65;
        int i6 = ~i5 & (i1 | 0x65);
        int i7 = -(-(i5 << 1));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        callState = i8 % 128;
        int i9 = i8 % 2;
        String s = cardBasicViewModel.subtitle;
        if (i9 != 0) {
            int i10 = 93 / 0;
        }
        int i10 = i1 & 9;
        int i11 = i10 + (i1 ^ 9 | i10);
        callState = i11 % 128;
        if (i11 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return s;
    }

    public final String getSubtitle() {
        return (String) dispatchCall(new Object[]{this}, -464359395, 464359395, System.identityHashCode(this));
    }
}
