package com.velberen.credittracker.coreapp.application;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder for ViewModelC, which exposes the ViewModel factories entry point.
 */
interface CreditTrackerApplication_HiltComponents$ViewModelC$Builder extends ViewModelComponentBuilder {
}
