/*
 * Holds one feedback choice read from JSON: a title, an accessibility label and an analytics tag.
 * Each public getter sends the instance through dispatch with a pair of key numbers, and dispatch
 * folds them into a selector that picks which private reader returns the field. Unknown JSON
 * properties are ignored on input, and null or empty values are left out when serializing.
 */
package com.velberen.credittracker.shared.ui.view;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class FeedbackOption implements FlowItem {
    private static int secondaryCounter = 1;
    private static int primaryCounter = 0;
    @JsonProperty("accessibilityLabel")
    private String accessibilityLabel;
    @JsonProperty("analyticsTag")
    private String analyticsTag;
    @JsonProperty("title")
    private String title;

    // Selects the field accessor from the mixed key arguments.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~(~i | i1);
        int i4 = ~i1;
        int i5 = ~i2;
        int i6 = i * -1975 + i1 * 989 + (i2 | i3) * 988 + (~(i | i5) | ~(i4 | i)) * -1976
                + (~(i4 | i2) | i3 | ~(i1 | i5)) * 988;
        // A selector of 1 reads the analytics tag and 2 reads the accessibility label. Any other
        // value falls through to the title, so a key pair yielding an unexpected number silently
        // returns the title.
        return i6 != 1 ? i6 != 2 ? readTitle(args) : readAccessibilityLabel(args) : readAnalyticsTag(args);
    }

    /**
     * Each reader expects args[0] to be the FeedbackOption and returns the raw field, which is
     * null when the JSON lacked it.
     */
    private static Object readTitle(Object[] args) {
        FeedbackOption option = (FeedbackOption) args[0];
        int i = 2 % 2;
        int i1 = primaryCounter;
        int i2 = i1 ^ 21;
        int i3 = ((i1 & 21 | i2) << 1) - ~-i2 - 1;
        secondaryCounter = i3 % 128;
        int i4 = i3 % 2;
        String str = option.title;
        int i5 = i1 + 1;
        secondaryCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 3 / 0;
        }
        return str;
    }

    private static Object readAccessibilityLabel(Object[] args) {
        FeedbackOption option = (FeedbackOption) args[0];
        int i = 2 % 2;
        int i1 = secondaryCounter;
        int i2 = (i1 & 23) + (i1 | 23);
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        String str = option.accessibilityLabel;
        if (i3 != 0) {
            int i4 = 56 / 0;
        }
        return str;
    }

    private static Object readAnalyticsTag(Object[] args) {
        FeedbackOption option = (FeedbackOption) args[0];
        int i = 2 % 2;
        int i1 = secondaryCounter + 23;
        int i2 = i1 % 128;
        primaryCounter = i2;
        int i3 = i1 % 2;
        String str = option.analyticsTag;
        int i4 = i2 | 17;
        int i5 = (i4 << 1) - (i4 & ~(i2 & 17));
        secondaryCounter = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * The cast to String holds because all three readers return a String field.
     */
    public final String getTitle() {
        return (String) dispatch(new Object[]{this}, -808708320, 808708320, System.identityHashCode(this));
    }

    public final String getAnalyticsTag() {
        return (String) dispatch(new Object[]{this}, 773604656, -773604655, System.identityHashCode(this));
    }

    public final String getAccessibilityLabel() {
        return (String) dispatch(new Object[]{this}, 1507345752, -1507345750, System.identityHashCode(this));
    }
}
