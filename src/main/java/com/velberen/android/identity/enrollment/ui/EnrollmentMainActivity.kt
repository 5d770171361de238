/*
 * An internal enrollment activity that gets its screen coordinator lazily from the enrollment
 * graph and calls CoordinatorProvider when it is constructed and again in onCreate.
 */
package com.velberen.android.identity.enrollment.ui

import android.os.Bundle
import com.velberen.android.identity.enrollment.ui.base.EnrollmentBaseActivity
import com.velberen.android.identity.enrollment.ui.internal.obfuscate.graph.CoordinatorProvider
import com.velberen.android.identity.enrollment.ui.workflow.EnrollmentScreenCoordinator

internal class EnrollmentMainActivity : EnrollmentBaseActivity() {

    /**
     * The lazy delegate puts off the graph lookup until the first read and runs it once.
     */
    private val coordinator: EnrollmentScreenCoordinator by lazy {
        enrollmentGraph().screenCoordinator()
    }

    init {
        CoordinatorProvider.isEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires super.onCreate to run, or it throws.
        super.onCreate(savedInstanceState)
        CoordinatorProvider.isEnabled()
    }
}
