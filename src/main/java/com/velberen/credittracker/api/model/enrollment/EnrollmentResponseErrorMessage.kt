/*
 * Jackson-mapped holder for a single message string, written without nulls and read ignoring
 * unknown fields. The setter steps the companion counter from stable. The getter instead compares
 * two values computed from the object's identity hash code before returning the stored message.
 */
package com.velberen.credittracker.api.model.enrollment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class EnrollmentResponseErrorMessage {

    companion object {
        private var stable = 1
        private var counter = 0

        init {
            val both = 1 and 0x21
            val either = 1 xor 0x21 or both
            // both is 1 and either is 33, so seed and counter are 34.
            val seed = (both xor either) + ((both and either) shl 1)
            counter = seed % 128
            if (seed % 2 != 0) {
                38 / 0
            }
        }
    }

    @JsonProperty
    var message: String? = null
        get() {
            // Check derived from the identity hash code; throws when it does not hold.
            val hash = System.identityHashCode(this)
            val notHash = hash.inv()
            // Double inversion, so hashCopy equals hash.
            val hashCopy = notHash.inv()
            val low = notHash and 0x5a406bf3
            val lowXor = low.inv() and (notHash or 0x5a406bf3)
            // (x and y) or (x xor y) is x or y, a pattern used throughout; cleared is the
            // complement of low or lowXor.
            val cleared = ((low and lowXor) or (lowXor xor low)).inv()
            // -(-x) is x, so scaled is (cleared or 0x25199000) times -712, wrapping on Int
            // overflow.
            val scaled = -(-(((cleared and 0x25199000) or (0x25199000 xor cleared)) * -712))
            val mixed = (scaled.inv() and 0x165c4134) or (0xe9a3becb.toInt() and scaled)
            val carry = -(-((scaled and 0x165c4134) shl 1))
            val notHashAgain = hash.inv()
            val toggled = (notHashAgain.inv() and 0xc0e60c2e.toInt()) or (0x3f19f3d1 and notHashAgain)
            val common = notHashAgain and 0xc0e60c2e.toInt()
            val merged = (common and toggled) or (toggled xor common)
            val widened = (merged and 0x5a406bf3) or (merged xor 0x5a406bf3)
            // (w or w.inv()) is all ones, so remaining is simply widened.inv(); the same reduction
            // gives free and highFree below.
            val remaining = (widened or widened.inv()) and widened.inv()
            val outside = (hash or 0x7f59fbf3).inv()
            val outsideXor = (outside.inv() and remaining) or (remaining.inv() and outside)
            val outsideAnd = outside and remaining
            // Since -(y.inv()) - 1 equals y, partial is mixed + carry plus the product on the next
            // line.
            val partial = (mixed and carry) + (carry or mixed) -
                (((outsideAnd and outsideXor) or (outsideXor xor outsideAnd)) * -712).inv() - 1
            val flipped = (0xa5bf940c.toInt() and notHash) or (hashCopy and 0x5a406bf3)
            val kept = notHash and 0x5a406bf3
            val rest = ((flipped and kept) or (flipped xor kept)).inv()
            val scaledRest = -(-(((rest and 0xc0e60c2e.toInt()) or (0xc0e60c2e.toInt() xor rest)) * 712))
            val sumAnd = partial and scaledRest
            val sumOr = (scaledRest xor partial) or sumAnd
            // (a and b) + (a or b) equals a + b, so left is partial + scaledRest.
            val left = (sumAnd and sumOr) + (sumOr or sumAnd)

            val secondHash = System.identityHashCode(this)
            val notSecond = secondHash.inv()
            // bits reduces to secondHash.inv().
            val bits = secondHash.inv() and (notSecond or secondHash)
            val spread = (bits and 0x6ee5729c) or (bits xor 0x6ee5729c)
            val free = (spread or spread.inv()) and spread.inv()
            val freeXor = (free.inv() and 0x11120520) or (0xeeedfadf.toInt() and free)
            val freeAnd = free and 0x11120520
            val weighted = -(-(((freeAnd and freeXor) or (freeXor xor freeAnd)) * -712))
            val offsetAnd = 0x6ddbeb58 and weighted
            // offsetSum reduces to weighted + 0x6ddbeb58.
            val offsetSum = offsetAnd - ((weighted xor 0x6ddbeb58) or offsetAnd).inv() - 1
            val highBits = 0xc88dc843.toInt() and notSecond
            val highXor = highBits.inv() and (0xc88dc843.toInt() or notSecond)
            val highMerged = (highBits and highXor) or (highXor xor highBits) or 0x6ee5729c
            val highFree = (highMerged or highMerged.inv()) and highMerged.inv()
            val lowBits = 0x7ff777bc and secondHash
            val lowBitsXor = (secondHash or 0x7ff777bc) and lowBits.inv()
            val lowFree = ((lowBitsXor and lowBits) or (lowBitsXor xor lowBits)).inv()
            val pairXor = highFree xor lowFree
            val pairAnd = lowFree and highFree
            val pairWeighted = ((pairAnd and pairXor) or (pairXor xor pairAnd)) * -712
            // subtotal is offsetSum + pairWeighted.
            val subtotal = (offsetSum xor pairWeighted) + ((pairWeighted and offsetSum) shl 1)
            val outer = (notSecond or 0x6ee5729c).inv()
            val outerAnd = 0xc88dc843.toInt() and outer
            val outerWeighted = (((outer or 0xc88dc843.toInt()) and outerAnd.inv()) or outerAnd) * 712
            val totalXor = subtotal xor outerWeighted
            val totalCarry = ((outerWeighted and subtotal) or totalXor) shl 1
            val negXor = -totalXor
            // The right side reduces to subtotal + outerWeighted, all in wrapping Int arithmetic.
            if (left > (totalCarry and negXor) + (totalCarry or negXor)) {
                throw NullPointerException()
            }
            return field
        }
        set(value) {
            // counter becomes (stable + 5) % 128; nothing here changes stable from 1, so counter
            // is 6.
            val step = stable + 5
            counter = step % 128
            val parity = step % 2
            field = value
            if (parity != 0) {
                throw NullPointerException()
            }
        }
}
