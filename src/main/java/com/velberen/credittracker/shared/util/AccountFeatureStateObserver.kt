/*
 * Callback contract for code that reacts when an account feature state changes.
 */
package com.velberen.credittracker.shared.util

import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState

interface AccountFeatureStateObserver {

    fun onStateChanged(accountFeatureState: AccountFeatureState)

}
