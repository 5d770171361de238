/*
 * Forwards each challenge result it is invoked with, along with the stored client id and context,
 * to IdentityManager.showChallengeResult, which logs the id and result.
 */
package com.velberen.credittracker.authentication.util

import android.content.Context
import com.velberen.android.identity.IdentitySdk
import kotlin.Unit

class IdentityManagerChallengeCallback constructor(
    private val clientId:String,
    private val context: Context
): (IdentitySdk.Challenge.Result) -> Unit {

    override fun invoke(result: IdentitySdk.Challenge.Result) {
        IdentityManager.showChallengeResult(clientId, context, result)
    }
}
