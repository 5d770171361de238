/*
 * Extends Environment with one more dependency, the TrustedDataRepository, for client code to
 * obtain.
 */
package com.velberen.ease.environment.di

import com.velberen.android.common.certrotation.TrustedDataRepository
import com.velberen.environment.di.Environment

interface ClientEnvironment : Environment {
    val trustedDataRepository: TrustedDataRepository
}
