/*
 * The success screen shows no data, so its state is one object with no fields.
 */
package com.velberen.android.identity.govid.ui.mvi.success

object SuccessViewState
