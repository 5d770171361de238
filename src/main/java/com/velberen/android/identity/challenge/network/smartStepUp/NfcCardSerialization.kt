/*
 * Holds the four JSON adapters that read and write the NFC card forms of the smart step-up
 * initiate-challenge and validate requests and responses. Each adapter is built once per instance
 * by wrapping an NFC card payload adapter in a generic envelope adapter. The public getters do not
 * read the fields directly. Each one calls the companion dispatch with a fixed pair of selector
 * constants and the instance's identity hash, and dispatch hands the instance to one of four
 * private resolvers that return a field. The resolvers also rewrite two counters shared by every
 * instance, but each one returns the instance's field whatever the counters hold.
 */
package com.velberen.android.identity.challenge.network.smartStepUp

import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.InitiateChallengeRequestJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.InitiateChallengeResponseJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.NfcCardInitiateChallengeRequestJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.NfcCardInitiateChallengeResponseJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.NfcCardValidateRequestJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.NfcCardValidateResponseJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.ValidateRequestJsonAdapter
import com.velberen.android.identity.challenge.network.smartStepUp.obfuscate.deserializers.ValidateResponseJsonAdapter
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeResponse
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse

class NfcCardSerialization {

    /**
     * The inner adapter handles the NFC card payload and the outer one the shared envelope. The
     * second argument comes from another adapter's companion dispatch, and the String cast throws
     * if that call yields null or a non-String.
     */
    private val initiateChallengeRequestAdapter: JsonAdapter<InitiateChallengeRequest<NfcCardInitiateChallengeRequest>> =
        InitiateChallengeRequestJsonAdapter(NfcCardInitiateChallengeRequestJsonAdapter(), InitiateChallengeRequestJsonAdapter.InitiateChallengeRequestType.Companion.dispatch(arrayOf<Any?>(), -1003953280, 1003953281, System.currentTimeMillis().toInt()) as String)

    /**
     * Built the same way as the request adapter above, around the response envelope and payload.
     */
    private val initiateChallengeResponseAdapter: JsonAdapter<InitiateChallengeResponse<NfcCardInitiateChallengeResponse>> =
        InitiateChallengeResponseJsonAdapter(NfcCardInitiateChallengeResponseJsonAdapter(), InitiateChallengeResponseJsonAdapter.InitiateChallengeResponseType.Companion.dispatch(arrayOf<Any?>(), 690852758, -690852758, System.currentTimeMillis().toInt()) as String)

    private val validateRequestAdapter: JsonAdapter<ValidateRequest<NfcCardValidateRequest>> =
        ValidateRequestJsonAdapter(NfcCardValidateRequestJsonAdapter(), ValidateRequestJsonAdapter.ValidateRequestType.Companion.dispatch(arrayOf<Any?>(), -1897704300, 1897704301, System.currentTimeMillis().toInt()) as String)

    private val validateResponseAdapter: JsonAdapter<ValidateResponse<NfcCardValidateResponse>> =
        ValidateResponseJsonAdapter(NfcCardValidateResponseJsonAdapter(), ValidateResponseJsonAdapter.ValidateResponseType.Companion.dispatch(arrayOf<Any?>(), 365396233, -365396233, System.currentTimeMillis().toInt()) as String)

    /**
     * Passes this instance as args[0], which every resolver casts back to NfcCardSerialization,
     * and passes its identity hash as the third selector input. The result cast checks only the
     * JsonAdapter class, because type arguments are erased at run time.
     */
    @Suppress("UNCHECKED_CAST")
    fun getInitiateChallengeRequestAdapter() = dispatch(arrayOf<Any?>(this), -396284777, 396284777, System.identityHashCode(this)) as JsonAdapter<InitiateChallengeRequest<NfcCardInitiateChallengeRequest>>

    @Suppress("UNCHECKED_CAST")
    fun getInitiateChallengeResponseAdapter() = dispatch(arrayOf<Any?>(this), -2106719551, 2106719554, System.identityHashCode(this)) as JsonAdapter<InitiateChallengeResponse<NfcCardInitiateChallengeResponse>>

    @Suppress("UNCHECKED_CAST")
    fun getValidateRequestAdapter() = dispatch(arrayOf<Any?>(this), 43396127, -43396125, System.identityHashCode(this)) as JsonAdapter<ValidateRequest<NfcCardValidateRequest>>

    @Suppress("UNCHECKED_CAST")
    fun getValidateResponseAdapter() = dispatch(arrayOf<Any?>(this), -921346452, 921346453, System.identityHashCode(this)) as JsonAdapter<ValidateResponse<NfcCardValidateResponse>>

    companion object {
        // These counters live in the companion, so every instance shares them; the resolvers store
        // values reduced modulo 128 into them.
        private var primaryState = 0
        private var secondaryState = 1

        // Picks the adapter accessor from the combined selector arguments; args[0] is the instance.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val notSecond = second.inv()
            // The selector mixes first, second and third through bitwise and multiplied terms, all
            // in wrapping Int arithmetic.
            val selector = first * -501 + second * 503 + ((second or first).inv() or (notSecond or third).inv()) * -502 +
                (third.inv() or notSecond or first).inv() * -502 + ((first.inv() or third).inv() or notSecond) * 502
            // Only 1, 2 and 3 pick a dedicated resolver; every other value, including negatives,
            // falls through to the initiate-challenge request resolver.
            return when (selector) {
                1 -> resolveValidateResponseAdapter(args)
                2 -> resolveValidateRequestAdapter(args)
                3 -> resolveInitiateChallengeResponseAdapter(args)
                else -> resolveInitiateChallengeRequestAdapter(args)
            }
        }

        // Reads the instance's initiate-challenge request adapter, then tests a condition built
        // from the identity hash before returning it.
        private fun resolveInitiateChallengeRequestAdapter(args: Array<Any?>): Any {
            val serialization = args[0] as NfcCardSerialization
            val current = secondaryState
            val masked = current and 0x11
            // (a and b) plus (a or b) equals a + b, so this adds 0x11. With secondaryState at its
            // starting 1, masked is 1 and the subtracted term is -18, so primaryState becomes 1 +
            // 18 - 1 = 18.
            val sum = masked - ((current xor 0x11) or masked).inv() - 1
            primaryState = sum % 128
            val adapter = serialization.initiateChallengeRequestAdapter

            // The steps from here derive two values from the identity hash, using only wrapping
            // Int arithmetic; they leave the adapter read above untouched.
            val hash = System.identityHashCode(serialization)
            val notHash = hash.inv()
            val hashMasked = 0x36083f10 and hash
            val hashRest = hashMasked.inv() and (0x36083f10 or hash)
            val firstScaled = ((hashMasked and hashRest) or (hashRest xor hashMasked)) * -859
            val firstTerm = 77927106 - (-(firstScaled.inv())).inv()
            val notHashUnion = (0x36083f10 and notHash) or (notHash xor 0x36083f10)
            val notHashCleared = (notHashUnion or notHashUnion.inv()) and notHashUnion.inv()
            val hashUnion = (hash and 0xe9f7f2ef.toInt()) or (0xe9f7f2ef.toInt() xor hash)
            val hashCleared = (hashUnion or hashUnion.inv()) and hashUnion.inv()
            val secondTerm = -(-(((hashCleared and notHashCleared) or (notHashCleared xor hashCleared)) * 859))
            val firstCommon = firstTerm and secondTerm
            val firstUnion = (secondTerm xor firstTerm) or firstCommon
            val firstSum = (firstCommon and firstUnion) + (firstUnion or firstCommon)
            val notHashLow = 0x2821b2c9 and notHash
            val notHashHigh = (0x2821b2c9 or notHash) and notHashLow.inv()
            val notHashCombined = ((notHashHigh and notHashLow) or (notHashHigh xor notHashLow)).inv()
            val thirdTerm = ((notHashCombined and 0xc1d64026.toInt()) or ((0x3e29bfd9 and notHashCombined) or (notHashCombined.inv() and 0xc1d64026.toInt()))) * 859
            val secondCommon = firstSum and thirdTerm
            val secondDiff = (thirdTerm or firstSum) and secondCommon.inv()
            val secondCarry = secondCommon shl 1
            // leftSide equals firstSum plus thirdTerm: secondDiff is their xor, secondCarry is
            // their doubled common bits, and 2(a or b) − (a xor b) adds the two.
            val leftSide = ((secondDiff or secondCarry) shl 1) - (secondDiff xor secondCarry)

            // For the same object this gives the same value as hash, so both halves start from one
            // input; this half builds the bound that leftSide is compared with.
            val otherHash = System.identityHashCode(serialization)
            val notOtherHash = otherHash.inv()
            val notOtherMasked = 0xa0d04b78.toInt() and notOtherHash
            val notOtherRest = notOtherMasked.inv() and (0xa0d04b78.toInt() or notOtherHash)
            val notOtherCombined = ((notOtherRest and notOtherMasked) or (notOtherRest xor notOtherMasked)).inv()
            val fourthScaled = ((notOtherCombined and 0x80908d18.toInt()) or (0x80908d18.toInt() xor notOtherCombined)) * -602
            val fourthTerm = -((-(-fourthScaled)).inv())
            val fourthSum = -2 - ((0x1ec34eca and fourthTerm) + (fourthTerm or 0x1ec34eca)).inv()
            val otherLow = notOtherMasked or (otherHash and 0x5f2fb487)
            val otherMasked = 0xa0d04b78.toInt() and otherHash
            val otherCombined = (otherMasked and otherLow) or (otherLow xor otherMasked)
            val otherCleared = (otherCombined or otherCombined.inv()) and otherCombined.inv()
            val otherFlagged = (otherCleared and 0x8400) or (0x8400 xor otherCleared)
            val notOtherXor = notOtherHash xor 0x5f2fb487
            val notOtherAnd = 0x5f2fb487 and notOtherHash
            val notOtherUnion = (notOtherXor and notOtherAnd) or (notOtherXor xor notOtherAnd)
            val unionXor = notOtherUnion xor 0x80908d18.toInt()
            val unionAnd = notOtherUnion and 0x80908d18.toInt()
            val unionCombined = ((unionAnd and unionXor) or (unionXor xor unionAnd)).inv()
            val flaggedXor = otherFlagged xor unionCombined
            val flaggedAnd = otherFlagged and unionCombined
            val fifthTerm = ((flaggedAnd and flaggedXor) or (flaggedXor xor flaggedAnd)) * -301
            val thirdXor = fourthSum xor fifthTerm
            val thirdCarry = (fifthTerm and fourthSum) shl 1
            // Same addition pattern as leftSide, so thirdSum is fourthSum plus fifthTerm.
            val thirdSum = ((thirdXor or thirdCarry) shl 1) - (thirdCarry xor thirdXor)
            val hashComplement = (otherHash or notOtherHash) and otherHash.inv()
            val sixthTerm = -(-(((hashComplement and 0x80908d18.toInt()) or (hashComplement xor 0x80908d18.toInt())).inv() * 301))
            val fourthCommon = thirdSum and sixthTerm
            val fourthCarry = ((thirdSum xor sixthTerm) or fourthCommon) shl 1
            val fourthDiff = -((sixthTerm or thirdSum) and fourthCommon.inv())
            // The right side works out to thirdSum plus sixthTerm. The signed comparison throws
            // NullPointerException when leftSide is not greater, so the getter fails instead of
            // returning.
            if (leftSide <= ((fourthCarry or fourthDiff) shl 1) - (fourthDiff xor fourthCarry)) {
                throw NullPointerException()
            }
            return adapter
        }

        private fun resolveInitiateChallengeResponseAdapter(args: Array<Any?>): Any {
            val serialization = args[0] as NfcCardSerialization
            // Unlike the other resolvers, this one writes both counters.
            val sum = secondaryState + 79
            val next = sum % 128
            primaryState = next
            val adapter = serialization.initiateChallengeResponseAdapter
            // With secondaryState at 1, next is 80. 80 and 0x2f is 0 and (80 xor 0x2f) is 127, so
            // mixed is 127: the step adds 0x2f, and secondaryState becomes 127.
            val masked = next and 0x2f
            val mixed = masked + ((next xor 0x2f) or masked)
            secondaryState = mixed % 128
            return adapter
        }

        private fun resolveValidateRequestAdapter(args: Array<Any?>): Any {
            val serialization = args[0] as NfcCardSerialization
            val current = secondaryState
            // This 2(a or b) − (a xor b) form equals current + 0x13. For current 1, that is 2 × 19
            // − 18 = 20, stored in primaryState.
            val sum = (((current xor 0x13) or (current and 0x13)) shl 1) - ((current.inv() and 0x13) or (current and 0x13.inv()))
            primaryState = sum % 128
            val adapter = serialization.validateRequestAdapter
            // Both identity hashes are computed and dropped; they change neither the counters nor
            // the result.
            System.identityHashCode(serialization)
            System.identityHashCode(serialization)
            return adapter
        }

        private fun resolveValidateResponseAdapter(args: Array<Any?>): Any {
            val serialization = args[0] as NfcCardSerialization
            // secondaryState becomes primaryState + 27 modulo 128.
            val sum = primaryState + 27
            val next = sum % 128
            secondaryState = next
            val adapter = serialization.validateResponseAdapter
            // (n and 14) + (n or 14) is n + 14, and inv plus a left shift then subtracts 1. With
            // primaryState at 0, next is 27, shifted is 41, mixed is −42 + 82 = 40, and
            // primaryState becomes 40.
            val shifted = (next and 0xe) + (next or 0xe)
            val mixed = shifted.inv() + (shifted shl 1)
            primaryState = mixed % 128
            // The state keeps an even parity here, so this branch is not taken.
            if (mixed % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val unreachable = 85 / 0
            }
            return adapter
        }
    }
}
