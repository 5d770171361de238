package com.velberen.credittracker.coreapp.application;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builder for FragmentC, the component that injects the listed fragments.
 */
interface CreditTrackerApplication_HiltComponents$FragmentC$Builder extends FragmentComponentBuilder {
}
