/*
 * Declares what a host supplies: an optional Application and a Context.
 */
package com.velberen.core

import android.app.Application
import android.content.Context

interface APIApplication {

    val application: Application?

    val context: Context
}
