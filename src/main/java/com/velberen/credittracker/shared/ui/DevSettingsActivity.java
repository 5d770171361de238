package com.velberen.credittracker.shared.ui;

import android.os.Bundle;

import com.velberen.credittracker.databinding.ActivityDevSettingsBinding;
import com.velberen.credittracker.shared.util.DevSharedPreferenceUtils;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The developer settings the sign-in screen opens: the two developer flags as check boxes and the
 * two stored developer values; the button closes the screen.
 */
@AndroidEntryPoint
public class DevSettingsActivity extends Hilt_DevSettingsActivity {

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // The binding has to exist before the content view and the compose view can be set from
        // it.
        ActivityDevSettingsBinding binding = ActivityDevSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComposeView(binding.composeView);
        // Setting the box before its listener is attached keeps the initial value from being
        // written back.
        binding.firstCheckBox.setChecked(DevSharedPreferenceUtils.isPrimaryFlagSet());
        binding.firstCheckBox.setOnCheckedChangeListener(
                (button, checked) -> DevSharedPreferenceUtils.setPrimaryFlag(checked));
        // Setting the box before its listener is attached keeps the initial value from being
        // written back.
        binding.secondCheckBox.setChecked(DevSharedPreferenceUtils.isSecondaryFlagSet());
        binding.secondCheckBox.setOnCheckedChangeListener(
                (button, checked) -> DevSharedPreferenceUtils.setSecondaryFlag(checked));
        // The stored values are read once, when the screen starts, and are not refreshed while it
        // is open.
        binding.firstTextView.setText(DevSharedPreferenceUtils.getPrimaryString());
        binding.secondTextView.setText(DevSharedPreferenceUtils.getSecondaryString());
        binding.button.setOnClickListener(view -> finish());
    }

    @Override
    protected boolean isUpdateRequired() {
        // This returns false, unlike the content screens, which return true.
        return false;
    }
}
