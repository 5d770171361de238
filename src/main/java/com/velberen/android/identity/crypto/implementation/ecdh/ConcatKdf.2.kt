/*
 * Supplies the 32-bit unsigned maximum as a Long. unsignedIntMask calls dispatch, which calls
 * readMask, which returns maskValue. Nothing writes maskValue or maskBase, so the result is always
 * 4294967295.
 */
package com.velberen.android.identity.crypto.implementation.ecdh

/** 32 位无符号整数的最大值。 */
private var maskValue: Long = 4294967295L

private var maskBase = 0

// 不透明计数器: 初始步长恒为奇数，因此不会走到抛出分支。
private var maskParity: Int = run {
    val step = (33 shl 1) - (-(0.inv() and 0x21)).inv() - 1
    if (step % 2 == 0) {
        throw NullPointerException()
    }
    step % 128
}

private fun readMask(): Any {
    val base = maskBase
    // maskBase stays 0, so step is 0x57 = 87, which is odd, and the throw below is never reached.
    val step = (base xor 0x57) + ((base and 0x57) shl 1)
    maskParity = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
    return maskValue
}

/** 反射调用入口；额外参数仅用于调用约定，不参与计算。 */
@Suppress("UNUSED_PARAMETER")
fun dispatch(args: Array<Any?>, key: Int, check: Int, time: Int): Any {
    return readMask()
}

fun unsignedIntMask(): Long {
    return dispatch(arrayOfNulls<Any>(0), -1328834809, 1328834809, System.currentTimeMillis().toInt()) as Long
}
