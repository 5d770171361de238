package com.velberen.credittracker.coreapp.application;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builder for ActivityC; extends the Hilt activity builder so each activity gets its own
 * component.
 */
interface CreditTrackerApplication_HiltComponents$ActivityC$Builder extends ActivityComponentBuilder {
}
