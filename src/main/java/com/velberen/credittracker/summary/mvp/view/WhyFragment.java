package com.velberen.credittracker.summary.mvp.view;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.data.CardViewModel;
import com.velberen.credittracker.shared.util.CardViewFactory;
import com.velberen.credittracker.summary.mvp.contract.WhyContract;
import com.velberen.credittracker.summary.mvp.presenter.WhyPresenter;

/**
 * The "why" page of the score change screen (ScoreChangeActivity's first tab): WhyPresenter loads
 * the cached score change and this view shows the previous and current scores with their rating
 * labels, the difference, the intro and one card per changed field (CardViewFactory), or the
 * stale-report / next-refresh message, or the error.
 */
public class WhyFragment extends Fragment implements WhyContract.View {
    /** The argument holding the string extra ScoreChangeActivity was started with. */
    static final String ARG_EXTRA = "extra";

    private TextView headerView;
    private TextView previousScoreView;
    private TextView currentScoreView;
    private TextView previousRatingView;
    private TextView currentRatingView;
    private TextView differenceView;
    private TextView introView;
    private TextView messageView;
    private View progressView;
    private LinearLayout cardsView;

    /**
     * The extra goes into the arguments because the framework restores them when it recreates the
     * fragment; a constructor parameter would be lost.
     */
    public static WhyFragment newInstance(String extra) {
        WhyFragment fragment = new WhyFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_EXTRA, extra);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_why, container, false);
        headerView = root.findViewById(R.id.why_header);
        previousScoreView = root.findViewById(R.id.why_previous_score);
        currentScoreView = root.findViewById(R.id.why_current_score);
        previousRatingView = root.findViewById(R.id.why_previous_rating);
        currentRatingView = root.findViewById(R.id.why_current_rating);
        differenceView = root.findViewById(R.id.why_score_difference);
        introView = root.findViewById(R.id.why_intro);
        messageView = root.findViewById(R.id.why_message);
        progressView = root.findViewById(R.id.why_progress);
        cardsView = root.findViewById(R.id.why_cards);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after every view field is bound, since the presenter's callbacks write into
        // them. A recreated view gets a new presenter and loads again.
        new WhyPresenter(this).load();
    }

    @Override
    public void showPreviousScore(int score) {
        // String.valueOf is needed because setText(int) would read the score as a resource id.
        previousScoreView.setText(String.valueOf(score));
    }

    @Override
    public void showCurrentScore(int score) {
        currentScoreView.setText(String.valueOf(score));
    }

    @Override
    public void showPreviousScoreRating(int ratingLabel) {
        // Here the int is a string resource id, not a number to print, and an unknown id throws
        // Resources.NotFoundException.
        previousRatingView.setText(ratingLabel);
    }

    @Override
    public void showCurrentScoreRating(int ratingLabel) {
        currentRatingView.setText(ratingLabel);
    }

    @Override
    public void showScoreDifference(String difference) {
        differenceView.setText(difference);
    }

    @Override
    public void showIntroContent(Spanned intro) {
        introView.setText(intro);
    }

    /** The changed field names go to analytics in the presenter; the card shows the model alone. */
    @Override
    public void addCard(CardViewModel model, String changedFieldNames) {
        // Each call appends one view, and nothing in this class removes earlier cards.
        cardsView.addView(new CardViewFactory(requireContext()).createView(model));
    }

    @Override
    public void showCards() {
        // The message and the cards are never visible together. This shows the cards, and
        // showMessage does the reverse.
        messageView.setVisibility(View.GONE);
        cardsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStaleReport() {
        showMessage(getString(R.string.why_stale_report));
    }

    @Override
    public void showNextRefreshDate(String date) {
        showMessage(getString(R.string.why_next_refresh, date));
    }

    @Override
    public void showError() {
        showMessage(getString(R.string.why_load_error));
    }

    @Override
    public void showTitle(String title) {
        // The title, icon and body have no views of their own and reuse the difference and intro
        // views.
        differenceView.setText(title);
    }

    @Override
    public void showTitleRes(int title) {
        differenceView.setText(title);
    }

    @Override
    public void showBody(Spanned body) {
        introView.setText(body);
    }

    @Override
    public void showIcon(int icon) {
        // The icon sits at the start edge (left in left-to-right, right in right-to-left), and 0
        // for the other edges means no drawable.
        differenceView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
    }

    @Override
    public void showContentRes(int content) {
        showMessage(getString(content));
    }

    @Override
    public void showCard(CardViewModel model, String cardName) {
        addCard(model, cardName);
    }

    @Override
    public void showContent() {
        showCards();
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        cardsView.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHeaderRes(int header) {
        headerView.setText(header);
    }
}
