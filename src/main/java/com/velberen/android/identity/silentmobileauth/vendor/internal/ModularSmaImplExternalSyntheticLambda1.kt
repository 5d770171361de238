package com.velberen.android.identity.silentmobileauth.vendor.internal

import com.velberen.android.identity.silentmobileauth.networking.model.InitiateResult
import java.util.concurrent.CancellationException

// Synthetic lambda that turns a CancellationException into an InitiateResult via ModularSmaImpl.
public class ModularSmaImplExternalSyntheticLambda1 : kotlin.jvm.functions.Function1<CancellationException, InitiateResult> {
    /**
     * Same shape as the VfpResult adapter, but typed to InitiateResult, so a cancelled initiate
     * call still yields an InitiateResult rather than propagating the exception.
     */
    override fun invoke(cancellationException: CancellationException): InitiateResult =
        ModularSmaImpl.initiateResultForCancellation(cancellationException)
}
