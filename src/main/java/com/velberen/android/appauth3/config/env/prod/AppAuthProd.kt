package com.velberen.android.appauth3.config.env.prod

import com.velberen.android.appauth3.AppAuthSdk
import com.velberen.android.appauth3.common.internal.crypto.AppAuthKeyParams
import com.velberen.android.appauth3.config.AppAuthEnvironment

/**
 * The production environment. Its service address is a setting (the system property
 * `appauth3.prod.baseUrl`, on this machine by default); its certificate is the raw resource
 * [R.raw.config].
 */
val AppAuthSdk.Companion.prod: AppAuthEnvironment
    get() = ProdEnvironment.environment

/**
 * Initialized once, on the first read of prod; setting the system property after that changes
 * nothing.
 */
private object ProdEnvironment {
    val environment = AppAuthEnvironment(
        baseUrl = System.getProperty("appauth3.prod.baseUrl", "http://localhost/"),
        keyParams = AppAuthKeyParams(name = "", scope = "", code = R.raw.config)
    )
}
