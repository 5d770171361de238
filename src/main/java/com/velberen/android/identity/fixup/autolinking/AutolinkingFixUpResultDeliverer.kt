package com.velberen.android.identity.fixup.autolinking

import com.velberen.android.identity.flexiblefixup.FixUpResult

/**
 * A simple class that delivers [FixUpResult] back to the FixUp caller.
 */
public interface AutolinkingFixUpResultDeliverer {

    /**
     * Prepare the deliverer to receive the result of a FixUp.
     */
    public fun deliver(fixUpResultKey: String)

    /**
     * Deliver the result to the caller registered under the prepared key.
     */
    public fun show(fixUpResult: FixUpResult)
}
