package com.velberen.credittracker.preference.ui;

import android.os.Bundle;

import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.databinding.ActivityYourInformationBinding;

import java.lang.reflect.InvocationTargetException;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The "your information" screen that the credit view's menu starts: the user's details, with the
 * identity-protection configuration the component injects.
 */
@AndroidEntryPoint
public class YourInformationActivity extends Hilt_YourInformationActivity {

    ITPConfigurable itpConfigurable;

    ActivityYourInformationBinding binding;

    public YourInformationActivity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        super();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        binding = ActivityYourInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected boolean isUpdateRequired() {
        return true;
    }
}
