/*
 * Declares what a sign-in dependency graph hands out: the SignInSdk, the UniversalSessionRepo,
 * IdentityDispatchers, a Flow of StsError values and an IdentityLogger. Callers get an instance
 * from the companion's create, which passes an empty argument array to resolve and casts the
 * result to this interface.
 */
package com.velberen.android.identity.signin.universal.impl.internal

import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.SignInSdk
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.Flow

/**
 * The managed dependency graph for the universal identity sign-in SDK.
 */
internal interface UniversalIdentitySignInSdkGraph {

    public fun getSignInSdk(): SignInSdk

    public fun sessionRepo(): UniversalSessionRepo

    public fun dispatchers(): IdentityDispatchers

    public fun stsErrors(): Flow<UniversalSessionRepo.StsError>

    public fun logger(): IdentityLogger

    public companion object {

        fun create(): UniversalIdentitySignInSdkGraph {
            val invoke = resolve(arrayOfNulls<Any?>(0))
            return invoke as com.velberen.android.identity.signin.universal.impl.internal.UniversalIdentitySignInSdkGraph
        }

        private fun resolve(args: Array<Any?>): Any? {
            Intrinsics.throwUninitializedPropertyAccessException("")
            return null
        }
    }
}
