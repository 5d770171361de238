package com.velberen.credittracker.coreapp.application;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Builder for ViewC; ViewC declares no injectors of its own.
 */
interface CreditTrackerApplication_HiltComponents$ViewC$Builder extends ViewComponentBuilder {
}
