/*
 * Runs as a coroutine body that ignores its scope: it initialises the cipher key, then fetches the
 * registration helper instance and registers and subscribes it for alerts.
 */
package com.velberen.credittracker.shared.util

import com.velberen.credittracker.pushnotifications.FCMRegistrationHelper
import kotlinx.coroutines.CoroutineScope

internal class UtilsCheckAndStartGCMRegistration1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FCMRegistrationHelper.initCipherKey()
        val helper = FCMRegistrationHelper.Companion.getInstance()
        helper.registerAndSubscribeForAlerts()
    }
}
