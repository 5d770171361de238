package com.velberen.credittracker.coreapp.application;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builder for ActivityRetainedC, whose component is the parent of ActivityC.
 */
interface CreditTrackerApplication_HiltComponents$ActivityRetainedC$Builder extends ActivityRetainedComponentBuilder {
}
