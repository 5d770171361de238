/*
 * invoke passes this instance to dispatch, which ignores its ints and calls fetchList. fetchList
 * returns ChallengeMethod.lazyMethods' result cast to List and sets stepB from stepC before and
 * after that call.
 */
package com.velberen.android.identity.challenge

// Supplies the list built by ChallengeMethod.

class `ChallengeMethod$$ExternalSyntheticLambda2` :() -> Any? {
    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -538501424, 538501424, System.identityHashCode(this) )
    }
companion object {
    private var stepB =1
    private var stepC =0
    @JvmStatic
    fun dispatch(lambda: Array<Any?>, external: Int, accessible: Int, data: Int): Any? =fetchList(lambda)

    @Suppress("UNCHECKED_CAST")
private fun fetchList(lambda: Array<Any?>): Any? {
val external =lambda[0] as `ChallengeMethod$$ExternalSyntheticLambda2`
2%2
val first =stepC
val shared =first and 0x3f
// sum equals stepC + 63; stepC is never assigned in this class, so stepB becomes 63 on every call.
val sum =shared - (first xor 0x3f or shared).inv() - 1
stepB =sum %128
sum %2
val methods_map =ChallengeMethod.lazyMethods(arrayOf<Any?>(), -1739902637, 1739902643, System.currentTimeMillis().toInt()) as List<*>
val second =stepC
// total equals stepC + 27.
val total =((second or 0x1b) shl 1) - (second.inv() and 0x1b or (second and 0x1b.inv()))
stepB =total %128
if (total %2 == 0) {
null!!.hashCode()
}
return methods_map
}}}
