/*
 * Routes a one-element argument array to one of two handlers by the sum of route's first two
 * integers. A sum of 1 reaches resolveProd, which returns the IdentitySdkCreditWiseProd object.
 * Any other sum reaches resolveBuilder, which passes the builder through routeEdge,
 * dispatchSdkProd and dispatchProd before returning that same builder. The extension functions are
 * the entry points, and stubState and dispatchState are counters shared by both handlers, whose
 * parity decides whether a handler throws.
 */
@file:JvmName("IdentitySdkCreditWiseProdKt")

package com.velberen.android.identity.config

import com.velberen.android.identity.IdentitySdkBuilder

private var stubState: Int = 0
private var dispatchState: Int = 1

// Selects the handler from the key arguments.
fun route(policy: Array<Any?>, serial: Int, contact: Int, tool: Int): Any? {
    val notSerial = serial.inv()
    val notSerialOrTool = (notSerial or tool).inv()
    val notContact = contact.inv()
    val notTool = tool.inv()
    // Reduces to serial + contact for every bit pattern, and tool cancels out, so the timestamp
    // callers pass never affects the choice. toProd passes -1745752767 and 1745752768, which sum
    // to 1; wrapBuilder passes -194026580 and 194026580, which sum to 0.
    val selector = serial * 141 + contact * -139 +
            ((notSerial or contact).inv() or notSerialOrTool) * -280 +
            (notSerialOrTool or (notContact or tool).inv()) * 140 +
            ((serial or (notTool or notContact)).inv() or
                    ((contact or (notSerial or notTool)).inv() or (notSerial or notContact or tool).inv())) * 140
    if (selector != 1) {
        return resolveBuilder(policy)
    } else {
        return resolveProd(policy)
    }
}

private fun resolveProd(policy: Array<Any?>): Any? {
    // Only the type check matters here: anything other than an IdentitySdkCreditWise in slot 0
    // fails with ClassCastException.
    policy[0] as IdentitySdkCreditWise
    val current = dispatchState
    // Equals dispatchState + 93 (0x5d), by the same xor-plus-shifted-and addition.
    val sum = (current and 0x5d.inv() or (current.inv() and 0x5d)) + ((current and 0x5d) shl 1)
    stubState = sum % 128
    if (sum % 2 != 0) {
        throw NullPointerException()
    }
    return IdentitySdkCreditWiseProd
}

private fun resolveBuilder(policy: Array<Any?>): Any? {
    val seed: Array<Any?> = arrayOfNulls(1)
    val branch2: Array<Any?> = arrayOfNulls(1)
    val whitelist = policy[0] as IdentitySdkBuilder
    // Equals stubState + 5.
    val board = (stubState xor 6) + ((stubState and 6) shl 1) - 1
    dispatchState = board % 128
    branch2[0] = whitelist
    seed[0] = whitelist
    // The arguments sum to 1, which selects routeEdge's builder-configuration branch; each call's
    // returned builder is cast but not kept, so whitelist itself is what this function returns.
    routeEdge(branch2, -707605445, 707605446, System.currentTimeMillis().toInt()) as IdentitySdkBuilder
    dispatchSdkProd(seed, 572610038, -572610038, System.currentTimeMillis().toInt()) as IdentitySdkBuilder
    val result = dispatchState
    val energy = (result and 0x77) + (result or 0x77)
    stubState = energy % 128
    if (energy % 2 != 0) {
        dispatchProd(arrayOf<Any?>(whitelist), 1849617006, -1849617005, System.currentTimeMillis().toInt()) as IdentitySdkBuilder
        throw NullPointerException()
    }
    dispatchProd(arrayOf<Any?>(whitelist), 1849617006, -1849617005, System.currentTimeMillis().toInt()) as IdentitySdkBuilder
    return whitelist
}

fun IdentitySdkCreditWise.toProd(): IdentitySdkCreditWiseProd {
    return route(arrayOf<Any?>(this), -1745752767, 1745752768, System.currentTimeMillis().toInt()) as IdentitySdkCreditWiseProd
}

fun IdentitySdkBuilder.wrapBuilder(): IdentitySdkBuilder {
    return route(arrayOf<Any?>(this), -194026580, 194026580, System.currentTimeMillis().toInt()) as IdentitySdkBuilder
}
