/*
 * Callback that calls startYourInformationActivity with the Context captured at construction.
 */
package com.velberen.credittracker.alert.ui.view

import android.content.Context

class ProtectLambda16(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        startYourInformationActivity(context)
    }
}
