/*
 * Builds the suspend function that asks an IdentityFeatureRegistry whether a feature is enabled.
 * IsPrestoForSsuEnabled wraps the registry in a one-element array and passes it to
 * dispatchCreateSsuLambda, which forwards only that array to createSsuLambda. That function
 * creates an IsPrestoForSsuEnabledLambda with no completion continuation, runs a bitwise check on
 * two clock readings, and returns the lambda. Callers start the check by invoking the result with
 * a Boolean continuation.
 */
@file:JvmName("IsPrestoForSsuEnabledKt")

package com.velberen.android.identity.challenge.features

import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import kotlin.coroutines.Continuation

/**
 * objArr[0] must be an IdentityFeatureRegistry, or the cast throws ClassCastException. An empty
 * array throws ArrayIndexOutOfBoundsException.
 */
private fun createSsuLambda(objArr: Array<Any?>): Any {
        val featureRegistry = objArr[0] as IdentityFeatureRegistry
        val lambda = IsPrestoForSsuEnabledLambda(featureRegistry, null as Continuation<*>?)
        // Time-derived consistency check; throws when the two computed values disagree
        val currentTimeMillis = System.currentTimeMillis().toInt()
        val orA = (0xde2a011 xor currentTimeMillis) or (0xde2a011 and currentTimeMillis)
        // (orA or orA.inv()) has every bit set, so notOrA equals orA.inv(). orA itself reduces to
        // 0xde2a011 or currentTimeMillis.
        val notOrA = (orA or orA.inv()) and orA.inv()
        val baseA = 971355030 - (((notOrA and 0xc0150f28.toInt()) or (0xc0150f28.toInt() xor notOrA)) * 992).inv()
        val andA = 0xde2a011 and currentTimeMillis
        val xorA = andA.inv() and (0xde2a011 or currentTimeMillis)
        // xorA reduces to 0xde2a011 xor currentTimeMillis, so unionA equals 0xde2a011 or
        // currentTimeMillis, which is the same value as orA.
        val unionA = (andA and xorA) or (xorA xor andA)
        val notUnionA = (unionA or unionA.inv()) and unionA.inv()
        val maskXorA = 0xc0150f28.toInt() xor notUnionA
        val maskAndA = notUnionA and 0xc0150f28.toInt()
        val maskOrA = (maskAndA and maskXorA) or (maskXorA xor maskAndA)
        val notTimeA = currentTimeMillis.inv()
        val keptBitsA = ((0xde2a011 and notTimeA) or (notTimeA.inv() and 0xf21d5fee.toInt()) or
                (notTimeA and 0xf21d5fee.toInt()) or 0xc0b5af39.toInt()).inv()
        val commonA = maskOrA and keptBitsA
        val diffA = (keptBitsA or maskOrA) and commonA.inv()
        // The two negations cancel, so termA is the masked value times -496, with Int wraparound.
        val termA = -(-(((diffA and commonA) or (diffA xor commonA)) * -496))
        val sumXorA = baseA xor termA
        val sumCarryA = ((termA and baseA) or sumXorA) shl 1
        val negXorA = -sumXorA
        // (x and y) + (x or y) equals x + y. sumCarryA is twice (termA or baseA), so sumA works
        // out to baseA + termA, wrapping on overflow.
        val sumA = (sumCarryA and negXorA) + (sumCarryA or negXorA)
        val termB = ((currentTimeMillis and 0xc0b5af39.toInt()) or (0xc0b5af39.toInt() xor currentTimeMillis)) * 496
        val overlapA = sumA and termB
        // This second clock reading can differ from currentTimeMillis when the millisecond ticks
        // between the two calls.
        val laterMillis = System.currentTimeMillis().toInt()
        val notOrB = ((0x75fb9c5a xor laterMillis) or (0x75fb9c5a and laterMillis)).inv()
        val xorB = (notOrB.inv() and 0x3e2ae711) or (0xc1d518ee.toInt() and notOrB)
        val andB = notOrB and 0x3e2ae711
        val termC = -(-(((andB and xorB) or (xorB xor andB)) * -220))
        val sumB = (0xa05d2db0.toInt() xor termC) - (-(-((termC and 0xa05d2db0.toInt()) shl 1))).inv() - 1 +
                ((laterMillis or 0x75fb9c5a).inv() or 0xa006301) * 220
        val overlapB = sumB and 0x6bfd0558
        val carryB = ((sumB xor 0x6bfd0558) or overlapB) shl 1
        val negXorB = -((0x6bfd0558 or sumB) and overlapB.inv())
        // The left side reduces to sumA + termB and the right side to sumB + 0x6bfd0558. Both use
        // wrapping Int arithmetic, and the exception fires only when the left is strictly greater.
        if ((((sumA xor termB) or overlapA) shl 1) - (-((termB or sumA) and overlapA.inv())).inv() - 1 >
                (carryB xor negXorB) + ((negXorB and carryB) shl 1)) {
            throw NullPointerException()
        }
        return lambda
    }

/**
 * selector, checksum and timestamp are ignored; only args reaches createSsuLambda.
 */
fun dispatchCreateSsuLambda(args: Array<Any?>, selector: Int, checksum: Int, timestamp: Int): Any {
    return createSsuLambda(args)
}

/**
 * The unchecked cast holds because IsPrestoForSsuEnabledLambda implements this Function1 type.
 */
fun IsPrestoForSsuEnabled(featureRegistry: IdentityFeatureRegistry): Function1<Continuation<Boolean>, Any?> {
    return dispatchCreateSsuLambda(arrayOf<Any?>(featureRegistry), 46860040, -46860040,
            System.currentTimeMillis().toInt()) as Function1<Continuation<Boolean>, Any?>
}
