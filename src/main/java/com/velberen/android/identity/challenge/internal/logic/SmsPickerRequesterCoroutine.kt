/*
 * Obtains an SMS picker requester from the graph's providers plus the given fragment and activity,
 * and passes it through a deferred so that another coroutine awaiting it can resume.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CompletableDeferred

internal class SmsPickerRequesterCoroutine(
    private val impl: ChallengeIdGraph.Impl,
    private val fragment: Fragment,
    private val activity: FragmentActivity,
    private val deferred: CompletableDeferred<SmsPickerRequester>
) {
    // Builds the SMS picker requester and hands it to the waiting deferred.
    suspend fun run() {
        // If the deferred was already completed or cancelled, complete returns false and this
        // requester is dropped. If requestPicker throws, the deferred stays incomplete and the
        // exception propagates out of run.
        deferred.complete(
            SmsPickerAutofill.requestPicker(
                fragment = fragment,
                activity = activity,
                smsCapsule = impl.autofillEnabledProvider(),
                resolveReceiver = impl.receiverResolver(),
                logger = impl.identityLogger()
            )
        )
    }
}
