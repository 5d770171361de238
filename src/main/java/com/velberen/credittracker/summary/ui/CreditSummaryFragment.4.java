package com.velberen.credittracker.summary.ui;
import android.content.Context;
import android.widget.LinearLayout;

import com.velberen.credittracker.R;
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter;
import com.velberen.credittracker.shared.data.handler.AccountFeaturesResponseHandler;
import com.velberen.credittracker.shared.data.repository.BFFComponentStateRepository;
import com.velberen.credittracker.shared.data.repository.GoalRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.view.SingleRowCardView;
import com.velberen.credittracker.shared.ui.view.SummaryComponentBannerView;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class CreditSummaryFragment extends Hilt_CreditSummaryFragment implements AccountFeaturesResponseHandler, BiometricsUIAdapter.BiometricAuthenticationCallback, SingleRowCardView.SingleCardRowListener, ComponentViewListener, SummaryComponentBannerView.SummaryComponentClickBehavior {

    private static char[] charTable;

    @Inject
    BFFComponentStateRepository componentStateRepository;

    @Inject
    GoalRepository goalRepository;

    @Inject
    NewRelicRepository newRelicRepository;

    LinearLayout summaryContainer;

    private boolean enabledFlag = false;
    static int mediaCounter = 0;
    static int ratingCounter;

    // Builds the single-row card through the builder's dispatch entry points and inserts it at the given position.
    private static Object addSingleRowCard(Object[] args) {
        // args must hold the fragment at index 0 and a numeric insert position at index 1; any
        // other layout fails the casts.
        CreditSummaryFragment fragment = (CreditSummaryFragment) args[0];
        int position = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        Context context = fragment.getContext();
        int cardId = R.id.single_row_card;
        int iconResId;
        // The icon follows whether goals are enabled, so a goal card shows the enabled drawable
        // and anything else the disabled one.
        if (!!fragment.goalRepository.isEnabled()) {
            int counter = ratingCounter + 99;
            // Taking the sum modulo 128 keeps the shared counters within 0 to 127.
            mediaCounter = counter % 128;
            if (counter % 2 != 0) {
                iconResId = R.drawable.ic_goal_enabled;
                int trap = 62 / 0;
            } else {
                iconResId = R.drawable.ic_goal_enabled;
            }
        } else {
            iconResId = R.drawable.ic_goal_disabled;
            int counter = mediaCounter + 69;
            ratingCounter = counter % 128;
            if (counter % 2 == 0) {
                int quotient = 4 / 3;
            }
        }
        // The title is chosen from the same enabled check as the icon, so icon and title always
        // agree.
        int titleResId;
        if (fragment.goalRepository.isEnabled()) {
            int counter = mediaCounter + 67;
            ratingCounter = counter % 128;
            int parity = counter % 2;
            titleResId = R.string.goal_enabled_title;
        } else {
            titleResId = R.string.goal_disabled_title;
        }
        Object[] buildArgs = new Object[1];
        Object[] configureArgs = new Object[1];
        Object[] listenerArgs = new Object[2];
        Object[] createArgs = new Object[1];
        // The first dispatch takes the freshly created builder carrying context, icon and title;
        // its result is stored as the first listener argument.
        SingleRowCardView.Builder builder = (SingleRowCardView.Builder) (listenerArgs[0] = (SingleRowCardView.Builder) SingleRowCardView.Builder.dispatch(createArgs,
                -2039431033, 2039431036,
                System.identityHashCode(createArgs[0] = new SingleRowCardView.Builder(context, 2131364372, iconResId, titleResId))));
        // The fragment itself is passed as the card's listener, which is why this class implements
        // SingleCardRowListener.
        listenerArgs[1] = fragment;
        // The listener dispatch runs first and its builder feeds the configure dispatch, so the
        // steps must stay in this order for each stage to receive the previous stage's builder.
        SingleRowCardView.Builder configuredBuilder = (SingleRowCardView.Builder) (buildArgs[0] = (SingleRowCardView.Builder) SingleRowCardView.Builder.dispatch(configureArgs,
                -2015920478, 2015920484,
                System.identityHashCode(configureArgs[0] = (SingleRowCardView.Builder) SingleRowCardView.Builder.dispatch(listenerArgs,
                        1072396133, -1072396132, System.identityHashCode(builder)))));
        // The built card is inserted at the caller's position rather than appended, so it sits
        // among the existing summary cards in that order.
        fragment.summaryContainer.addView((SingleRowCardView) SingleRowCardView.Builder.dispatch(buildArgs,
                1296955191, -1296955184, System.identityHashCode(configuredBuilder)), position,
                fragment.buildCardLayoutParams());
        return null;
    }

    private LinearLayout.LayoutParams buildCardLayoutParams() {
        final int zero = 2 % 2;
        int margin = getResources().getDimensionPixelSize(R.dimen.card_margin);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayout.LayoutParams summaryCardLayoutParams = new LinearLayout.LayoutParams(
                -1, -2);
        // No top margin here, so stacked cards are separated only by each card's bottom margin.
        summaryCardLayoutParams.setMargins(margin, 0, margin, margin);
        int i = mediaCounter + 89;
        ratingCounter = i % 128;
        int parity = i % 2;
        return summaryCardLayoutParams;
    }

    private LinearLayout.LayoutParams buildTopMarginLayoutParams() {
        final int margin = 2 % 2;
        final int marginValue = getResources().getDimensionPixelSize(R.dimen.card_margin);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                -1,
                -2);
        // Only a top margin is applied, for a view that needs space above it but no side inset.
        params.setMargins(0, marginValue, 0, 0);
        int i = ratingCounter + 17;
        mediaCounter = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return params;
    }
}
