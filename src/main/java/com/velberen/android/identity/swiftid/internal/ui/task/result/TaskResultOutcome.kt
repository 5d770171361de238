/*
 * Defines a closed set of task result outcomes, each a singleton that bundles the fragment class
 * to show, an icon, title, optional subtitle and message resources, plus an analytics page and
 * optional action. Callers pick one of the three objects and read its public properties. The
 * fragment class and analytics values are private constructor parameters exposed only through
 * read-only getters.
 */
package com.velberen.android.identity.swiftid.internal.ui.task.result

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.swiftid.R
import com.velberen.android.identity.swiftid.internal.analytics.AnalyticConstants
import com.velberen.gravity.spot.illustrations.R as IllustrationsR

/**
 * Subtitle and action default to null, so an outcome that omits them reports null rather than a
 * resource or analytic.
 */
internal sealed class TaskResultOutcome(
    private val fragmentClass: Class<out Fragment>,
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int? = null,
    @StringRes val messageResId: Int,
    private val pageField: IdentityAnalytic.Page,
    private val actionField: IdentityAnalytic.Action? = null
) {
    /**
     * Read-only view of the private fragmentClass constructor value.
     */
    val fragmentClassValue: Class<out Fragment>
        get() = fragmentClass

    val page: IdentityAnalytic.Page get() = pageField
    /**
     * Null for Approved, which passes no actionField.
     */
    val action: IdentityAnalytic.Action? get() = actionField

    /**
     * Approved sets a subtitle resource but no analytics action.
     */
    internal object Approved : TaskResultOutcome(
        fragmentClass = SwiftIdTaskApprovedFragment::class.java,
        iconResId = IllustrationsR.drawable.task_result_success,
        titleResId = R.string.swift_id_task_result_approved_title,
        subtitleResId = R.string.empty,
        messageResId = R.string.swift_id_task_result_approved_message,
        pageField = AnalyticConstants.TaskResult.Page.Approved
    )

    /**
     * Denied leaves subtitleResId at its null default.
     */
    internal object Denied : TaskResultOutcome(
        fragmentClass = SwiftIdTaskDeniedFragment::class.java,
        iconResId = IllustrationsR.drawable.swift_id_ic_error_icon_with_red_circle,
        titleResId = R.string.swift_id_task_result_denied_title,
        messageResId = R.string.swift_id_task_result_denied_message,
        pageField = AnalyticConstants.TaskResult.Page.Denied,
        actionField = AnalyticConstants.TaskResult.Action.Completed
    )

    /**
     * Reuses the denied message resource with its own title, subtitle, page and action.
     */
    internal object NoPendingTasks : TaskResultOutcome(
        fragmentClass = SwiftIdTaskNotFoundFragment::class.java,
        iconResId = IllustrationsR.drawable.swift_id_ic_error_icon_with_red_circle,
        titleResId = R.string.swift_id_task_result_not_found_title,
        subtitleResId = R.string.swift_id_task_result_not_found_subtitle,
        messageResId = R.string.swift_id_task_result_denied_message,
        pageField = AnalyticConstants.TaskResult.Page.NoPendingTasks,
        actionField = AnalyticConstants.TaskResult.Action.NoPendingTasks
    )
}
