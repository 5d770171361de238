/*
 * Gathers the Forgots flow's dependencies behind one interface and exposes a single process-wide
 * graph through the companion object. setInstance must run before any getInstance call, because
 * reading the lateinit field first throws UninitializedPropertyAccessException.
 */
package com.velberen.android.identity.signin.forgots

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.forgots.models.ForgotsResultRepository
import com.velberen.android.identity.signin.forgots.webview.Utf8UrlDecoder
import com.velberen.android.identity.signin.forgots.webview.Utf8UrlEncoder
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager

internal interface ForgotsGraph {
    val analyticsHandler: IdentityAnalyticsHandler
    val dispatchers: IdentityDispatchers
    val urlDecoder: Utf8UrlDecoder
    val urlEncoder: Utf8UrlEncoder
    val loginEncryptor: LoginEncryptor
    val keyPairEventHandler: KeyPairEventHandler
    val profileManager: PersistedProfileManager
    val profileUtils: ProfileUtils
    val logger: IdentityLogger
    val resultRepository: ForgotsResultRepository
    /**
     * getStoredEmail and getDeviceInfo are suspend lambdas, so they can only be invoked from a
     * coroutine or another suspend function.
     */
    val getStoredEmail: suspend () -> String
    val getDeviceInfo: suspend () -> DeviceInfo

    companion object {
        private lateinit var instance: ForgotsGraph
        fun getInstance(): ForgotsGraph = instance
        /**
         * Each call replaces the stored graph, so later getInstance calls return the most recent
         * one.
         */
        fun setInstance(graph: ForgotsGraph) {
            instance = graph
        }
    }
}
