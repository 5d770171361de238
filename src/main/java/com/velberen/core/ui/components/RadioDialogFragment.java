/*
 * Dialog fragment that shows one radio button for each string in the "radioButtons" argument and
 * records the user's choice. The entry equal to "selectedRadioButton" is checked initially. The
 * buttons are inflated once into the radio group, and each is given its list index as view id, so
 * a checked id maps straight back to a position in the options list.
 */
package com.velberen.core.ui.components;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velberen.core.utils.CollectionUtils;
import com.velberen.standard.dialog.fragment.R;

import java.util.ArrayList;

/**
 * Radio button dialog.
 *
 */
@Deprecated
public class RadioDialogFragment extends StandardDialogFragment {
    private ArrayList<String> options;
    private RadioGroup radioGroup;
    private String selectedOption;

    /**
     * Configure the specified view.
     *
     * @param view that will be configured.
     */
    @Override
    protected final void onConfigureView(View view) {
        super.onConfigureView(view);

		// Without arguments, options and selectedOption keep their current values, which are null
		// on first use, and no buttons are added.
		if (getArguments() != null) {
			options = this.getArguments().getStringArrayList("radioButtons");
			selectedOption = this.getArguments().getString("selectedRadioButton");
		}
        // Captured so the anonymous listener can reach this fragment's package-private accessors.
        RadioDialogFragment self = this;
        radioGroup = view.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Check events that come when there is no dialog are ignored.
                if (self.getDialog() == null) {
                    return;
                }
                // checkedId is the list index assigned in addRadioButton; for example, checking
                // the third button gives id 2 and records options.get(2).
                self.setSelectedOption((String) self.getOptions().get(checkedId));
            }
        });
        populateRadioButtons();
    }

    private void populateRadioButtons() {
        // Buttons are added only while the group is empty, so configuring the same view again does
        // not duplicate them.
        if (radioGroup != null && radioGroup.getChildCount() <= 0) {
            if (!CollectionUtils.isNullOrEmpty(options)) {
                for (int i = 0; i < options.size(); i++) {
                    String option = options.get(i);
                    addRadioButton(radioGroup, option, i);
                    // If several options equal the selected string, each is checked in turn and
                    // the last one stays checked, because the group keeps only one button checked.
                    if (selectedOption != null && TextUtils.equals(option, selectedOption)) {
                        radioGroup.check(i);
                    }
                }
            }
        }
    }

    private void addRadioButton(RadioGroup radioGroup, String option, int id) {
        RadioButton radioButton = (RadioButton) getActivity().getLayoutInflater().inflate(R.layout.radio_button, radioGroup, false);
        radioButton.setText(option);
        // The id equals the option's index, which is the lookup onCheckedChanged relies on.
        radioButton.setId(id);
        radioGroup.addView(radioButton);
    }

    void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    ArrayList getOptions() {
        return options;
    }
}
