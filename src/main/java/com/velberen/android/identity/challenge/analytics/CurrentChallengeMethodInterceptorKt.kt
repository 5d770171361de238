/*
 * Maps a challenge flow to the analytics label of its challenge method and builds the
 * current-challenge-method interceptor from a flow repo, a logger and a page list. Eligible phone
 * and email contact points pick a stable or unstable OTP method, and a new phone number maps to
 * manual on-demand SMS. Any other eligible contact point throws, with a message built by decode
 * followed by the contact point's class name. decode reads the module-level keys and tables and
 * calls helper methods that it looks up through MethodCache by reflection, and methodName builds
 * the names of those helpers.
 */
package com.velberen.android.identity.challenge.analytics

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.internal.logic.ChallengeFlowRepo
import com.velberen.android.identity.challenge.internal.logic.ContactPoint
import com.velberen.android.identity.logging.IdentityLogger
import java.lang.reflect.Method
import runtime.DecodeState
import runtime.MethodCache

/**
 * XORed with every key field and table entry before use; only the low bits survive the later
 * toInt, toByte or toShort truncation.
 */
private const val MASK = 0x386a4e3d0bf406c7L
/**
 * Read in place of byteData wherever byteData is null.
 */
private var shortData: ShortArray? = null
private val nameBytes = byteArrayOf()
/**
 * These keys are passed to the reflective helpers or XORed with MASK to shift the table index and
 * the decoded length.
 */
private var indexKey = 545101179
private var lengthKey = 200541950
private var appendKey = 1639152411
private var byteData: ByteArray? = byteArrayOf()

private fun flowMethodLabel(flow: ChallengeFlowRepo.ChallengeFlow):String{return when(flow){
is ChallengeFlowRepo.ChallengeFlow.KnownDestination->when(val p=flow.contactPoint.eligible){
is ContactPoint.Phone.Eligible->{(if(p.isStable()) ChallengeMethod.OtpSmsStable else ChallengeMethod.OtpSmsUnstable).label}
is ContactPoint.Email.Eligible->{(if(p.isStable()) ChallengeMethod.OtpEmailStable else ChallengeMethod.OtpEmailUnstable).label}
else->{
// Each comparison turns a platform result into -1, 0 or 1 before the offset is added; for example,
// a degrees result of 0.0 gives mask 0 - 13 = -13.
val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
val mask = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 13).toByte()
val length = PointF.length(0.0f, 0.0f)
val index = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 730436540
val offset = (KeyEvent.keyCodeFromString("") + 122).toShort()
val minVolume = AudioTrack.getMinVolume()
val appendSeed = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 1783070094
val threadTime = SystemClock.currentThreadTimeMillis()
val lengthSeed = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 59
val out = arrayOfNulls<Any>(1)
decode(mask, index, offset, appendSeed, lengthSeed, out)
// The decoded prefix is interned and then joined with the runtime class name of the unmatched
// contact point.
throw NoWhenBranchMatchedException((out[0] as String).intern() + p::class.java.name)
}
}
is ChallengeFlowRepo.ChallengeFlow.NewPhoneNumber->{ChallengeMethod.OnDemandSmsManual.label}
}}
/**
 * Public entry point that delegates to the private label mapping without changing the result.
 */
fun flowLabel(flow:ChallengeFlowRepo.ChallengeFlow):String{return flowMethodLabel(flow)}
private fun buildInterceptor(repoResult:ChallengeFlowRepo,logger:IdentityLogger,eligiblePages:List<String>):suspend(IdentityAnalytic)->IdentityAnalytic{return CurrentChallengeMethodInterceptorImpl(repoResult,eligiblePages,logger).asInterceptor()}
/**
 * Supplies the page list from the enter-your-code analytics constants, copied into a List, as the
 * pages the interceptor treats as eligible.
 */
internal fun createInterceptor(repoResult:ChallengeFlowRepo,logger:IdentityLogger):suspend(IdentityAnalytic)->IdentityAnalytic{
return buildInterceptor(repoResult,logger,AnalyticConstants.EnterYourCode.Page.details.pages.toList())
}

// Rebuilds an encoded string from the key tables; the result is stored in out[0].
private fun decode(mask: Byte, index: Int, offset: Short, appendSeed: Int, lengthSeed: Int, out: Array<Any?>) {
    val state = DecodeState()
    val builder = StringBuilder()
    // The initial length comes from a helper invoked with lengthSeed and lengthKey; the helper is
    // loaded and cached on first use and later found by the same id.
    var length: Int = try {
        var method = MethodCache.cached(-1843677316)
        if (method == null) {
            val first = 41 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val minVolume = AudioTrack.getMinVolume()
            val second = 1218 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val key = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            method = MethodCache.load(first, second, key, 1993533228, false,
                methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
        }
        (method as Method).invoke(null, lengthSeed, lengthKey) as Int
    } catch (e: Throwable) {
        // Rethrows the helper's own exception rather than the reflection wrapper around it, and
        // falls back to the wrapper when it has no cause.
        throw e.cause ?: e
    }
    // A length of -1 means the real length must be read from a table, and terminated then adds 1
    // to the start index below.
    val terminated = if (length == -1) 1 else 0
    if (terminated != 0) {
        // Passes every byte through a helper into a new array; only the local reference moves to
        // that copy, and byteData itself is left unchanged.
        var bytes = byteData
        if (bytes != null) {
            val decrypted = ByteArray(bytes.size)
            for (k in bytes.indices) {
                val value = bytes[k]
                decrypted[k] = try {
                    var method = MethodCache.cached(821933093)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val first = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 33
                        val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1983
                        val key = (8567 - TextUtils.getOffsetBefore("", 0)).toChar()
                        method = MethodCache.load(first, second, key, -734731147, false,
                            methodName(0, 0, 1), arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, value.toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            bytes = decrypted
        }
        // The length is read from byteData at a helper-computed position, or from shortData at
        // index plus the unmasked indexKey, and then has the unmasked lengthKey added. The sum is
        // truncated to a byte or a short, so it can come out zero or negative.
        if (bytes != null) {
            val source = byteData
            val position: Int = try {
                var method = MethodCache.cached(-1843677316)
                if (method == null) {
                    val first = 41 - TextUtils.indexOf("", "")
                    val minVolume = AudioTrack.getMinVolume()
                    val second = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1218
                    val key = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                    method = MethodCache.load(first, second, key, 1993533228, false,
                        methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, index, indexKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            length = ((source!![position].toLong() xor MASK).toInt().toByte()
                    + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
        } else {
            length = ((shortData!![index + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                    + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
        }
    }
    // A length of zero or less skips the character loop, and the result is an empty string.
    if (length > 0) {
        // The start index depends on length because the tables are walked backward from this
        // point.
        state.index = index + length - 2 + (indexKey.toLong() xor MASK).toInt() + terminated
        // The helper receives the state and the builder, and its return value is used as the
        // StringBuilder that takes state.current.
        val appended: Any? = try {
            var method = MethodCache.cached(1530849184)
            if (method == null) {
                val first = View.resolveSize(0, 0) + 21
                val second = View.resolveSize(0, 0) + 2043
                val key = (ExpandableListView.getPackedPositionGroup(0L) + 12290).toChar()
                method = MethodCache.load(first, second, key, -1074284560, false,
                    methodName(0, 0, 3),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, appendSeed, appendKey, builder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (appended as StringBuilder).append(state.current)
        state.previous = state.current
        var bytes = byteData
        if (bytes != null) {
            val decrypted = ByteArray(bytes.size)
            for (k in bytes.indices) {
                decrypted[k] = (bytes[k].toLong() xor MASK).toInt().toByte()
            }
            bytes = decrypted
        }
        val useBytes = bytes != null
        state.count = 1
        // Each new character is the previous character code plus ((entry + offset), truncated, XOR
        // mask). For example, previous 97 with entry + offset = 3 and mask 0 gives 100.
        while (state.count < length) {
            if (useBytes) {
                // The index is decremented after each read, so table entries are consumed in
                // descending order.
                val value = (byteData!![state.index--].toLong() xor MASK).toInt().toByte()
                state.current = (state.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val value = (shortData!![state.index--].toLong() xor MASK).toInt().toShort()
                state.current = (state.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(state.current)
            state.previous = state.current
            state.count++
        }
    }
    // Returned through out[0] because the function itself returns Unit.
    out[0] = builder.toString()
}

// Builds the name of a reflectively loaded helper method.
private fun methodName(count: Byte, start: Byte, seed: Int): String {
    // Builds count * 2 + 1 bytes, starting from seed + 108 and subtracting successive nameBytes
    // entries from index 4 - start * 2. With count 0 only one byte is produced and nameBytes is
    // never read; for example, seed 1 gives byte 109.
    val length = count * 2 + 1
    var index = 4 - start * 2
    val source = nameBytes
    var value = seed + 108
    val result = ByteArray(length)
    var pos = 0
    while (true) {
        result[pos] = value.toByte()
        if (++pos == length) {
            // each byte maps to the char with the same low 8 bits
            return String(result, Charsets.ISO_8859_1)
        }
        value += -source[index]
        index++
    }
}
