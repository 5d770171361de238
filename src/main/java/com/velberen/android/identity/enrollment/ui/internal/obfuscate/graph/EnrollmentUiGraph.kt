package com.velberen.android.identity.enrollment.ui.internal.obfuscate.graph

import com.velberen.android.identity.enrollment.ui.workflow.EnrollmentScreenCoordinator

/**
 * What the enrollment screens of one activity share: the coordinator of their screens.
 */
internal class EnrollmentUiGraph : CoordinatorProvider {

    /**
     * One coordinator per graph, so both accessors below return the same instance.
     */
    private val coordinator = EnrollmentScreenCoordinator()

    override fun coordinator(): EnrollmentScreenCoordinator = coordinator

    fun screenCoordinator(): EnrollmentScreenCoordinator = coordinator
}
