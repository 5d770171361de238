/*
 * Adapts a no-argument function to ChallengeMethod.lazyMethods. invoke passes the instance to
 * dispatch, which ignores its three ints and hands the array to fetchList, and fetchList returns
 * lazyMethods' result cast to List. The private stepA and stepB are updated around that call.
 */
package com.velberen.android.identity.challenge

// Supplies the list built by ChallengeMethod.

class `ChallengeMethod$$ExternalSyntheticLambda0` :() -> Any? {
    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -595554922, 595554922, System.identityHashCode(this) )
    }
companion object {
    private var stepA =0
    private var stepB =1
    @JvmStatic
    fun dispatch(src: Array<Any?>, next: Int, prev: Int, key: Int): Any? =fetchList(src)

    @Suppress("UNCHECKED_CAST")
private fun fetchList(src: Array<Any?>): Any? {
val lambda =src[0] as `ChallengeMethod$$ExternalSyntheticLambda0`
2%2
val first =stepB
val shared =first and 0x21
val exclusive =(first or 0x21) and shared.inv()
val doubled =-(-(shared shl 1))
// sum is stepB + 0x21 built from bit operations, so stepB 1 sets stepA to 34.
val sum =(exclusive and doubled) + (exclusive or doubled)
stepA =sum %128
sum %2
val methods_map =ChallengeMethod.lazyMethods(arrayOf<Any?>(), 453059734, -453059733, System.currentTimeMillis().toInt()) as List<*>
val second =stepB
val left =(second xor 0x71 or (second and 0x71)) shl 1
val right =-(second.inv() and 0x71 or (second and 0x71.inv()))
// total is stepB + 0x71, the sum of left and right.
val total =(left xor right) + ((right and left) shl 1)
stepA =total %128
total %2
return methods_map
}}}
