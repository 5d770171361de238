package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi;
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;
import com.velberen.credittracker.shared.data.repository.NewRelicRepository;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * A full screen that shows one server-driven experience: the experience fragment of the experience
 * id the intent carries.
 */
@AndroidEntryPoint
public class ExperienceActivity extends Hilt_ExperienceActivity {
    /** The intent extra holding the id (path) of the experience to show. */
    public static final String EXTRA_EXPERIENCE_ID = "experienceId";

    private static final String FRAGMENT_TAG = "experience";

    @Inject
    ExperienceManagerApi managerApi;

    @Inject
    NewRelicRepository newRelicRepository;

    @Inject
    AnalyticsRepository analyticsRepository;

    public static Intent createIntent(Context context, String experienceId) {
        return new Intent(context, ExperienceActivity.class).putExtra(EXTRA_EXPERIENCE_ID, experienceId);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // The bundle is null only on first creation. On recreation the system restores the tagged
        // fragment, so adding it again would show two.
        if (bundle == null) {
            String experienceId = getIntent().getStringExtra(EXTRA_EXPERIENCE_ID);
            // A missing id is passed as the empty string, not null.
            showFragment(android.R.id.content, ExperienceFragment.newInstance(experienceId == null ? "" : experienceId, null, true),
                    FRAGMENT_TAG);
        }
    }

    @Override
    protected boolean isUpdateRequired() {
        return true;
    }
}
