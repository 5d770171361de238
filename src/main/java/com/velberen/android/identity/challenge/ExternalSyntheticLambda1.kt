/*
 * invoke hands this instance to dispatch, which ignores its ints and calls fetchList. fetchList
 * returns ChallengeMethod.lazyMethods' result cast to List and moves stepA and stepB around that
 * call.
 */
package com.velberen.android.identity.challenge

// Supplies the list built by ChallengeMethod.

class `ChallengeMethod$$ExternalSyntheticLambda1` :() -> Any? {
    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -326433161, 326433161, System.identityHashCode(this) )
    }
companion object {
    private var stepA =1
    private var stepB =0
    @JvmStatic
    fun dispatch(external: Array<Any?>, accessible: Int, ex: Int, lambda: Int): Any? =fetchList(external)

    @Suppress("UNCHECKED_CAST")
private fun fetchList(external: Array<Any?>): Any? {
val lambda =external[0] as `ChallengeMethod$$ExternalSyntheticLambda1`
2%2
val current =stepB
// The XOR plus the shifted AND equals stepB + 0x37, so stepB 0 sets stepA to 55.
val sum =(current xor 0x37) + ((current and 0x37) shl 1)
stepA =sum %128
sum %2
val methods_map =ChallengeMethod.lazyMethods(arrayOf<Any?>(), -1521024861, 1521024869, System.currentTimeMillis().toInt()) as List<*>
val next =stepA+77
stepB =next %128
next %2
return methods_map
}}}
