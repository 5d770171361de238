/*
 * Contract for supplying an EnrollmentScreenCoordinator, which may be null, plus a companion-level
 * isEnabled switch that can be queried without an instance.
 */
package com.velberen.android.identity.enrollment.ui.internal.obfuscate.graph

import com.velberen.android.identity.enrollment.ui.workflow.EnrollmentScreenCoordinator

/**
 * Provides Coordinator.
 */
internal interface CoordinatorProvider {
    public fun coordinator(): EnrollmentScreenCoordinator?

    public companion object {
        // Always reports false.
        public fun isEnabled(): Boolean = false
    }
}
