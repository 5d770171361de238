package com.velberen.android.identity.silentmobileauth.vendor.internal

import java.util.concurrent.CancellationException

// Synthetic lambda that hands a CancellationException to ModularSmaImpl and returns its result.
public class ModularSmaImplExternalSyntheticLambda2 : kotlin.jvm.functions.Function1<CancellationException, Any?> {
    /**
     * Untyped counterpart: the result is Any?, so callers must check or cast what ModularSmaImpl
     * returns.
     */
    override fun invoke(cancellationException: CancellationException): Any? =
        ModularSmaImpl.cancellationResult(cancellationException)
}
