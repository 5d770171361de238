/*
 * Supplies the IdCard document type: idCardDispatch runs arithmetic on file-level counters and
 * then returns the stored DocumentType.IdCard, and idCard casts that result back.
 */
package com.velberen.android.identity.govid.core.data.repository

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType

// Counters updated by opaque arithmetic; they never change the returned value.
private var opaqueCounter = 1
private val idCardType = DocumentType.IdCard
/**
 * With opaqueCounter at 1, masked is 1, combined is 93 and sum is 94, so nothing is thrown and the
 * state starts at 94.
 */
private var opaqueState = run {
    val masked = opaqueCounter and 0x5d
    val combined = -(-(opaqueCounter or 0x5d))
    val sum = (masked and combined) + (combined or masked)
    if (sum % 2 != 0) {
        throw NullPointerException()
    }
    sum % 128
}

fun idCardDispatch(
    args: Array<Any?>,
    key: Int,
    keyCheck: Int,
    seed: Int
): Any {
    var modCheck = 2 % 2
    var state = opaqueState
    var shifted = -2 - ((state + 100).inv())
    var shiftedMod = shifted % 128
    opaqueCounter = shiftedMod
    shifted %= 2; val mixed = (state xor 117) + (state and 117 shl 1)
    var mixedMod = mixed % 128
    opaqueCounter = mixedMod
    // opaqueState stays 94, so mixed is 94 xor 117 plus twice 94 and 117, which is 94 + 117 = 211;
    // that is odd, so this branch is not taken.
    if (mixed % 2 == 0) {
        throw NullPointerException()
    }
    return idCardType
}

fun idCard(): DocumentType.IdCard = idCardDispatch(
    arrayOf(),
    983468680,
    -983468680,
    System.currentTimeMillis().toInt()
) as DocumentType.IdCard
