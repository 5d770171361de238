/*
 * Forwards each list from an upstream flow to a downstream collector of ContactPoint lists. When
 * the flag given at construction is false, each list first goes through
 * ContactPointKt.toContactPoints; when it is true, the list is only cast.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.ContactPoint
import com.velberen.android.identity.challenge.internal.logic.ContactPointKt

import kotlinx.coroutines.flow.FlowCollector

class GetYourCodeViewModelMapCollector<T>(
    private var properties: FlowCollector<List<ContactPoint>>,
    private var `$allowLowerTierAvailableForExactName`: Boolean
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    public override suspend fun emit(value: T) {
        // A value that is not a List makes this cast throw ClassCastException.
        var toContactPoints: List<*> = value as List<*>
        // The list is only converted when the flag is not set
        if (!this.`$allowLowerTierAvailableForExactName`) {
            toContactPoints = ContactPointKt.toContactPoints(
                arrayOf<Any?>(toContactPoints), 959302994, -959302990, System.currentTimeMillis().toInt()
            ) as List<*>
        }
        this.properties.emit(toContactPoints as List<ContactPoint>)
    }
}
