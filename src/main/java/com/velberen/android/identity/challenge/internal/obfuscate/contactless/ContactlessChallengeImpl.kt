/*
 * Connects a contactless SDK to the challenge controller interface. The SDK is built once from the
 * supplied provider, and availability is exposed as a Flow converted from the SDK's reactive
 * stream. startChallenge maps the registered entries to cards, derives two flags from the pass
 * strings and starts the SDK flow. Each SDK result becomes a ChallengeResult plus a boolean passed
 * to onResult.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.contactless

import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.UseCase
import com.velberen.android.identity.challenge.network.internal.ContactlessEntry
import com.velberen.android.identity.contactless.ContactlessAvailability
import com.velberen.android.identity.contactless.ContactlessResult
import com.velberen.android.identity.contactless.ContactlessSdk
import com.velberen.android.identity.gravity.GravityTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

internal class ContactlessChallengeImpl(
    sdkProvider: () -> ContactlessSdk
) : ContactlessChallengeController {

    /**
     * The provider is invoked exactly once, during construction, so every later call shares this
     * one SDK instance.
     */
    private val sdk = sdkProvider()

    /**
     * Nothing subscribes until the returned Flow is collected, and each collection subscribes to
     * the SDK's publisher again.
     */
    override fun getAvailability(): Flow<ContactlessAvailability> = sdk.availability().asFlow()

    override fun startChallenge(
        processId: String,
        pass: String,
        pass2: String?,
        pass3: Boolean,
        registeredPasses: List<ContactlessEntry>,
        showFriendlyName: Boolean,
        showCreditCards: Boolean,
        showDebitCards: Boolean,
        showOnlineIDCards: Boolean,
        showStoreCards: Boolean,
        theme: GravityTheme,
        onResult: (ChallengeResult, Boolean) -> Unit
    ) {
        val authCards = registeredPasses.map(ContactlessCardMapper::toCard)

        // True only when pass2 equals UseCase.clientContext.
        val challengePass1InPocket = validateFlag(pass2)
        // True when pass passes the keyword check, or when pass2 is non-null and passes the prefix
        // or suffix check.
        val pass3MatchesPass1 = compareStrings(pass, pass2)

        val handleResult: (ContactlessResult) -> Unit = { res ->
            when (res) {
                is ContactlessResult.Success -> {
                    onResult(ChallengeResult.Success, false)
                }
                is ContactlessResult.Failure.Handled -> {
                    onResult(ChallengeResult.Failure.Handled, false)
                }
                is ContactlessResult.Failure.ClientAppCanceled -> {
                    onResult(ChallengeResult.Failure.ClientAppCanceled, false)
                }
                is ContactlessResult.Failure.UserCanceled -> {
                    onResult(ChallengeResult.Failure.UserCanceled, false)
                }
                is ContactlessResult.Failure.FallbackMethodSelected -> {
                    onResult(ChallengeResult.Failure.FallbackMethodSelected, false)
                }
                is ContactlessResult.Failure.ExpiredPolicyProcessId -> {
                    // An expired policy process id is reported as Handled and differs from a plain
                    // Handled failure only by the true flag.
                    onResult(ChallengeResult.Failure.Handled, true)
                }
                is ContactlessResult.Failure.Unexpected -> {
                    onResult(ChallengeResult.Failure.Unexpected(res.exception), false)
                }
                is ContactlessResult.Failure.NoMethodsAvailable -> {
                    // With the expired case above, this is one of only two results that pass true.
                    onResult(ChallengeResult.Failure.NoMethodsAvailable, true)
                }
            }
        }
        // Arguments are positional, so their order must follow startContactless's parameter list,
        // where pass3 and the two derived flags sit among the show flags.
        sdk.startContactless(
            processId,
            authCards,
            pass3,
            showFriendlyName,
            showCreditCards,
            challengePass1InPocket,
            showDebitCards,
            pass3MatchesPass1,
            showStoreCards,
            showOnlineIDCards,
            theme,
            handleResult
        )
    }

    private fun validateFlag(flag: String?): Boolean = flag == UseCase.clientContext

    /**
     * Checks run in order and stop at the first match. A null source skips the prefix and suffix
     * checks, so then only the keyword check on target can give true.
     */
    private fun compareStrings(target: String, source: String?): Boolean = when {
        target.matchesKeyword() -> true
        source?.matchesPrefix() == true -> true
        source?.matchesSuffix() == true -> true
        else -> false
    }
}
