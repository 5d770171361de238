package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberen.credittracker.shared.data.SummaryComponentViewModel;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;

/**
 * A banner of the credit summary: its logo and title, and, while the summary has no score, its
 * message and button; the button (or the banner, when enabled) reports the click with the
 * banner's id.
 */
public class SummaryComponentBannerView extends LinearLayout {

    /** What the summary does when a banner is clicked. */
    public interface SummaryComponentClickBehavior {
        void onSummaryComponentClicked(String subscriberId);

        /** A card row of the summary was clicked (the summary's goals and vehicle rows); no view here reports it. */
        void onCardRowClicked(String item);
    }

    private final ImageView logoView;
    private final TextView titleView;
    private final TextView messageView;
    private final Button actionButton;

    public SummaryComponentBannerView(Context context) {
        super(context);
        // Stacked in order: logo, title, message, button.
        setOrientation(VERTICAL);
        logoView = new ImageView(context);
        titleView = new TextView(context);
        messageView = new TextView(context);
        actionButton = new Button(context);
        addView(logoView);
        addView(titleView);
        addView(messageView);
        addView(actionButton);
    }

    public final void setupView(SummaryComponentViewModel model, SummaryComponentClickBehavior behavior,
            AnalyticsRepository analyticsRepository) {
        logoView.setImageDrawable(model.getLogo());
        // Enabled picks the normal title and button text; otherwise the no-score ones are used.
        titleView.setText(model.getEnabled() ? model.getTitle() : model.getNoScoreTitle());
        messageView.setText(model.getNoScoreMessage());
        // The message shows only while the banner is not enabled.
        messageView.setVisibility(model.getEnabled() ? GONE : VISIBLE);
        actionButton.setText(model.getEnabled() ? model.getActionText() : model.getNoScoreButton());
        actionButton.setContentDescription(model.getActionDescription());
        actionButton.setOnClickListener(view -> {
            if (analyticsRepository != null) {
                // The action text is tracked in both states; a null repository skips tracking.
                analyticsRepository.trackAction(model.getActionText());
            }
            // Each setupView replaces the listener, so the latest model's id is reported.
            behavior.onSummaryComponentClicked(model.getId());
        });
    }

    /** Full width, as tall as its content. */
    public final LinearLayout.LayoutParams createLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
