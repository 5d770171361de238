/*
 * Adds managed-edge entry points to IdentitySdk.Companion and IdentitySdkBuilder, all going
 * through routeEdge, which picks a handler from the sum of its second and third arguments. toEdge
 * sends a sum of 0 to fetchEdge, which returns the IdentitySdkManagedEdge object. toEdgeBuilder
 * sends 1 to buildEdgeBuilder, which copies that object's sign-in URL paths and enabled flag onto
 * the builder. Both handlers update edgeState and edgeIndex, and buildEdgeBuilder calls fetchEdge
 * partway through, so their updates interleave.
 */
@file:JvmName("IdentitySdkManagedEdgeKt")

package com.velberen.android.identity.config

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.IdentitySdkBuilder

private var edgeState: Int = 1
private var edgeIndex: Int = 0

// Selects the handler from the key arguments.
fun routeEdge(policy: Array<Any?>, group: Int, index: Int, signature: Int): Any? {
    val ledger: Int = group.inv() or signature.inv()
    // Reduces to group + index for every bit pattern; signature cancels out, so only a sum of
    // exactly 1 reaches buildEdgeBuilder.
    val hashes = (-518 * group) + (-518 * index) + (ledger.inv() or index) * 519 +
            ((ledger or index).inv() or (group or index or signature).inv()) * -519 +
            (group or (index or signature).inv()) * 519
    if (hashes != 1) {
        return fetchEdge(policy)
    } else {
        return buildEdgeBuilder(policy)
    }
}

private fun buildEdgeBuilder(policy: Array<Any?>): Any? {
    val serial = policy[0] as IdentitySdkBuilder
    val state = edgeState
    val common = state and 0x57
    val doubled = ((state xor 0x57) or common) shl 1
    val negated = -((state or 0x57) and common.inv())
    // Equals edgeState + 87; with edgeState at its initial 1, tally is 88, so edgeIndex becomes 88
    // and the branch below is skipped.
    val tally = ((doubled or negated) shl 1) - (negated xor doubled)
    edgeIndex = tally % 128
    if (tally % 2 != 0) {
        throw NullPointerException()
    }
    val companion = IdentitySdk.Companion
    val index = edgeIndex
    edgeState = (((index or 0x1d) shl 1) - (index xor 0x1d)) % 128
    // This reaches fetchEdge, which rewrites edgeState from edgeIndex before the next step reads
    // it; from edgeIndex 88 it leaves edgeState at 15.
    routeEdge(arrayOf<Any?>(companion), 1398755822, -1398755822, System.currentTimeMillis().toInt())
            as IdentitySdkManagedEdge
    serial.withSignInUrlPaths(
            IdentitySdkManagedEdge.dispatch(arrayOf(), 69138163, -69138163, System.currentTimeMillis().toInt())
                    as IdentitySdkManagedEdgeSignInUrlPaths
    ) as IdentitySdkBuilder
    val ledger = edgeState
    // Equals edgeState + 85; continuing the trace, 15 gives 100, which is even.
    val purge = (ledger xor 0x55) - ((ledger and 0x55) shl 1).inv() - 1
    edgeIndex = purge % 128
    if (purge % 2 != 0) {
        routeEdge(arrayOf<Any?>(companion), 1398755822, -1398755822, System.currentTimeMillis().toInt())
                as IdentitySdkManagedEdge
        serial.managedEdgeEnabled(
            IdentitySdkManagedEdge.dispatch(arrayOf(), -609341772, 609341773, System.currentTimeMillis().toInt())
                    as Boolean
        )
        throw NullPointerException()
    }
    routeEdge(arrayOf<Any?>(companion), 1398755822, -1398755822, System.currentTimeMillis().toInt())
            as IdentitySdkManagedEdge
    serial.managedEdgeEnabled(
        IdentitySdkManagedEdge.dispatch(arrayOf(), -609341772, 609341773, System.currentTimeMillis().toInt())
                as Boolean
    )
    val last = edgeState
    // Equals edgeState + 61 (0x3d).
    val step = (last xor 0x3d) + ((last and 0x3d) shl 1)
    val stepIndex = step % 128
    edgeIndex = stepIndex
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    val incremented = stepIndex and 0x13
    val gate = (stepIndex xor 0x13) or incremented
    // Equals stepIndex + 19, the sum of its and and its or with 0x13.
    val total = (incremented xor gate) + ((gate and incremented) shl 1)
    edgeState = total % 128
    if (total % 2 == 0) {
        val trap = 35 / 0
    }
    return serial
}

private fun fetchEdge(policy: Array<Any?>): Any? {
    policy[0] as IdentitySdk.Companion
    val litter: Int = edgeIndex + 65
    edgeState = litter % 128
    val edge = IdentitySdkManagedEdge
    // edgeState ends at (edgeIndex + 55) % 128, and the parity of that sum decides whether the
    // call throws.
    val incremented: Int = edgeIndex + 55
    edgeState = incremented % 128
    if (incremented % 2 == 0) {
        throw NullPointerException()
    }
    return edge
}

val IdentitySdk.Companion.toEdge: IdentitySdkManagedEdge
    get() = routeEdge(arrayOf<Any?>(this), 1398755822, -1398755822, System.currentTimeMillis().toInt())
            as IdentitySdkManagedEdge

fun IdentitySdkBuilder.toEdgeBuilder(): IdentitySdkBuilder {
    return routeEdge(arrayOf<Any?>(this), -1826852298, 1826852299, System.currentTimeMillis().toInt()) as IdentitySdkBuilder
}
