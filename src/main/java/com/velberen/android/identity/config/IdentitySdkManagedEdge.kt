/*
 * Holds one IdentitySdkManagedEdgeSignInUrlPaths instance and an enabled flag, both fixed when the
 * object initialises, and serves them through dispatch. isEnabled passes arguments summing to 1,
 * which reach fetchEnabled; signInUrlPaths() passes a sum of 0, which reaches fetchPaths. Each
 * fetch also rewrites stubState or debugState, and their parity decides whether it throws.
 */
package com.velberen.android.identity.config

object IdentitySdkManagedEdge {
    private var stubState: Int = 1
    private var debugState: Int = 0
    private var signInUrlPaths: IdentitySdkManagedEdgeSignInUrlPaths
    private val enabled: Boolean

    init {
        val paths = IdentitySdkManagedEdgeSignInUrlPaths()
        // Equals stubState + 109; with stubState at its initial 1 this is 110, so debugState is
        // 110 and enabled is true.
        val sum = -2 - (stubState + 110).inv()
        debugState = sum % 128
        signInUrlPaths = paths
        enabled = sum % 2 == 0
    }

    // Selects the handler from the key arguments.
    @JvmStatic
    fun dispatch(policy: Array<Any?>, pair: Int, quad: Int, signature: Int): Any? {
        val notPair = pair.inv()
        val notSignature = signature.inv()
        val neither = (pair or quad).inv()
        val notPairOrNotQuad = notPair or quad.inv()
        // Reduces to pair + quad for every bit pattern, with signature cancelling out; any result
        // other than 1 selects fetchPaths.
        var result = pair * -716 + quad * 1435 + (quad or notPair) * -1434 +
                ((notSignature or quad).inv() or neither or (notPairOrNotQuad or signature).inv()) * 717 +
                (neither or (notPairOrNotQuad or notSignature).inv() or (quad or signature).inv()) * 717
        if (result != 1) {
            return fetchPaths(policy)
        } else {
            return fetchEnabled(policy)
        }
    }

    private fun fetchEnabled(policy: Array<Any?>): Any? {
        val l1 = stubState
        val mask = l1 and 0x63.inv() or (l1.inv() and 0x63)
        val carry = (l1 and 0x63) shl 1
        // mask + carry is l1 xor 0x63 plus twice l1 and 0x63, so sum is stubState + 99.
        val sum = (mask and carry) + (carry or mask)
        val next = sum % 128
        debugState = next
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        val result = enabled
        val flipped = next and 0x67.inv() or (next.inv() and 0x67)
        val carried = (next and 0x67) shl 1
        // Sets stubState to (next + 103) % 128 by the same xor-and addition.
        stubState = (((flipped or carried) shl 1) - (carried xor flipped)) % 128
        return result
    }

    private fun fetchPaths(policy: Array<Any?>): Any? {
        // debugState is written only by init and fetchEnabled; this adds 61 to it.
        val sum = debugState + 61
        stubState = sum % 128
        if (sum % 2 == 0) {
            throw NullPointerException()
        }
        return signInUrlPaths
    }

    @JvmStatic
    val isEnabled: Boolean
        get() = dispatch(arrayOf(), (-609341772), (609341773), System.currentTimeMillis().toInt())
                    as Boolean

    @JvmStatic
    fun signInUrlPaths(): IdentitySdkManagedEdgeSignInUrlPaths {
        return dispatch(arrayOf(), (69138163), (-69138163), System.currentTimeMillis().toInt())
                    as IdentitySdkManagedEdgeSignInUrlPaths
    }
}
