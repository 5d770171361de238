/*
 * Lazily creates one shared ServiceLocator holding a nullable AirKeyMfa reference.
 */
package com.mirenix.mfa.model

import com.mirenix.mfa.sdk.AirKeyMfa

internal class ServiceLocator {

        var mfa: AirKeyMfa? = null

        companion object {
            @Volatile private var instance: ServiceLocator? = null

            fun getOrCreateInstance(): ServiceLocator {
                // The second null check inside synchronized stops two racing threads from each
                // creating an instance.
                return instance ?: synchronized(this) {
                    instance ?: ServiceLocator().also { instance = it }
                }
            }
        }
    }
