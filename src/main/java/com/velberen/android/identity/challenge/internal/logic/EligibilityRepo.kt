/*
 * Defines the contract for a source of challenge eligibility: it answers searches, lists grouped
 * available methods, streams challenges and state, and can be told to refresh. Eligibility data is
 * held in the immutable State, which reduce updates by mapping one Change to a new copy. Each
 * Change names one event, such as a server response, a disabled phone or a failed silent mobile
 * auth attempt. Applying changes one at a time to the latest State yields the current snapshot.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.network.internal.ContactlessEntry
import kotlinx.coroutines.flow.Flow

/**
 * Provides eligibility information about challenge methods and contact points.
 */
internal interface EligibilityRepo {

    /**
     * Searches by the given query.
     */
    fun search(query: String): Any?

    /**
     * Returns the available challenge methods, grouped.
     */
    suspend fun getAvailableMethodGroups(): List<AvailableMethodGroup>

    /**
     * Provides a flow of [AvailableChallenges].
     * @return a flow of available challenges.
     */
    fun observeChallenges(): Flow<AvailableChallenges>

    /**
     * Provides an asynchronous flow of [State] changes.
     * @return a flow of state changes.
     */
    fun observeState(): Flow<State>

    /**
     * Refreshes eligibility
     */
    fun refresh()

    /**
     * State object for all data relevant to eligibility/ineligibility information about contact points.
     */
    data class State(
        val allContactPoints: List<ContactPoint>? = null,
        val contactlessCards: List<ContactlessEntry>? = null,
        val methodsAllowedByServer: List<ChallengeMethod>? = null,
        val ssuChallengeMethods: List<ChallengeMethod> = emptyList(),
        val didBypassAttemptFail: Boolean = false,
        val isSilentMobileAuthRunning: Boolean = false,
        val didSilentMobileAuthAttemptFail: Boolean = false,
        val isLoading: Boolean = false,
        val isValidForChallenge: Boolean? = null,
        val hasError: Boolean = false
    ) {
        // Never mutates the receiver; every branch returns a copy, this or a fresh default. For
        // example, IsLoading(true) returns a copy with only isLoading switched on.
        internal fun reduce(change: Change): State =
            when (change) {
                // Reset drops everything, including error and failure flags, and returns the
                // all-default State.
                Change.Reset -> initialState()
                is Change.IsLoading -> copy(isLoading = change.isLoading)
                is Change.EligibilityResponseAvailable -> copy(
                    allContactPoints = change.contactPoints,
                    contactlessCards = change.contactlessCards,
                    methodsAllowedByServer = change.methodsAllowedByServer,
                    ssuChallengeMethods = change.ssuChallengeMethods,
                    isValidForChallenge = true
                )
                is Change.ContactPointDisabled -> {
                    // Only an Eligible phone whose id matches is disabled; any other contact point
                    // with that id is kept as is.
                    val newList = allContactPoints?.map {
                        if (it.id == change.contactPointId && it is ContactPoint.Phone.Eligible) {
                            it.disable()
                        } else {
                            it
                        }
                    }
                    // Before any response the contact points are null, so this change leaves the
                    // state untouched.
                    newList?.let {
                        copy(
                            allContactPoints = it
                        )
                    } ?: this
                }
                Change.BypassAttemptFailed -> copy(didBypassAttemptFail = true)
                Change.SilentMobileAuthAttemptStarted -> copy(isSilentMobileAuthRunning = true)
                // Clearing the running flag stops a failed attempt from still appearing as in
                // progress.
                Change.SilentMobileAuthAttemptFail -> copy(
                    isSilentMobileAuthRunning = false,
                    didSilentMobileAuthAttemptFail = true
                )
                // Stops any running silent auth. isValidForChallenge then reads false, as opposed
                // to null before any response or true after one.
                Change.IsNotValidForChallenge -> copy(
                    isSilentMobileAuthRunning = false,
                    isValidForChallenge = false
                )
                is Change.Error -> copy(hasError = change.hasError)
            }

        // Sealed, so the when in reduce is exhaustive and any new subclass needs a branch there.
        sealed class Change {
            object Reset : Change()
            object BypassAttemptFailed : Change()
            object SilentMobileAuthAttemptStarted : Change()
            object SilentMobileAuthAttemptFail : Change()
            object IsNotValidForChallenge : Change()

            /**
             * IsLoading() defaults to true, while Error() defaults to false and so clears an
             * error.
             */
            data class IsLoading(val isLoading: Boolean = true) : Change()
            data class Error(val hasError: Boolean = false) : Change()

            data class ContactPointDisabled(val contactPointId: String) : Change()

            data class EligibilityResponseAvailable(
                val contactPoints: List<ContactPoint>,
                val contactlessCards: List<ContactlessEntry>,
                val methodsAllowedByServer: List<ChallengeMethod>,
                val ssuChallengeMethods: List<ChallengeMethod>
            ) : Change()

            /**
             * Objects such as Reset print their simple class name. Data subclasses still generate
             * their own toString, because this override is not final.
             */
            override fun toString(): String = describe()
        }
    }
}

/**
 * The state a reset returns to.
 */
private fun initialState(): EligibilityRepo.State = EligibilityRepo.State()

/**
 * Names a change by its class.
 */
private fun EligibilityRepo.State.Change.describe(): String = javaClass.simpleName
