package com.velberen.credittracker.improve.simulator.ui.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.improve.simulator.data.AmountTypeSimulatorModifier;

/**
 * A labelled amount field used in the simulator; its text watcher keeps the amount modifier in
 * step with what is typed.
 */
public class SimulatorAmountView extends LinearLayout {
    private TextView labelView;
    private EditText amountInput;
    private TextWatcher textWatcher;

    public SimulatorAmountView(Context context) {
        super(context);
    }

    public SimulatorAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimulatorAmountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These are set only when the view is inflated from XML; every other method expects them
        // set.
        labelView = findViewById(R.id.MediaSessionCompatResultReceiverWrapper);
        amountInput = findViewById(R.id.MediaSessionCompatQueueItem1);
    }

    /** The amount as typed. */
    public String getValue() {
        return amountInput.getText().toString();
    }

    /** Clears the typed amount. */
    public void reset() {
        // Setting the text also fires any attached watcher, here with an empty amount.
        amountInput.setText("");
    }

    /**
     * Each call adds another watcher, but only the latest is kept for clearTextWatcher to remove.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        amountInput.addTextChangedListener(textWatcher);
    }

    /** Stops the watcher that setTextWatcher added from following the field. */
    public void clearTextWatcher() {
        amountInput.removeTextChangedListener(textWatcher);
        textWatcher = null;
    }

    /**
     * Shows the modifier's label and its amount; an empty field when it has none.
     */
    public void setModifier(AmountTypeSimulatorModifier modifier) {
        labelView.setText(modifier.getLabel());
        Integer value = modifier.getValue();
        // A null amount shows an empty field; for example, 1500 shows "1500". Any attached watcher
        // sees this change.
        amountInput.setText(value == null ? "" : String.valueOf(value));
    }
}
