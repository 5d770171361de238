package com.velberen.android.identity.challenge.ui

import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.velberen.android.identity.challenge.implementation.R
import com.velberen.android.identity.challenge.internal.obfuscate.util.showSnackbar
import com.velberen.gravity.snackbar.GravitySnackbar

import kotlinx.coroutines.CoroutineScope

interface SelectContactPointHintUi {

    fun show()
    fun hide()

    /**
     * Implementation of HintUi that shows the hint as a snackbar in a [container] slot
     */
    class Impl(private val scope: CoroutineScope, activity: AppCompatActivity) : SelectContactPointHintUi {

        private val container = activity.findViewById<FrameLayout>(R.id.ICustomTabsCallback)!!

        // Holds the snackbar of the hint UI once pushed into the slot
        var snackbar: GravitySnackbar? = null

        /**
         * Shows the snackbar
         */
        override fun show() {
            snackbar = scope.showSnackbar(
                container,
                com.velberen.android.identity.challenge.ids.R.string.ICustomTabsCallback_Parcel
            )
        }

        /**
         * Hides the snackbar
         */
        override fun hide() {
            snackbar?.dismiss()
        }
    }
}
