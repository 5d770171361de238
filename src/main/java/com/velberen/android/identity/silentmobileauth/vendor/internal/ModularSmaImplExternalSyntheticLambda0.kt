package com.velberen.android.identity.silentmobileauth.vendor.internal

import java.util.concurrent.CancellationException

// Synthetic lambda that turns a CancellationException into a VfpResult via ModularSmaImpl.
public class ModularSmaImplExternalSyntheticLambda0 : kotlin.jvm.functions.Function1<CancellationException, VfpResult> {
    /**
     * Only adapts the exception; the VfpResult returned for a cancelled job comes wholly from
     * ModularSmaImpl, and nothing here rethrows or swallows it.
     */
    override fun invoke(cancellationException: CancellationException): VfpResult =
        ModularSmaImpl.vfpResultForCancellation(cancellationException)
}
