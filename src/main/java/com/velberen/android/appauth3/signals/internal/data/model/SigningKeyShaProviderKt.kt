/*
 * Function type for suspending lookups of the app's signing-certificate digests.
 */
package com.velberen.android.appauth3.signals.internal.data.model

internal typealias SigningKeyShaProvider = suspend () -> List<String>
