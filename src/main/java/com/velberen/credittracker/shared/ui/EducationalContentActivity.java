package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velberen.credittracker.databinding.ActivityScoreZeroEducationalContentBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The educational content screen of a content type (a card's or an alert's "learn more"): its
 * layout with the content rater, which records the type as its entry point.
 */
@AndroidEntryPoint
public class EducationalContentActivity extends Hilt_EducationalContentActivity {
    /** The intent extra holding the content type to show. */
    public static final String EXTRA_TYPE = "type";

    public static Intent newIntent(Context context, String type) {
        // A null type is put as given, and the rater then receives null.
        return new Intent(context, EducationalContentActivity.class).putExtra(EXTRA_TYPE, type);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        ActivityScoreZeroEducationalContentBinding binding =
                ActivityScoreZeroEducationalContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComposeView(binding.composeView);
        // The extra is absent when the screen is started without newIntent, and the entry point is
        // then null.
        binding.rater.setEntryPoint(getIntent().getStringExtra(EXTRA_TYPE));
    }

    @Override
    protected boolean isUpdateRequired() {
        // This returns true, like ExperienceActivity, unlike the deep link and developer screens.
        return true;
    }
}
