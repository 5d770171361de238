/*
 * Turns an HTTP status and an optional server error code into the GovIdError that decides whether
 * a failure shows full screen or as a dialog. It also sends a Result to one of three callbacks,
 * depending on how it ended.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.govid.common.net.HttpError
import com.velberen.android.identity.govid.common.net.timeoutCodeList
import com.velberen.android.identity.govid.models.GovIdError

private var stateCounterKt: Int = 0
private var charFour: Char = 0x0C0C.toChar()
private var keyOne: Char = 0x1F8F.toChar()
private var keyTwo: Char = 0xCE75.toChar()
private var keyThree: Char = 0xACBD.toChar()
private var stateIndexKt: Int = (stateCounterKt + 73) % 128

/**
 * The receiver is the HTTP status. For example, 200 with errorCode 200001 gives
 * ExpiredPolicyProcessId, 401 gives ExpiredToken, and 504 gives Timeout carrying the timeout flag.
 */
fun Int.toGovIdError(errorCode: Int?, timeout: Boolean): GovIdError {
    val i1 = stateCounterKt + 61
    stateIndexKt = i1 % 128
    return if (this == 200 || this == 201) {
        if (errorCode != null && errorCode == 200001) {
            GovIdError.Fullscreen.ExpiredPolicyProcessId
        } else if (errorCode in timeoutCodeList()) {
            GovIdError.Dialog.HitASnag(errorCode.toString())
        } else {
            // A null errorCode arrives here as the text "null", because toString on a nullable
            // value returns that string.
            val exit = GovIdError.Fullscreen.TerminalErrorForceExit(errorCode.toString())
            val i2 = stateCounterKt + 39
            stateIndexKt = i2 % 128
            exit
        }
    } else if (this == 401) {
        stateCounterKt = (i1 % 128 + 13) % 128
        GovIdError.Fullscreen.ExpiredToken
    } else if (this == 429) {
        GovIdError.Dialog.HitASnag(this.toString())
    } else if (this in 400..499) {
        GovIdError.Fullscreen.TerminalErrorForceExit(this.toString())
    } else if (this == 504) {
        GovIdError.Dialog.Timeout(timeout)
    } else {
        GovIdError.Dialog.HitASnag(this.toString())
    }
}

inline fun <A> Result<A>.handle(
    expected: (A) -> Unit,
    httpError: (HttpError) -> Unit,
    error: (Throwable) -> Unit
) {
    when (this) {
        is Result.Expected -> expected(this.value)
        is Result.Unexpected -> {
            val throwable = this.throwable
            // Only HttpError goes to httpError; every other throwable goes to error.
            if (throwable is HttpError) {
                httpError(throwable)
            } else {
                error(throwable)
            }
        }
    }
}
