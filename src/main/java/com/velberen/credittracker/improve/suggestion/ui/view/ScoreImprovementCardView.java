package com.velberen.credittracker.improve.suggestion.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberen.credittracker.api.model.creditsummary.ScoreFactor;

/**
 * One score factor's card on the score improvement screen: the factor's problem, numbered by its
 * place in the list, with the recommendation and the lender's perspective under it.
 */
public class ScoreImprovementCardView extends LinearLayout {

    public ScoreImprovementCardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * index is zero-based, so the first factor (index 0) is numbered "1. " and the fifth (index 4)
     * is numbered "5. ".
     */
    public static ScoreImprovementCardView create(Context context, int index, ScoreFactor scoreFactor) {
        ScoreImprovementCardView card = new ScoreImprovementCardView(context);
        card.addText((index + 1) + ". " + scoreFactor.getScoreProblem());
        card.addText(scoreFactor.getRecommendation());
        card.addText(scoreFactor.getLenderPerspective());
        return card;
    }

    private void addText(String text) {
        // Null or empty text adds no view, so a factor without a recommendation or perspective
        // leaves no blank line. The problem line always shows because it carries the number
        // prefix.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = new TextView(getContext());
        textView.setText(text);
        addView(textView);
    }
}
