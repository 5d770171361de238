/*
 * Creates a keyed Ui that is shown on an activity, emits entry results as a Flow and is dismissed
 * by suspending.
 */
package com.velberen.android.identity.signin.sureswipe.pattern

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow

interface SureSwipePatternEntrySdk {
    fun createUi(key: String): Ui

    interface Ui {
        val results: Flow<SureSwipePatternEntryResult>

        fun show(activity: FragmentActivity)

        suspend fun dismiss()
    }
}
