/*
 * Adapts an AppAttestSdk to IdentitySdk.AppAttest, holding it privately and adding no members.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.appattest.sdk.AppAttestSdk

internal class AppAttestWrapper(private val sdk : AppAttestSdk) : IdentitySdk.AppAttest
