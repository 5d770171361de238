/*
 * Declares the operations callers use for showing experiences, comparing longs, checking score
 * changes and versions, and triggering a refresh, so an implementation can be injected in their
 * place.
 */
package com.velberen.credittracker.shared.data.repository

import android.app.Activity
import com.velberen.credittracker.api.model.appversion.Version
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.api.model.scorechange.ScoreChange
import com.velberen.credittracker.shared.ui.ComponentViewListener

/**
 * Repository exposing functions of [com.velberen.credittracker.shared.util.Utils]
 */
interface UtilsRepository {

    /**
     * The listener is nullable and is the only channel for whatever action the experience leads
     * to.
     */
    fun openExperience(
        activity: Activity,
        experience: Experience,
        componentListener: ComponentViewListener?,
    )

    fun compare(x: Long, y: Long): Int

    fun canDecode(scoreChange: ScoreChange?): Boolean

    /**
     * Both versions are nullable.
     */
    fun isUpdateAvailable(current: Version?, compatibilityVersion: Version?): Boolean

    fun refresh()
}
