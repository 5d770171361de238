/*
 * Implements UtilsRepository mostly by forwarding to Utils: compare, canDecode and
 * isUpdateAvailable return Utils results directly. openExperience does its own work, turning an
 * experience into a popup or bottom-sheet action and handing it to the listener. refresh starts a
 * background coroutine and returns at once.
 */
package com.velberen.credittracker.shared.data.repository

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.velberen.credittracker.api.model.appversion.Version
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.api.model.scorechange.ScoreChange
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.UtilsCheckAndStartGCMRegistration1
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.velberen.credittracker.shared.util.Utils
import javax.inject.Inject

/**
 * Implementation of [UtilsRepository] delegating to [Utils]
 */
class UtilsRepositoryImpl @Inject constructor(
    private val context: Context,
) : UtilsRepository {

    companion object {
        private var stateCode: Int = 1089839346
        private var useCharTable = true
        private var useStateCode = true

        init {
            SystemClock.elapsedRealtime()
        }

        private var charTable = charArrayOf(
            '\ua145', '\ua166', '\ua169', '\ua16e', '\ua167',
            '\ua140', '\ua155', '\ua162', '\ua163', '\ua160', '\ua179'
        )
    }

    /**
     * The sign convention of the result is whatever Utils.compare returns.
     */
    override fun compare(x: Long, y: Long): Int {
        return Utils.compare(x, y)
    }

    override fun openExperience(
        activity: Activity,
        experience: Experience,
        componentListener: ComponentViewListener?,
    ) {
        // Popover-modal experiences become ShowPopup, and every other presentation type falls back
        // to ShowBottomSheet; both carry the same experience.
        val action = if (experience.isPopoverModalPresentationType) {
            ComponentAction.ShowPopup(experience)
        } else {
            ComponentAction.ShowBottomSheet(experience = experience)
        }
        // With a null listener the action is still built but never delivered, so nothing is shown.
        componentListener?.onAction(action)
    }

    override fun canDecode(scoreChange: ScoreChange?): Boolean {
        // The result comes entirely from Utils.isValid, and a null score change is passed through
        // unchanged.
        return Utils.isValid(scoreChange)
    }

    override fun isUpdateAvailable(current: Version?, compatibilityVersion: Version?): Boolean {
        // Adds a fixed third argument of 1 that callers of this interface cannot change.
        return Utils.isUpdateAvailable(current, compatibilityVersion, 1)
    }

    /** Registers for push messages once the notification prompt is answered. */
    @OptIn(DelicateCoroutinesApi::class)
    override fun refresh() {
        // GlobalScope ties the coroutine to no screen or component, so refresh returns before the
        // work finishes and the work keeps running after the caller is gone. A new block object is
        // constructed on every call.
        GlobalScope.launch(block = UtilsCheckAndStartGCMRegistration1())
    }
}
