/*
 * Maps contact-point screen intentions to view-model intentions and renders view-model state onto
 * the code-entry UI. Both public extensions pack their arguments into an array and go through
 * route, which hands the array to mapIntention or renderState. The file-level marker and counter
 * are shared by every call: each step adds a constant to one of them and keeps the result modulo
 * 128, with no locking between threads.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail

/**
 * Shared with counter; starts at zero and is rewritten by most branches of both mappers.
 */
private var marker: Int = 0
/**
 * Starts at one, so the first mapIntention call computes seed 1 + 45 = 46.
 */
private var counter: Int = 1

public fun ContactPointsView.Intention.toViewModelIntention(): GetYourCodeViewModel.Intention {
    return route(arrayOf(this), -712510028, 712510028, System.currentTimeMillis().toInt()) as GetYourCodeViewModel.Intention
}

/**
 * Expects the intention at index 0; checks each ContactPointsView intention kind in turn and
 * builds the matching GetYourCodeViewModel intention, copying the contact point where one is
 * carried.
 */
private fun mapIntention(os: Array<Any?>): Any {
    val intention = os[0] as ContactPointsView.Intention
    val start = counter
    // The bit expression equals start + 45, so a start of 1 gives 46 and marker becomes 46.
    val seed = ((start or 0x2d) shl 1) - (start xor 0x2d)
    marker = seed % 128
    if (intention == ContactPointsView.Intention.DontHaveAccess) {
        val current = marker
        // Equals current + 29; with marker 46 this gives 75.
        val next = (current and 0x1d.inv() or (current.inv() and 0x1d)) + ((current and 0x1d) shl 1)
        counter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return GetYourCodeViewModel.Intention.DontHaveAccessToAnyContactPoints
    }
    if (intention is ContactPointsView.Intention.SendCodeToContactPoint) {
        val code = GetYourCodeViewModel.Intention.SendCode(intention.contactPoint())
        val current = marker
        val low = current and 1
        val next = (((current xor 1) or low) shl 1) - (-((current or 1) and low.inv())).inv() - 1
        counter = next % 128
        return code
    }
    if (intention is ContactPointsView.Intention.ContactPointSelected) {
        val selected = GetYourCodeViewModel.Intention.ContactPointSelected(intention.contactPoint())
        val current = counter
        // Together with negated and next this sums to current + 11.
        val shifted = ((current xor 0xb) or (current and 0xb)) shl 1
        val negated = -((current.inv() and 0xb) or (current and 0xb.inv()))
        val next = (shifted and negated) + (negated or shifted)
        marker = next % 128
        if (next % 2 != 0) {
            val trap = 12 / 0
        }
        return selected
    }
    if (intention is ContactPointsView.Intention.IneligibleContactPointSelected) {
        val phoneOrEmail: PhoneOrEmail = intention.contactPoint()
        val selected = GetYourCodeViewModel.Intention.IneligibleContactPointSelected(phoneOrEmail)
        val current = marker
        // Simplifies to current + 109, for example 46 + 109 = 155, kept as 27.
        val next = -2 - ((current and 0x6e) + (current or 0x6e)).inv()
        counter = next % 128
        return selected
    }
    if (intention == ContactPointsView.Intention.ShowOnDemandSmsKeypad) {
        val keypad = GetYourCodeViewModel.Intention.ShowOnDemandSmsKeypad(GetYourCodeViewModel.State.ViewType.CONTACT_POINTS)
        val current = marker
        val both = current and 0x41
        val either = current or 0x41
        val next = (both xor either) + ((either and both) shl 1)
        counter = next % 128
        return keypad
    }
    // LearnMore is the only kind left; any other value ends in NoWhenBranchMatchedException.
    if (intention != ContactPointsView.Intention.LearnMore) throw NoWhenBranchMatchedException()
    val current = marker
    // Gives marker + 13, but counter is overwritten by marker + 27 on the next step.
    val next = (current and 0xe) + (current or 0xe) - 1
    counter = next % 128
    val latest = marker
    val last = ((latest or 0x1c) shl 1) - (latest xor 0x1c) - 1
    counter = last % 128
    return GetYourCodeViewModel.Intention.LearnMore
}

public fun GetYourCodeUi.render(state: GetYourCodeViewModel.State) {
    route(arrayOf(this, state), 1750944259, -1750944258, System.currentTimeMillis().toInt())
}

/**
 * Expects the UI at index 0 and the state at index 1; always returns null, so callers use it only
 * for its effect on the UI.
 */
private fun renderState(os: Array<Any?>): Any? {
    val ui = os[0] as GetYourCodeUi
    val state = os[1] as GetYourCodeViewModel.State
    val start = counter
    val both = start and 0x4b
    // Equals start + 75; with counter 1 the seed is 76.
    val either = -(-((start xor 0x4b) or both))
    val seed = (both and either) + (either or both)
    marker = seed % 128
    if (seed % 2 != 0) {
        val trap = 24 / 0
    }
    // If this dispatch on the state answers true, rendering stops before the view type and the
    // error are looked at.
    if (GetYourCodeViewModel.State.dispatch(arrayOf<Any?>(state), 29032484, -29032482, System.identityHashCode(state)) as Boolean) {
        val current = marker
        val next = (current xor 0x56) + ((current and 0x56) shl 1) - 1
        counter = next % 128
        if (next % 2 == 0) {
            val trap = 6 / 0
        }
        return null
    }
    // The view type may be null; then only marker is advanced, by 5.
    val viewType = GetYourCodeViewModel.State.dispatch(arrayOf<Any?>(state), -38754184, 38754184, System.identityHashCode(state)) as GetYourCodeViewModel.State.ViewType?
    if (viewType == null) {
        val current = counter
        val low = current and 5
        val mixed = (current xor 5) or low
        val next = ((low or mixed) shl 1) - (mixed xor low)
        marker = next % 128
        if (next % 2 != 0) {
            val trap = 60 / 0
        }
    } else {
        val shifted = counter + 13
        val current = shifted % 128
        marker = current
        // Only CONTACT_POINTS updates the UI; every other view type leaves the view unchanged.
        when (viewType) {
            GetYourCodeViewModel.State.ViewType.CONTACT_POINTS -> {
                val low = current and 0x61
                val next = low + ((current xor 0x61) or low)
                counter = next % 128
                ui.setViewState(state.toViewState())
                val last = counter + 97
                marker = last % 128
            }
            else -> {}
        }
    }
    // With no error nothing more is shown, so progress visibility is left as it was.
    val error = state.error()
    if (error == null) {
        val current = counter
        val next = (current and 0x3b) + (current or 0x3b)
        marker = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return null
    }
    // The GiveUsACall message is shown on both sides of the parity check; the progress indicator
    // is hidden after it.
    if (error is GetYourCodeViewModel.State.Error.GiveUsACall) {
        val current = marker
        val low = current and 0x11
        val high = current or 0x11
        val next = ((low or high) shl 1) - (high xor low)
        counter = next % 128
        if (next % 2 == 0) {
            ui.showMessage(error.message())
            val trap = 32 / 0
        } else {
            ui.showMessage(error.message())
        }
        val latest = marker
        val bits = latest and 0x39
        val mixed = -(-((latest xor 0x39) or bits))
        val after = (bits xor mixed) + ((mixed and bits) shl 1)
        counter = after % 128
        ui.setProgressVisible(false)
        val last = marker + 123
        counter = last % 128
        return null
    }
    // HitASnag is the only other accepted error.
    if (error != GetYourCodeViewModel.State.Error.HitASnag) {
        throw NoWhenBranchMatchedException()
    }
    val current = marker
    val bits = current and 0x4f
    // Equals current + 79 before the snag is shown.
    val next = ((current or 0x4f) and bits.inv()) + (bits shl 1)
    counter = next % 128
    ui.showSnag()
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return null
}

// Picks the implementation from the key arguments: the render keys lead to renderState, all others to mapIntention.
public fun route(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
    val notI1 = i1.inv()
    val mask = (i2.inv() or i1).inv()
    val notI = i.inv()
    // The choice rests on i and i1 and also on i2, through mask, so the time value or identity
    // hash passed by the callers feeds into it.
    return if (i * -1939 + i1 * 971 + ((notI1 or i).inv() or mask) * -970 + (i1 or notI).inv() * 1940 + ((notI or notI1).inv() or mask) * 970 != 1) {
        mapIntention(os)
    } else {
        renderState(os)
    }
}
