/*
 * Holds one APIApplication set through initialize and forwards applicationPT and contextPT to it.
 * Reading either of them before initialize throws, which callers can avoid by checking
 * isInitialized.
 */
package com.velberen.core

import android.app.Application
import android.content.Context
import kotlin.jvm.JvmStatic

object APIApplicationProvider {

    private lateinit var application: APIApplication

    @JvmStatic
    val applicationPT: Application?
        get() = application.application

    @JvmStatic
    fun initialize(apiApplication: APIApplication) {
        this.application = apiApplication
    }

    @JvmStatic
    val contextPT: Context
        get() = application.context

    val isInitialized: Boolean get() = ::application.isInitialized
}
