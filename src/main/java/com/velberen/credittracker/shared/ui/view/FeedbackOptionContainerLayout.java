package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The feedback card's options as a flow of pills: a tap selects or clears one, and the card is
 * told whether any option is selected.
 */
public class FeedbackOptionContainerLayout extends FlowContainerLayout<FeedbackOption, FeedbackCardOptionView<FeedbackOption>> {

    /** The card that the option taps enable or disable the send button of. */
    public interface OptionsClickedListener {
        void setEnableButton(boolean enabled);
    }

    private OptionsClickedListener listener;

    public FeedbackOptionContainerLayout(Context context) {
        super(context);
    }

    public FeedbackOptionContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Every route toggles the tapped option.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        // args are {layout, option view, index}; the three ints are ignored.
        return toggleOption(args);
    }

    public void setListener(OptionsClickedListener listener) {
        this.listener = listener;
    }

    public List<FeedbackOption> getSelectedOptions() {
        return getSelectedItems();
    }

    @Override
    public FeedbackCardOptionView<FeedbackOption> createItemView(FeedbackOption item, int index) {
        FeedbackCardOptionView<FeedbackOption> optionView = new FeedbackCardOptionView<>(getContext());
        optionView.setFlowItem(item);
        // The index is captured here, so a tap toggles the flag at this item's position.
        optionView.setOnClickListener(new FeedbackOptionContainerLayout$$ExternalSyntheticLambda0(this, optionView, index));
        return optionView;
    }

    private static Object toggleOption(Object[] args) {
        FeedbackOptionContainerLayout layout = (FeedbackOptionContainerLayout) args[0];
        FeedbackCardOptionView optionView = (FeedbackCardOptionView) args[1];
        int index = ((Number) args[2]).intValue();
        // selected is index-aligned with the items, so the index must be within it.
        layout.selected[index] = !layout.selected[index];
        optionView.setSelected(layout.selected[index]);
        // setListener must run before the first tap. Send is enabled while at least one option is
        // selected.
        layout.listener.setEnableButton(!layout.getSelectedItems().isEmpty());
        return null;
    }
}
