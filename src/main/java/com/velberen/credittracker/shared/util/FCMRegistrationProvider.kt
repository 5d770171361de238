/*
 * An injectable singleton over FCMRegistrationHelper: getProvider returns getInstance and
 * refreshProvider calls resetInstance, so callers avoid static access.
 */
package com.velberen.credittracker.shared.util

import com.velberen.credittracker.pushnotifications.FCMRegistrationHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FCMRegistrationProvider @Inject constructor() {
    fun refreshProvider() {
        FCMRegistrationHelper.resetInstance()
    }

    fun getProvider(): FCMRegistrationHelper = FCMRegistrationHelper.getInstance()
}
