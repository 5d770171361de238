package com.velberen.credittracker.authentication.ui;

import android.os.Bundle;

import com.velberen.credittracker.databinding.SecurityPrivacyLayoutBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The security and privacy page that sign-in's footer opens: its texts from the layout, and a
 * close button that goes back to sign-in.
 */
@AndroidEntryPoint
public class SecurityAndPrivacyActivity extends Hilt_SecurityAndPrivacyActivity {

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The base class's restore runs first; the layout is built only after it.
        super.restoreState(savedInstanceState);
        SecurityPrivacyLayoutBinding binding = SecurityPrivacyLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // The close button only finishes this page, which leaves sign-in below it in view.
        binding.closeButton.setOnClickListener(v -> finish());
    }

    @Override
    protected boolean isUpdateRequired() {
        // This page always answers false.
        return false;
    }
}
