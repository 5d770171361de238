/*
 * Builds an untyped Pair from two values through one of two identical private generic helpers.
 */
package com.velberen.android.identity.internal

fun buildPair(a: Any?, b: Any?): Pair<*, *> {
    return makePairB(a, b)
}

fun buildPairAlt(a: Any?, b: Any?): Pair<*, *> {
    return makePairA(a, b)
}

private fun <A, B> makePairA(a: A, b: B): Pair<A, B> = a to b
private fun <A, B> makePairB(a: A, b: B): Pair<A, B> = a to b
