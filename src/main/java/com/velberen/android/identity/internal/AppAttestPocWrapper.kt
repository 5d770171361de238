/*
 * Adapts an AppAttestDemo to IdentitySdk.AppAttestPoc, holding it privately and declaring no
 * members itself.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.appattest.poc.AppAttestDemo

internal class AppAttestPocWrapper(private val demo : AppAttestDemo) : IdentitySdk.AppAttestPoc
