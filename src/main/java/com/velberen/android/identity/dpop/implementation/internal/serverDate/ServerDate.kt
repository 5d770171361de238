/*
 * Declares a source that returns a server date as a java.util.Date from getDate.
 */
package com.velberen.android.identity.dpop.implementation.internal.serverDate

import java.util.Date

internal interface ServerDate {
    fun getDate(): Date
}
