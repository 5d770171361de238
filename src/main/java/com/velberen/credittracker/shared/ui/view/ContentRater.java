package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.page.ContentRaterComponent;
import com.velberen.credittracker.databinding.ContentRaterBinding;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The "rate this content" block of a detail screen (content_rater layout): it records where it is
 * shown (the entry point) and, per feature, the reasons a user can give and their analytics tags.
 */
public class ContentRater extends LinearLayout {
    /**
     * Null until setEntryPoint runs; record sends it as is, so a rating made before then is
     * tracked with a null entry point.
     */
    private String entryPoint;
    private String analyticsTag;
    private String feature;
    /**
     * Starts empty so a rater with no reasons set offers no reasons instead of failing.
     */
    private String[] reasons = new String[0];
    /**
     * Inflated on first use, which is the first show() or record(); a rater that is never set up
     * stays empty.
     */
    private final Lazy<ContentRaterBinding> binding = LazyKt.lazy(new ContentRaterBindingProvider(this));
    /**
     * Built once, on the first "no" tap, from the reasons array held at that moment. Reasons set
     * after that tap are not offered.
     */
    private final Lazy<List<?>> ratingList = LazyKt.lazy(new ContentRaterRatingListProvider(this));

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
        // A null array becomes an empty one, so Arrays.asList in ratingList always gets an array.
        this.reasons = reasons == null ? new String[0] : reasons;
        show();
    }

    /** A server-driven rater (a detail group's row): the feature its component names, no reasons. */
    public final void setReasonsAndAnalyticsTagsByComponent(ContentRaterComponent component) {
        // A component rater has no analytics tag, so its ratings are tracked with a null tag.
        setReasonsAndAnalyticsTagsByFeature(null, component.getFeatureName(), null);
    }

    // The question and its three answers: yes records a helpful rating, no asks for a reason,
    // later puts the rater away.
    private void show() {
        // Runs again on every set call. It restores the question and makes the answers visible
        // again after an earlier record hid them.
        ContentRaterBinding views = binding.getValue();
        views.firstText.setText(R.string.content_rater_question);
        bindAnswer(views.secondText, R.string.content_rater_yes, new ContentRaterRecordClickListener(this));
        bindAnswer(views.thirdText, R.string.content_rater_no, new ContentRaterRateClickListener(this));
        bindAnswer(views.fourthText, R.string.content_rater_later, new ContentRaterLaterClickListener(this));
    }

    private static void bindAnswer(TextView answer, int text, View.OnClickListener listener) {
        answer.setText(text);
        answer.setVisibility(View.VISIBLE);
        answer.setOnClickListener(listener);
    }

    // The rater's layout (content_rater) inflated into the rater.
    static ContentRaterBinding createBinding(ContentRater rater) {
        // Set before inflating so the layout's children stack vertically under the rater.
        rater.setOrientation(VERTICAL);
        return ContentRaterBinding.inflate(LayoutInflater.from(rater.getContext()), rater);
    }

    static List<?> ratingList(ContentRater rater) {
        // Arrays.asList wraps the array without copying it.
        return Arrays.asList(rater.reasons);
    }

    // "Yes": a helpful rating, no reason.
    static Object dispatchCall(Object[] args, int first, int second, int third) {
        ((ContentRater) args[0]).record(true, null);
        // Only args[0], the rater, is read; the three ints are ignored and null is returned.
        return null;
    }

    // "No": the reasons offered, one to pick; submit stays off until one is picked.
    static void onRateTapped(ContentRater rater) {
        Context context = rater.getContext();
        RadioGroup group = new RadioGroup(context);
        for (Object reason : rater.ratingList.getValue()) {
            RadioButton button = new RadioButton(context);
            // Each button needs its own id: the group reports its checked button by id, and
            // bindRatingViews looks the button up by that id.
            button.setId(View.generateViewId());
            button.setText(String.valueOf(reason));
            group.addView(button);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.content_rater_reason_title)
                .setView(group)
                .setPositiveButton(R.string.content_rater_submit,
                        new ContentRaterConfirmListener(rater.binding.getValue().thirdText, group, rater))
                .setNeutralButton(R.string.content_rater_skip, new ContentRaterDismissListener(rater))
                .setNegativeButton(R.string.content_rater_cancel, new ContentRaterCancelListener(rater))
                .show();
        // Must come after show(). Before the dialog is shown, getButton returns null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // Any check turns submit on. A radio group can't be cleared by a tap, so submit stays on
        // once a reason is picked.
        group.setOnCheckedChangeListener(new ContentRaterRadioChangeListener(dialog));
    }

    static void enableSubmit(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
    }

    // Submit: a rating that didn't help, with the reason picked (the anchor is the "no" answer).
    static void bindRatingViews(View anchor, RadioGroup group, ContentRater rater) {
        RadioButton picked = group.findViewById(group.getCheckedRadioButtonId());
        // Submit is off until a reason is checked. If nothing is checked, the rating is still
        // recorded, with a null reason.
        rater.record(false, picked == null ? null : picked.getText().toString());
    }

    // Skip: a rating that didn't help, without a reason.
    static void onDismiss(ContentRater rater) {
        rater.record(false, null);
    }

    // Cancel: back to the question, nothing recorded.
    static void dismissDialog(ContentRater rater, DialogInterface dialog) {
        // The rater keeps its question and answers, so the user can answer again.
        dialog.dismiss();
    }

    static void onLater(ContentRater rater) {
        // Hides the whole rater and records nothing.
        rater.setVisibility(GONE);
    }

    // Thanks in place of the question and answers, then the rating to analytics under the rater's tag.
    private void record(boolean helpful, String reason) {
        ContentRaterBinding views = binding.getValue();
        // Hiding the answers leaves nothing to tap until show() runs again, so one rating is
        // recorded per show.
        views.firstText.setText(R.string.content_rater_thanks);
        views.secondText.setVisibility(GONE);
        views.thirdText.setVisibility(GONE);
        views.fourthText.setVisibility(GONE);
        // Reason is null for "yes" and "skip" and is the picked button's text for submit.
        AnalyticsWrapper.trackEvent(analyticsTag,
                new AbstractMap.SimpleEntry<String, Object>("feature", feature),
                new AbstractMap.SimpleEntry<String, Object>("entryPoint", entryPoint),
                new AbstractMap.SimpleEntry<String, Object>("helpful", helpful),
                new AbstractMap.SimpleEntry<String, Object>("reason", reason));
    }
}
