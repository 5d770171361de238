/*
 * Turns a two-argument call into an array-based static call: invoke packs this and both arguments,
 * the companion unpacks them, and combine passes the pair to mergeLists.
 */
package com.velberen.credittracker.shared.data

// Synthetic lambda class 0
class ExternalSyntheticLambda0 : (Any?, Any?) -> Any? {
    @JvmName("combine")
    private fun combine(p0: Any?, p1: Any?): Any? {
        val o0 = p0
        val o1 = p1
        return AccountFeatureHelper.mergeLists(arrayOfNulls<Any>(2).also {
            // 1 xor 1 is 0, so p0 fills slot 0 and p1 fills slot 1.
            it[1 xor 1] = o0
            it[1] = o1
        }, -1505840075, 1505840077, System.currentTimeMillis().toInt())
    }

    companion object {
        @JvmStatic
        fun invoke(
            args: Array<Any?>,
            additionalParameters: Int,
            mask: Int,
            callId: Int
        ): Any? = (args[0] as ExternalSyntheticLambda0).combine(args[1], args[2])
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = invoke(arrayOf<Any?>(this, p1, p2), 884534137, -884534137, System.identityHashCode(this))
}
