package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.velberen.credittracker.api.model.page.ContentRaterComponent;

/**
 * The "rate this content" block of a detail screen (content_rater layout): it records where it is
 * shown (the entry point) and, per feature, the reasons a user can give and their analytics tags.
 */
public class ContentRater extends LinearLayout {
    private String entryPoint;
    private String analyticsTag;
    private String feature;
    private String[] reasons = new String[0];

    public ContentRater(Context context) {
        super(context);
    }

    public ContentRater(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentRater(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setEntryPoint(String entryPoint) {
        this.entryPoint = entryPoint;
    }

    /** The analytics tag of the rating, the feature rated and the reasons offered for it. */
    public final void setReasonsAndAnalyticsTagsByFeature(String analyticsTag, String feature, String[] reasons) {
        this.analyticsTag = analyticsTag;
        this.feature = feature;
        this.reasons = reasons == null ? new String[0] : reasons;
    }

    /** A server-driven rater (a detail group's row): the feature its component names, no reasons. */
    public final void setReasonsAndAnalyticsTagsByComponent(ContentRaterComponent component) {
        setReasonsAndAnalyticsTagsByFeature(null, component.getFeatureName(), null);
    }
}
