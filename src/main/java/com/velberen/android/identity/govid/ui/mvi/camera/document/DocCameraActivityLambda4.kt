/*
 * Runs a no-argument callback over a DocCameraActivity. invoke wraps the lambda in an array and
 * passes it through dispatch to compute. compute mixes the lambda's identity hash into two values,
 * picks a branch by comparing them, and in either branch asks DocCameraActivity.dispatch for a
 * Double using the stored activity. The companion counters are shared by every instance and are
 * updated after that call.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import kotlin.jvm.functions.Function0

class DocCameraActivityLambda4(private val activity: DocCameraActivity) : Function0<Any?> {

    /**
     * Wraps this lambda as the only element of the argument array, which compute reads back
     * through args[0].
     */
    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), 1545513584, -1545513584, System.identityHashCode(this))
    }

    companion object {

        private var flowCounter = 0
        private var flowSeed = 1

        /**
         * Passes args to compute unchanged; the selector, checksum and nonce parameters take no
         * part in the result.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, checksum: Int, nonce: Int): Any? {
            return compute(args)
        }

        /**
         * Expects args[0] to be a DocCameraActivityLambda4; any other value fails the cast before
         * any work is done.
         */
        private fun compute(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any>(1)
            val lambda = args[0] as DocCameraActivityLambda4
            // Opaque predicate built from the identity hash; both branches make the same call
            val invertedHash = System.identityHashCode(lambda).inv()
            val xorMask = 0xc1bde856.toInt() xor invertedHash
            val andMask = 0xc1bde856.toInt() and invertedHash
            val product = (((andMask and xorMask) or (xorMask xor andMask)).inv() or 0xd930684c.toInt()) * -983
            val productMask = 0x3e9b6612 and product
            val firstTerm = productMask - ((product xor 0x3e9b6612) or productMask).inv() - 1
            val blended = (invertedHash and 0xd930684c.toInt()) or
                    ((invertedHash.inv() and 0xd930684c.toInt()) or (0x26cf97b3 and invertedHash))
            val cleared = (blended or blended.inv()) and blended.inv()
            val clearedMask = cleared and 0x8d8012
            val toggled = (cleared or 0x8d8012) and clearedMask.inv()
            val secondTerm = ((toggled and clearedMask) or (toggled xor clearedMask)) * 983
            val overlap = firstTerm and secondTerm
            val left = overlap + ((secondTerm xor firstTerm) or overlap)
            // right, like left, is derived only from the identity hash, using hash and its
            // complement, so one instance takes the same branch on every call.
            val hash = System.identityHashCode(lambda)
            val complement = hash.inv()
            val selected = (0xf10231af.toInt() and complement) or (0xefdce50 and hash) or (0xf10231af.toInt() and hash)
            val selectedCleared = (selected or selected.inv()) and selected.inv()
            val selectedMask = selectedCleared and 0x510221a9
            val weighted = -(-((((selectedCleared or 0x510221a9) and selectedMask.inv()) or selectedMask) * -502))
            val weightedMask = 0xad76d022.toInt() and weighted
            val doubled = ((0xad76d022.toInt() xor weighted) or weightedMask) shl 1
            val negated = -((weighted or 0xad76d022.toInt()) and weightedMask.inv())
            val firstSum = ((doubled or negated) shl 1) - (negated xor doubled)
            val complementMask = 0xf10231af.toInt() and complement
            val complementToggled = (complement or 0xf10231af.toInt()) and complementMask.inv()
            val complementMerged = (complementToggled and complementMask) or (complementToggled xor complementMask)
            val complementMixed = (complementMerged and 0xae215416.toInt()) or (complementMerged xor 0xae215416.toInt())
            val secondProduct = ((complementMixed or complementMixed.inv()) and complementMixed.inv()) * -502
            val hashMask = 0x51deabe9 and hash
            val hashToggled = (hash or 0x51deabe9) and hashMask.inv()
            val hashMerged = (hashToggled and hashMask) or (hashToggled xor hashMask)
            val hashCleared = (hashMerged or hashMerged.inv()) and hashMerged.inv()
            val right = ((firstSum or secondProduct) shl 1) - (secondProduct xor firstSum) -
                    (-(-(((hashCleared and 0xf10231af.toInt()) or (0xf10231af.toInt() xor hashCleared)) * 502))).inv()
            // The activity is the only argument passed to DocCameraActivity.dispatch; it is stored
            // after the hash arithmetic, which never reads callArgs.
            callArgs[0] = lambda.activity
            val result: Double
            // right.inv() + (right shl 1) equals right - 1 in wrapping Int arithmetic (-right - 1
            // + 2 * right), so the test is left < right. When right is Int.MIN_VALUE, right - 1
            // wraps to Int.MAX_VALUE and the first branch is always taken.
            if (left <= right.inv() + (right shl 1)) {
                // The returned value must be a Double or the cast fails; both branches make this
                // same call with the same arguments.
                result = DocCameraActivity.dispatch(callArgs, -1634470484, 1634470493, System.currentTimeMillis().toInt()) as Double
                val trap = 39 / 0
            } else {
                result = DocCameraActivity.dispatch(callArgs, -1634470484, 1634470493, System.currentTimeMillis().toInt()) as Double
            }
            // (seed and 0x13) + (seed or 0x13) equals seed + 19; flowSeed is never reassigned, so
            // it stays 1 and flowCounter becomes 20 on every call.
            val seed = flowSeed
            val next = (seed and 0x13) + (seed or 0x13)
            flowCounter = next % 128
            return result
        }
    }
}
