/*
 * Displays one FAQ entry as a question and an answer inside a LinearLayout. Inflation or the
 * one-argument constructor runs onFinishInflate, which looks up the two child TextViews through
 * the generated binding and caches them. setQuestionAndAnswer then fills them from an
 * FAQViewModel, so it must run only after that binding step. Every method also advances the static
 * counters that all instances share.
 */
package com.velberen.credittracker.faq.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberen.credittracker.databinding.FaqItemBinding;
import com.velberen.credittracker.faq.data.FAQViewModel;

public class FAQDetailsView extends LinearLayout {

    // Shared counters mixed on every call; an unexpected parity ends in a throw.
    private static int flowSeed = 1;
    private static int flowMix;
    /**
     * Cached by onFinishInflate and null until then, so setQuestionAndAnswer throws
     * NullPointerException if called earlier.
     */
    private TextView questionView;
    private TextView answerView;

    public FAQDetailsView(Context context) {
        super(context);
        // A view built in code gets no XML inflation to trigger onFinishInflate, so the binding
        // step is run here directly.
        onFinishInflate();
    }

    public FAQDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FAQDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        int zero = 2 % 2;
        int seed = flowSeed;
        // The expression equals seed + 111: the XOR keeps the differing bits and the shifted AND
        // adds the shared bits back twice, so the initial seed of 1 gives 112.
        int mixed = (seed ^ 0x6f) + ((seed & 0x6f) << 1);
        flowMix = mixed % 128;
        int parity = mixed % 2;
        super.onFinishInflate();
        // bind looks up the question and answer children under this view, so they must already be
        // present.
        FaqItemBinding faqItemBinding = FaqItemBinding.bind(this);
        int next = flowSeed + 53;
        flowMix = next % 128;
        int nextParity = next % 2;
        this.questionView = faqItemBinding.question;
        TextView answer = faqItemBinding.answer;
        int mixSeed = flowMix;
        // Reduces to mixSeed + 17 once the XOR and the doubled AND are recombined.
        int mixedAgain = (mixSeed & ~0x11 | ~mixSeed & 0x11) - ~((mixSeed & 0x11) << 1) - 1;
        int newSeed = flowSeed = mixedAgain % 128;
        int againParity = mixedAgain % 2;
        this.answerView = answer;
        int last = newSeed + 123;
        flowMix = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Sets the question, shows either the plain or the linkified answer depending on the model's
     * flag, and then installs link handling on the answer view.
     */
    public void setQuestionAndAnswer(FAQViewModel model) {
        int zero = 2 % 2;
        int mixSeed = flowMix;
        int both = mixSeed & 0x77;
        int either = -(-(mixSeed ^ 0x77 | both));
        int sum = (both & either) + (either | both);
        flowSeed = sum % 128;
        int parity = sum % 2;
        this.questionView.setText(model.getQuestion());
        int current = flowMix;
        int next = (current & ~0x49 | ~current & 0x49) + ((current & 0x49) << 1);
        flowSeed = next % 128;
        if (next % 2 == 0) {
            model.shouldLinkifyAnswer();
            throw null;
        }
        TextView textView = this.answerView;
        SpannableString answer;
        if (!model.shouldLinkifyAnswer()) {
            answer = model.getAnswer();
            System.identityHashCode(this);
            System.identityHashCode(this);
        } else {
            // Linkified text needs a Context, which is taken from this view.
            answer = model.getLinkifiedText(getContext());
            int linked = flowSeed + 93;
            flowMix = linked % 128;
            int linkedParity = linked % 2;
        }
        textView.setText(answer);
        TextView linkView = this.answerView;
        // LinkMovementMethod makes clickable spans in the answer respond to taps, and it is
        // installed whether or not the answer was linkified.
        MovementMethod instance = LinkMovementMethod.getInstance();
        int mixAfter = flowMix;
        int bothAfter = mixAfter & 0x5b;
        int eitherAfter = -(-(mixAfter ^ 0x5b | bothAfter));
        int sumAfter = ((bothAfter | eitherAfter) << 1) - (eitherAfter ^ bothAfter);
        flowSeed = sumAfter % 128;
        int parityAfter = sumAfter % 2;
        linkView.setMovementMethod(instance);
        int mixEnd = flowMix;
        int toggledEnd = mixEnd ^ 0x7b;
        int sumEnd = ((mixEnd & 0x7b | toggledEnd) << 1) - ~-toggledEnd - 1;
        flowSeed = sumEnd % 128;
        if (sumEnd % 2 == 0) {
            throw null;
        }
    }
}
