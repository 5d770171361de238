/*
 * Sorts eAPI login errors into kinds by comparing each error's id with strings built at runtime
 * and checking its HTTP status, then turns a complete login response into a LoginResult. Public
 * `is...` extensions either call a private `check...` function directly or pass the error to
 * `dispatch`, which picks a case from the sum of two integer keys. The compared strings come from
 * `decodeSubstituted` and `decodeShuffled`, which read tables that `initTables` fills when the
 * file class loads. They pass table characters through methods that `MethodResolver` looks up and
 * that are called by reflection. File-level counters are read and rewritten modulo 128 on almost
 * every call, and their parity picks between branches, so the order of earlier calls affects which
 * branch a later call takes. `readLoginAnswer`, the body that `LoginNetworkResponseDeserializer`
 * hands to its base class, sends failures to reporting helpers and successes to the
 * partial-success mapper or the full-success mapper.
 */
package com.velberen.android.identity.signin.networking.internal.login

import com.velberen.android.identity.internal.hiddenString
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.networking.internal.EApiError
import com.velberen.android.identity.networking.internal.EApiErrorAction
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.extractApiError
import com.velberen.android.identity.networking.internal.hasErrorKey
import com.velberen.android.identity.networking.internal.toEApiError
import org.json.JSONObject
import com.velberen.android.identity.signin.networking.internal.LoginResult

import java.lang.reflect.Method

import decoder.DecodeCursor
import decoder.MethodResolver
import decoder.ShuffleCursor

/**
 * Source characters for `decodeShuffled`. When non-null, each character is first mapped through a
 * reflectively resolved method, and only a slice of the mapped copy is used; this field itself is
 * never changed by decoding.
 */
private var shuffleTable: CharArray? = null
/**
 * Source characters for `decodeSubstituted`. When non-null, every entry is mapped into a fresh
 * array before indexing, so the field keeps its unmapped contents between calls.
 */
private var substitutionTable: CharArray? = null
/**
 * Raw key that `decodeSubstituted` passes through a resolved method; the result is subtracted from
 * each looked-up character on the byte-indexed and int-indexed paths.
 */
private var substitutionKey = 0
/**
 * Checked before `charIndexed` in `decodeSubstituted`, so whenever it is true the byte-index path
 * runs and the char and int paths are skipped.
 */
private var byteIndexed = false
/**
 * Picks the char-index path in `decodeSubstituted`, but only when `byteIndexed` is false. If both
 * flags are false, the int-index path runs and `intIndices` must be non-null.
 */
private var charIndexed = false
/**
 * Byte deltas that `buildName` adds after its first byte. They are read only when `buildName` is
 * asked for more than one byte.
 */
private val nameBytes = byteArrayOf()
private val nameSeed = 243
/**
 * Counters used by the two decoders: each decoder step adds an odd constant to one counter and
 * stores the sum modulo 128 in the other.
 */
private var decodeCounterA = 0
private var decodeCounterB = 1
/**
 * Counters used by the classification functions, updated the same way: read one, add a constant,
 * and store the result modulo 128 in the other.
 */
private var flowCounterA = 0
private var flowCounterB = 1

// One-time setup run when the file class is loaded.
private val staticSetup: Unit = run {
    // Runs before anything else in the file class, so the tables and flags are set before the
    // first decode reads them.
    initTables()
    ViewConfiguration.getMaximumDrawingCacheSize()
    val step = flowCounterA + 83
    flowCounterB = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
}

/**
 * Picks the action for an eAPI error. With no actions it returns null. With exactly one it returns
 * that action silently. With more than one it reports a message and still returns the first
 * action; for example, 3 actions lead to one report call and `actions[0]`.
 */
private fun reportAction(error: EApiError, errorHandler: ErrorHandler): EApiErrorAction? {
    val zero = 2 % 2
    val step = flowCounterB + 121
    flowCounterA = step % 128
    val parity = step % 2
    val size = error.actions.size
    if (size != 0) {
        val nextStep = flowCounterA + 25
        flowCounterB = nextStep % 128
        // Both arms of the inner `if` test `size != 1`, so parity does not change this decision; a
        // single action skips the report.
        if (if (nextStep % 2 == 0) size != 1 else size != 1) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val offset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 127
            val prefix = arrayOfNulls<Any>(1)
            decodeSubstituted(offset, null, byteArrayOf(), null, prefix)
            // The message is a decoded prefix, then the error id, then a decoded suffix, joined in
            // that order before `errorHandler.report`.
            val builder = StringBuilder((prefix[0] as String).intern()).append(error.id)
            val suffix = arrayOfNulls<Any>(1)
            decodeShuffled(byteArrayOf(), true, intArrayOf(), suffix)
            errorHandler.report(builder.append((suffix[0] as String).intern()).toString())
            return error.actions[0]
        }
        return error.actions[0]
    }
    val lastStep = flowCounterA + 27
    flowCounterB = lastStep % 128
    if (lastStep % 2 == 0) {
        throw NullPointerException()
    }
    return null
}

/**
 * Builds one Exception whose message is the cause followed by a decoded suffix. It reports that
 * message together with the exception, then wraps the same exception instance in the returned
 * failure, so the reported and returned objects match.
 */
private fun unexpectedFailure(unexpectedCause: String, errorHandler: ErrorHandler): LoginResult.Failure.Unexpected {
    val zero = 2 % 2
    val builder = StringBuilder().append(unexpectedCause)
    val suffix = arrayOfNulls<Any>(1)
    decodeShuffled(byteArrayOf(), false, intArrayOf(), suffix)
    val message = builder.append((suffix[0] as String).intern()).toString()
    val exception = Exception(message)
    errorHandler.report(message, e = exception)
    val unexpected = LoginResult.Failure.Unexpected(exception)
    val step = flowCounterA + 19
    flowCounterB = step % 128
    if (step % 2 == 0) {
        val trap = 80 / 0
    }
    return unexpected
}

/**
 * Case 1 of `dispatch`. `args[0]` must be an EApiError or the cast throws ClassCastException. The
 * answer comes from `checkEnrollmentConflict` and is returned boxed as Any.
 */
private fun enrollmentConflictCase(args: Array<Any?>): Any {
    val error = args[0] as EApiError
    val zero = 2 % 2
    val step = flowCounterB + 11
    flowCounterA = step % 128
    val parity = step % 2
    val result = error.checkEnrollmentConflict()
    val nextStep = flowCounterB + 49
    flowCounterA = nextStep % 128
    if (nextStep % 2 != 0) {
        throw NullPointerException()
    }
    return result
}

/**
 * Answers through `checkUnauthorized`; the counter updates around it do not affect the result.
 */
fun EApiError.isUnauthorized(): Boolean {
    val zero = 2 % 2
    val step = flowCounterB + 113
    flowCounterA = step % 128
    val parity = step % 2
    val result = checkUnauthorized()
    val nextStep = flowCounterB + 123
    flowCounterA = nextStep % 128
    val nextParity = nextStep % 2
    return result
}

/**
 * Case 3 of `dispatch` calls `dispatch` again with keys 411957815 and -411957809, which sum to 6,
 * so the answer comes from the inline case-6 branch.
 */
private fun stateConflictCase(args: Array<Any?>): Any {
    val forwarded = arrayOf<Any?>(args[0] as EApiError)
    val zero = 2 % 2
    val step = flowCounterB + 115
    flowCounterA = step % 128
    val parity = step % 2
    val now = System.currentTimeMillis()
    if (parity != 0) {
        dispatch(forwarded, 411957815, -411957809, now.toInt()) as Boolean
        throw NullPointerException()
    }
    return dispatch(forwarded, 411957815, -411957809, now.toInt()) as Boolean
}

// Routes a check by a key that always works out to keyA + keyB; noise does not change it.
fun dispatch(args: Array<Any?>, keyA: Int, keyB: Int, noise: Int): Any {
    // Per bit of keyA, keyB and noise, all eight combinations were traced: the three 590-weighted
    // terms add up to 590·(a − b). Adding −589a + 591b gives a + b, so the selector equals keyA +
    // keyB with Int wraparound, whatever the time passed as noise.
    val notB = keyB.inv()
    val notNoise = noise.inv()
    val mixed = (notB or keyA).inv() or (notB or notNoise).inv() or (notNoise or keyA).inv()
    val notA = keyA.inv()
    // Worked example: `isLocked` passes 1049740879 and −1049740877, so the selector is 2 and the
    // call goes to `lockedCase`. `isResourceMissing` passes a pair that sums to 0, so the call
    // falls to the `else` branch.
    when (keyA * -589 + keyB * 591 + ((noise or (notA or keyB)).inv() or mixed) * 590 + mixed * -1180 +
        ((notA or notNoise).inv() or (keyB or notNoise).inv()) * 590) {
        1 -> return enrollmentConflictCase(args)
        2 -> return lockedCase(args)
        3 -> return stateConflictCase(args)
        4 -> return forbiddenCase(args)
        5 -> return sessionConflictCase(args)
        // Case 6 is true only when the id equals a decoded string and the status matches. Any
        // mismatch leaves the `when` and ends at the final `return false`.
        6 -> {
            val error = args[0] as EApiError
            val zero = 2 % 2
            val step = flowCounterA + 89
            flowCounterB = step % 128
            if (step % 2 == 0) {
                val errorId = error.id
                val maxVolume = AudioTrack.getMaxVolume()
                val offset = 17904 - (if (maxVolume > 1.0f) 1 else if (maxVolume == 1.0f) 0 else -1)
                val decoded = arrayOfNulls<Any>(1)
                decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
                if (errorId != (decoded[0] as String).intern()) {
                    return false
                }
            } else {
                val errorId = error.id
                val maxVolume = AudioTrack.getMaxVolume()
                // `AudioTrack.getMaxVolume()` returns 1.0f, which is above 0, so the comparison
                // yields 1 and the offset is 128 − 1 = 127.
                val offset = 128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val decoded = arrayOfNulls<Any>(1)
                decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
                if (errorId != (decoded[0] as String).intern()) {
                    return false
                }
            }
            val nextStep = flowCounterB + 63
            flowCounterA = nextStep % 128
            val nextParity = nextStep % 2
            val status = error.code
            if (if (nextParity != 0) status == 6474 else status == 409) {
                return true
            }
        }
        7 -> return deviceConflictCase(args)
        else -> {
            // Any selector other than 1 to 7 lands here, including 0 from `isResourceMissing` and
            // `checkResourceMissing`. Here, an id equal to the decoded string plus status 404 on
            // the odd-parity path gives true.
            val error = args[0] as EApiError
            val zero = 2 % 2
            val step = flowCounterB + 99
            flowCounterA = step % 128
            val parity = step % 2
            val errorId = error.id
            // `makeMeasureSpec(0, 0)` returns 0, so the offset is 127.
            val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 127
            val decoded = arrayOfNulls<Any>(1)
            decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
            if (errorId == (decoded[0] as String).intern()) {
                val nextStep = flowCounterB + 43
                flowCounterA = nextStep % 128
                val nextParity = nextStep % 2
                val status = error.code
                if (if (nextParity != 0) status == 3591 else status == 404) {
                    val lastStep = flowCounterB + 61
                    flowCounterA = lastStep % 128
                    val lastParity = lastStep % 2
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Answers through `checkInvalidRequest`, which needs both an id match and the status check to
 * pass.
 */
fun EApiError.isInvalidRequest(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 63
    flowCounterB = step % 128
    if (step % 2 == 0) {
        checkInvalidRequest()
        throw NullPointerException()
    }
    val result = checkInvalidRequest()
    val nextStep = flowCounterA + 7
    flowCounterB = nextStep % 128
    val nextParity = nextStep % 2
    return result
}

/**
 * Case 2 of `dispatch`. An id mismatch jumps out of the labelled block to the final false. A
 * matching id with status 409 returns true from inside the block.
 */
private fun lockedCase(args: Array<Any?>): Any {
    val error = args[0] as EApiError
    val zero = 2 % 2
    val step = flowCounterB + 95
    flowCounterA = step % 128
    run matched@{
        if (step % 2 != 0) {
            val errorId = error.id
            val offset = 60 shl (KeyEvent.getMaxKeyCode() shr 126)
            val decoded = arrayOfNulls<Any>(1)
            decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
            if (errorId != (decoded[0] as String).intern()) {
                return@matched
            }
        } else {
            val errorId = error.id
            // `KeyEvent.getMaxKeyCode()` is far below 65536, so shifting it right by 16 gives 0
            // and the offset is 127.
            val offset = (KeyEvent.getMaxKeyCode() shr 16) + 127
            val decoded = arrayOfNulls<Any>(1)
            decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
            if (errorId != (decoded[0] as String).intern()) {
                return@matched
            }
        }
        val nextStep = flowCounterB + 11
        flowCounterA = nextStep % 128
        val nextParity = nextStep % 2
        if (error.code == 409) {
            val lastStep = flowCounterB + 93
            flowCounterA = lastStep % 128
            val lastParity = lastStep % 2
            return true
        }
    }
    val tailStep = flowCounterB + 117
    flowCounterA = tailStep % 128
    if (tailStep % 2 != 0) {
        val trap = 49 / 0
    }
    return false
}

/**
 * Public entry for failed responses that carry no eAPI error. `readLoginAnswer` passes the HTTP
 * status as text; for example, status 502 becomes the cause "502", and the message becomes "502"
 * followed by the decoded suffix.
 */
fun createUnexpectedFailure(unexpectedCause: String, errorHandler: ErrorHandler): LoginResult.Failure.Unexpected {
    val zero = 2 % 2
    val step = flowCounterB + 89
    flowCounterA = step % 128
    if (step % 2 != 0) {
        unexpectedFailure(unexpectedCause, errorHandler)
        throw NullPointerException()
    }
    return unexpectedFailure(unexpectedCause, errorHandler)
}

/**
 * Case 4 of `dispatch`. The id is compared with a string from `decodeShuffled`, using six flag
 * bytes that choose the per-character mixing method. True needs that match plus the
 * parity-selected status, 403 on the even path.
 */
private fun forbiddenCase(args: Array<Any?>): Any {
    val error = args[0] as EApiError
    val zero = 2 % 2
    val errorId = error.id
    val decoded = arrayOfNulls<Any>(1)
    decodeShuffled(byteArrayOf(0, 0, 0, 0, 0, 0), false, intArrayOf(), decoded)
    if (errorId == (decoded[0] as String).intern()) {
        val step = flowCounterB + 47
        flowCounterA = step % 128
        val parity = step % 2
        val status = error.code
        if (if (parity != 0) status == 30886 else status == 403) {
            return true
        }
    }
    val lastStep = flowCounterB + 71
    flowCounterA = lastStep % 128
    if (lastStep % 2 != 0) {
        throw NullPointerException()
    }
    return false
}

/**
 * Answers through `checkNotFound`: the id must match and the status must be 404.
 */
fun EApiError.isNotFound(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 113
    flowCounterB = step % 128
    if (step % 2 == 0) {
        checkNotFound()
        throw NullPointerException()
    }
    val result = checkNotFound()
    val nextStep = flowCounterA + 89
    flowCounterB = nextStep % 128
    val nextParity = nextStep % 2
    return result
}

/**
 * The keys sum to 784905986 − 784905982 = 4, so `dispatch` calls `forbiddenCase`.
 */
fun EApiError.isForbidden(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 55
    flowCounterB = step % 128
    val parity = step % 2
    val result = dispatch(arrayOf<Any?>(this), 784905986, -784905982, System.currentTimeMillis().toInt()) as Boolean
    val nextStep = flowCounterB + 37
    flowCounterA = nextStep % 128
    if (nextStep % 2 != 0) {
        val trap = 89 / 0
    }
    return result
}

/**
 * The keys sum to 1049740879 − 1049740877 = 2, so `dispatch` calls `lockedCase`.
 */
fun EApiError.isLocked(): Boolean {
    val zero = 2 % 2
    val step = flowCounterB + 91
    flowCounterA = step % 128
    val parity = step % 2
    val result = dispatch(arrayOf<Any?>(this), 1049740879, -1049740877, System.currentTimeMillis().toInt()) as Boolean
    val nextStep = flowCounterA + 53
    flowCounterB = nextStep % 128
    val nextParity = nextStep % 2
    return result
}

/**
 * Case 7 of `dispatch`. It unpacks the error and returns `checkDeviceConflict` boxed.
 */
private fun deviceConflictCase(args: Array<Any?>): Any {
    val error = args[0] as EApiError
    val zero = 2 % 2
    val step = flowCounterB + 81
    flowCounterA = step % 128
    val parity = step % 2
    val result = error.checkDeviceConflict()
    if (parity != 0) {
        val trap = 85 / 0
    }
    val nextStep = flowCounterB + 105
    flowCounterA = nextStep % 128
    val nextParity = nextStep % 2
    return result
}

/**
 * Answers through `checkConflictOrServerError`, which accepts one id with either status 409 or
 * 500.
 */
fun EApiError.isConflictOrServerError(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 43
    flowCounterB = step % 128
    val parity = step % 2
    val result = checkConflictOrServerError()
    if (parity == 0) {
        val trap = 47 / 0
    }
    return result
}

/**
 * Answers through `checkRejectedRequest`, which reads its comparison string through the byte-index
 * path of `decodeSubstituted`.
 */
fun EApiError.isRejectedRequest(): Boolean {
    val zero = 2 % 2
    val step = flowCounterB + 13
    flowCounterA = step % 128
    val parity = step % 2
    val result = checkRejectedRequest()
    val nextStep = flowCounterB + 83
    flowCounterA = nextStep % 128
    if (nextStep % 2 != 0) {
        throw NullPointerException()
    }
    return result
}

/**
 * Answers through `checkDuplicate`: id match first, then status 409.
 */
fun EApiError.isDuplicate(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 83
    flowCounterB = step % 128
    val parity = step % 2
    val result = checkDuplicate()
    val nextStep = flowCounterB + 71
    flowCounterA = nextStep % 128
    if (nextStep % 2 != 0) {
        val trap = 84 / 0
    }
    return result
}

/**
 * Answers through `checkAccountConflict`, whose comparison string depends on counter parity.
 */
fun EApiError.isAccountConflict(): Boolean {
    val zero = 2 % 2
    val step = flowCounterB + 23
    flowCounterA = step % 128
    val parity = step % 2
    val result = checkAccountConflict()
    val nextStep = flowCounterA + 3
    flowCounterB = nextStep % 128
    val nextParity = nextStep % 2
    return result
}

/**
 * True only for a matching id together with a parity-chosen status, 409 on the odd path.
 * `getZoomControlsTimeout()` is positive, so `compareTo(0L)` gives 1 and the offset is 127.
 */
private fun EApiError.checkEnrollmentConflict(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 89
    flowCounterB = step % 128
    val parity = step % 2
    val errorId = id
    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
    val offset = zoomTimeout.compareTo(0L) + 126
    val decoded = arrayOfNulls<Any>(1)
    decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
    if (errorId == (decoded[0] as String).intern()) {
        val nextStep = flowCounterA + 121
        flowCounterB = nextStep % 128
        val nextParity = nextStep % 2
        val status = code
        if (if (nextParity == 0) status == 31420 else status == 409) {
            return true
        }
    }
    return false
}

/**
 * Answers through `checkConflict`: matching id and status 409.
 */
fun EApiError.isConflict(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 81
    flowCounterB = step % 128
    val parity = step % 2
    val result = checkConflict()
    if (parity == 0) {
        val trap = 86 / 0
    }
    val nextStep = flowCounterA + 47
    flowCounterB = nextStep % 128
    if (nextStep % 2 == 0) {
        throw NullPointerException()
    }
    return result
}

/**
 * The keys cancel to 0, so `dispatch` takes its `else` branch: the not-found id and status 404.
 */
fun EApiError.isResourceMissing(): Boolean {
    val zero = 2 % 2
    val step = flowCounterB + 53
    flowCounterA = step % 128
    val parity = step % 2
    val args = arrayOf<Any?>(this)
    val now = System.currentTimeMillis()
    val result: Boolean
    if (parity != 0) {
        result = dispatch(args, 412802121, -412802121, now.toInt()) as Boolean
        val trap = 93 / 0
    } else {
        result = dispatch(args, 412802121, -412802121, now.toInt()) as Boolean
    }
    val nextStep = flowCounterB + 79
    flowCounterA = nextStep % 128
    val nextParity = nextStep % 2
    return result
}

/**
 * Answers through `checkAlreadyExists`, which starts from false and is set only after an id match
 * and status 409.
 */
fun EApiError.isAlreadyExists(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 5
    flowCounterB = step % 128
    val parity = step % 2
    val result = checkAlreadyExists()
    val nextStep = flowCounterA + 119
    flowCounterB = nextStep % 128
    if (nextStep % 2 == 0) {
        throw NullPointerException()
    }
    return result
}

/**
 * Only status 401 is examined. Within it, the id may equal either a string from
 * `decodeSubstituted` or one from `decodeShuffled`, and either match gives true.
 * `TextUtils.indexOf` finds nothing in an empty string and returns −1, so the offset is 126 − (−1)
 * = 127.
 */
private fun EApiError.checkUnauthorized(): Boolean {
    val zero = 2 % 2
    if (code == 401) {
        val step = flowCounterA + 27
        flowCounterB = step % 128
        val parity = step % 2
        val errorId = id
        val offset = 126 - TextUtils.indexOf("", '0', 0, 0)
        val decoded = arrayOfNulls<Any>(1)
        decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
        if (errorId == (decoded[0] as String).intern()) {
            return true
        }
        val nextStep = flowCounterA + 59
        flowCounterB = nextStep % 128
        val nextParity = nextStep % 2
        val otherId = id
        // Both parity arms do the same thing: they decode with the same flags and compare the same
        // id.
        if (nextParity == 0) {
            val other = arrayOfNulls<Any>(1)
            decodeShuffled(byteArrayOf(0, 0, 1, 0, 1, 1), false, intArrayOf(), other)
            if (otherId == (other[0] as String).intern()) {
                return true
            }
        } else {
            val other = arrayOfNulls<Any>(1)
            decodeShuffled(byteArrayOf(0, 0, 1, 0, 1, 1), false, intArrayOf(), other)
            if (otherId == (other[0] as String).intern()) {
                return true
            }
        }
    }
    val lastStep = flowCounterB + 11
    flowCounterA = lastStep % 128
    if (lastStep % 2 != 0) {
        val trap = 60 / 0
    }
    return false
}

/**
 * Both conditions are joined by `&&` with the id test first, so the status is read only after the
 * id matches. Status 400 alone with another id gives false.
 */
private fun EApiError.checkBadRequest(): Boolean {
    val zero = 2 % 2
    val step = flowCounterB + 27
    flowCounterA = step % 128
    val parity = step % 2
    val errorId = id
    val decoded = arrayOfNulls<Any>(1)
    decodeShuffled(byteArrayOf(0, 0, 1, 0, 0, 1), false, intArrayOf(), decoded)
    if (errorId == (decoded[0] as String).intern() && code == 400) {
        return true
    }
    val nextStep = flowCounterB + 121
    flowCounterA = nextStep % 128
    if (nextStep % 2 != 0) {
        val trap = 72 / 0
    }
    return false
}

/**
 * A missed id returns false before the status is read. A matched id then needs the parity-chosen
 * status, 400 on the even path.
 */
private fun EApiError.checkInvalidRequest(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 71
    flowCounterB = step % 128
    if (step % 2 == 0) {
        val errorId = id
        val offset = 66 shr (ViewConfiguration.getJumpTapTimeout() * 109)
        val decoded = arrayOfNulls<Any>(1)
        decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
        if (errorId != (decoded[0] as String).intern()) {
            val missStep = flowCounterA + 15
            flowCounterB = missStep % 128
            val missParity = missStep % 2
            return false
        }
    } else {
        val errorId = id
        // `getJumpTapTimeout()` is far below 65536, so shifting it right by 16 gives 0 and the
        // offset is 127.
        val offset = 127 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val decoded = arrayOfNulls<Any>(1)
        decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
        if (errorId != (decoded[0] as String).intern()) {
            val missStep = flowCounterA + 15
            flowCounterB = missStep % 128
            val missParity = missStep % 2
            return false
        }
    }
    val nextStep = flowCounterB + 77
    flowCounterA = nextStep % 128
    val nextParity = nextStep % 2
    val status = code
    if (if (nextParity != 0) status == 12221 else status == 400) {
        return true
    }
    val lastStep = flowCounterA + 15
    flowCounterB = lastStep % 128
    val lastParity = lastStep % 2
    return false
}

/**
 * The id test comes first. True needs a match with the decoded string and status 404 together.
 */
private fun EApiError.checkNotFound(): Boolean {
    val zero = 2 % 2
    val step = flowCounterB + 57
    flowCounterA = step % 128
    val parity = step % 2
    val errorId = id
    val decoded = arrayOfNulls<Any>(1)
    decodeShuffled(byteArrayOf(), true, intArrayOf(), decoded)
    if (errorId == (decoded[0] as String).intern() && code == 404) {
        return true
    }
    val nextStep = flowCounterB + 17
    flowCounterA = nextStep % 128
    if (nextStep % 2 != 0) {
        val trap = 69 / 0
    }
    return false
}

/**
 * Status 409 is checked only after the id matches. `AndroidCharacter.getMirror('0')` returns '0'
 * unchanged, code 48, and 48 + 79 gives an offset of 127.
 */
private fun EApiError.checkDeviceConflict(): Boolean {
    val zero = 2 % 2
    val errorId = id
    val offset = AndroidCharacter.getMirror('0').code + 79
    val decoded = arrayOfNulls<Any>(1)
    decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
    if (errorId == (decoded[0] as String).intern()) {
        val step = flowCounterA + 7
        flowCounterB = step % 128
        val parity = step % 2
        if (code == 409) {
            val nextStep = flowCounterB + 123
            flowCounterA = nextStep % 128
            val nextParity = nextStep % 2
            return true
        }
    }
    return false
}

/**
 * One id accepts two statuses, so 409 and 500 both give true, while 404 with the same id gives
 * false.
 */
private fun EApiError.checkConflictOrServerError(): Boolean {
    val zero = 2 % 2
    val step = flowCounterB + 41
    flowCounterA = step % 128
    val parity = step % 2
    val errorId = id
    val offset = (Process.myPid() shr 22) + 127
    val decoded = arrayOfNulls<Any>(1)
    decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
    if (errorId == (decoded[0] as String).intern() && (code == 409 || code == 500)) {
        return true
    }
    val nextStep = flowCounterB + 55
    flowCounterA = nextStep % 128
    val nextParity = nextStep % 2
    return false
}

/**
 * Needs a matching id and status 500. `convertQuartSecToDecDegrees(0)` is 0.0, so the comparison
 * yields 0 and the offset is 127.
 */
private fun EApiError.checkServerError(): Boolean {
    val zero = 2 % 2
    val step = flowCounterB + 91
    flowCounterA = step % 128
    val parity = step % 2
    val errorId = id
    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    val offset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 127
    val decoded = arrayOfNulls<Any>(1)
    decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
    if (errorId == (decoded[0] as String).intern() && code == 500) {
        val nextStep = flowCounterB + 29
        flowCounterA = nextStep % 128
        val nextParity = nextStep % 2
        return true
    }
    val lastStep = flowCounterB + 125
    flowCounterA = lastStep % 128
    val lastParity = lastStep % 2
    return false
}

/**
 * Same status as `checkServerError`, but the id is compared with a string built by
 * `decodeShuffled` instead of `decodeSubstituted`.
 */
private fun EApiError.checkInternalError(): Boolean {
    val zero = 2 % 2
    val errorId = id
    val decoded = arrayOfNulls<Any>(1)
    decodeShuffled(byteArrayOf(), true, intArrayOf(), decoded)
    if (errorId == (decoded[0] as String).intern()) {
        val step = flowCounterA + 5
        flowCounterB = step % 128
        val parity = step % 2
        if (code == 500) {
            val base = flowCounterA
            val nextStep = base + 43
            flowCounterB = nextStep % 128
            val nextParity = nextStep % 2
            val lastStep = base + 85
            flowCounterB = lastStep % 128
            if (lastStep % 2 == 0) {
                val trap = 7 / 0
            }
            return true
        }
    }
    return false
}

/**
 * The only caller here that passes byte indices. `decodeSubstituted` reads them last to first, so
 * the sixth byte picks the first output character. `axisFromString("")` finds no axis and returns
 * −1, so the offset is 127.
 */
private fun EApiError.checkRejectedRequest(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 23
    flowCounterB = step % 128
    val parity = step % 2
    val errorId = id
    val offset = MotionEvent.axisFromString("") + 128
    val indices = byteArrayOf(-112, -112, -112, -112, -112, -113)
    var result = true
    val decoded = arrayOfNulls<Any>(1)
    decodeSubstituted(offset, null, indices, null, decoded)
    if (errorId == (decoded[0] as String).intern()) {
        val nextStep = flowCounterB + 5
        flowCounterA = nextStep % 128
        val nextParity = nextStep % 2
        if (code == 400) {
            var base = flowCounterB
            val lastStep = base + 121
            flowCounterA = lastStep % 128
            if (lastStep % 2 != 0) {
                result = false
            }
            base += 9
            flowCounterA = base % 128
            if (base % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }
    }
    return false
}

/**
 * Decides on status alone: 429 gives true for any id.
 */
private fun EApiError.checkTooManyRequests(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 105
    flowCounterB = step % 128
    val parity = step % 2
    if (code == 429) {
        val nextStep = flowCounterA + 21
        flowCounterB = nextStep % 128
        val nextParity = nextStep % 2
        return true
    }
    return false
}

/**
 * Both parity arms decode with the same flags and compare the same id. Only after a match is the
 * status checked, and it must be 409.
 */
private fun EApiError.checkDuplicate(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 67
    flowCounterB = step % 128
    if (step % 2 == 0) {
        val errorId = id
        val decoded = arrayOfNulls<Any>(1)
        decodeShuffled(byteArrayOf(0, 0, 1, 0, 1, 1), false, intArrayOf(), decoded)
        if (errorId != (decoded[0] as String).intern()) {
            return false
        }
    } else {
        val errorId = id
        val decoded = arrayOfNulls<Any>(1)
        decodeShuffled(byteArrayOf(0, 0, 1, 0, 1, 1), false, intArrayOf(), decoded)
        if (errorId != (decoded[0] as String).intern()) {
            return false
        }
    }
    val nextStep = flowCounterA + 55
    flowCounterB = nextStep % 128
    val nextParity = nextStep % 2
    if (code == 409) {
        val lastStep = flowCounterA + 37
        flowCounterB = lastStep % 128
        val lastParity = lastStep % 2
        return true
    }
    return false
}

/**
 * `getGlobalActionKeyTimeout()` is positive, so `compareTo(0L)` gives 1 and the offset is 128 − 1
 * = 127.
 */
private fun EApiError.checkConflict(): Boolean {
    val zero = 2 % 2
    val step = flowCounterB + 57
    flowCounterA = step % 128
    val parity = step % 2
    val errorId = id
    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
    val offset = 128 - actionTimeout.compareTo(0L)
    val decoded = arrayOfNulls<Any>(1)
    decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
    if (errorId == (decoded[0] as String).intern()) {
        val nextStep = flowCounterA + 83
        flowCounterB = nextStep % 128
        val nextParity = nextStep % 2
        if (code == 409) {
            val lastStep = flowCounterA + 5
            flowCounterB = lastStep % 128
            if (lastStep % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
    }
    return false
}

/**
 * Needs a matching id and status 409. `getPackedPositionGroup(0L)` is 0, so the offset is 127.
 */
private fun EApiError.checkSessionConflict(): Boolean {
    val zero = 2 % 2
    val step = flowCounterB + 39
    flowCounterA = step % 128
    val parity = step % 2
    val errorId = id
    val offset = 127 - ExpandableListView.getPackedPositionGroup(0L)
    val result = true
    val decoded = arrayOfNulls<Any>(1)
    decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
    if (errorId == (decoded[0] as String).intern() && code == 409) {
        val nextStep = flowCounterA + 7
        flowCounterB = nextStep % 128
        return if (nextStep % 2 == 0) false else result
    }
    return false
}

/**
 * The result starts false and stays false unless the id matches and the status is 409.
 * `lastIndexOf` finds nothing in an empty string and returns −1, so the offset is 127.
 */
private fun EApiError.checkAlreadyExists(): Boolean {
    val zero = 2 % 2
    val errorId = id
    var result = false
    val offset = 126 - TextUtils.lastIndexOf("", '0', 0, 0)
    val decoded = arrayOfNulls<Any>(1)
    decodeSubstituted(offset, null, byteArrayOf(), null, decoded)
    if (errorId == (decoded[0] as String).intern()) {
        val step = flowCounterB + 23
        flowCounterA = step % 128
        val parity = step % 2
        if (code == 409) {
            var base = flowCounterA
            val nextStep = base + 29
            flowCounterB = nextStep % 128
            if (nextStep % 2 != 0) {
                result = true
            }
            base += 107
            flowCounterB = base % 128
            val lastParity = base % 2
        }
    }
    return result
}

/**
 * The compared string differs by parity: the `reverse` flag passed to `decodeShuffled` is true on
 * the even path and false on the odd one. After a match, the status must be 409.
 */
private fun EApiError.checkAccountConflict(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 111
    flowCounterB = step % 128
    if (step % 2 == 0) {
        val errorId = id
        val decoded = arrayOfNulls<Any>(1)
        decodeShuffled(byteArrayOf(), true, intArrayOf(), decoded)
        if (errorId != (decoded[0] as String).intern()) {
            return false
        }
    } else {
        val errorId = id
        val decoded = arrayOfNulls<Any>(1)
        decodeShuffled(byteArrayOf(), false, intArrayOf(), decoded)
        if (errorId != (decoded[0] as String).intern()) {
            return false
        }
    }
    val nextStep = flowCounterB + 13
    flowCounterA = nextStep % 128
    val nextParity = nextStep % 2
    return code == 409
}

/**
 * Answers through `checkInternalError`: matching id and status 500.
 */
fun EApiError.isInternalError(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 33
    flowCounterB = step % 128
    if (step % 2 == 0) {
        checkInternalError()
        throw NullPointerException()
    }
    return checkInternalError()
}

/**
 * Public wrapper around `reportAction`. It returns the first action, or null when there are none;
 * `readLoginAnswer` calls it for the report and drops the returned action.
 */
fun resolveAction(error: EApiError, errorHandler: ErrorHandler): EApiErrorAction? {
    val zero = 2 % 2
    val step = flowCounterB + 101
    flowCounterA = step % 128
    if (step % 2 != 0) {
        reportAction(error, errorHandler)
        throw NullPointerException()
    }
    val action = reportAction(error, errorHandler)
    val nextStep = flowCounterB + 73
    flowCounterA = nextStep % 128
    val nextParity = nextStep % 2
    return action
}

/**
 * Case 5 of `dispatch`. It unpacks the error and returns `checkSessionConflict` boxed.
 */
private fun sessionConflictCase(args: Array<Any?>): Any {
    val error = args[0] as EApiError
    val zero = 2 % 2
    val step = flowCounterA + 67
    flowCounterB = step % 128
    val parity = step % 2
    val result = error.checkSessionConflict()
    if (parity == 0) {
        val trap = 95 / 0
    }
    val nextStep = flowCounterA + 5
    flowCounterB = nextStep % 128
    if (nextStep % 2 == 0) {
        throw NullPointerException()
    }
    return result
}

/**
 * Answers through `checkBadRequest`: matching id and status 400.
 */
fun EApiError.isBadRequest(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 59
    flowCounterB = step % 128
    val parity = step % 2
    val result = checkBadRequest()
    val nextStep = flowCounterA + 11
    flowCounterB = nextStep % 128
    val nextParity = nextStep % 2
    return result
}

/**
 * Answers through `checkServerError`: matching id and status 500.
 */
fun EApiError.isServerError(): Boolean {
    val zero = 2 % 2
    val step = flowCounterA + 123
    flowCounterB = step % 128
    val parity = step % 2
    val result = checkServerError()
    if (parity == 0) {
        val trap = 6 / 0
    }
    val nextStep = flowCounterB + 61
    flowCounterA = nextStep % 128
    val nextParity = nextStep % 2
    return result
}

/**
 * Answers through `checkTooManyRequests`, the one check here that ignores the id.
 */
fun EApiError.isTooManyRequests(): Boolean {
    val zero = 2 % 2
    val step = flowCounterB + 81
    flowCounterA = step % 128
    val parity = step % 2
    val result = checkTooManyRequests()
    val nextStep = flowCounterB + 53
    flowCounterA = nextStep % 128
    val nextParity = nextStep % 2
    return result
}

// Decodes an obfuscated string through the substitution table and stores it in out[0].
private fun decodeSubstituted(
    offset: Int,
    intIndices: IntArray?,
    byteIndices: ByteArray?,
    charIndices: CharArray?,
    out: Array<Any?>
) {
    val zero = 2 % 2
    // The cursor holds the loop position and length. On the byte and char paths the loop never
    // increments `cursor.index` itself; it is passed twice to a resolved method, so progress
    // depends on that call.
    val cursor = DecodeCursor()
    var table = substitutionTable
    // When the table is set, each character is mapped into a new array, and the local `table` then
    // points at the copy. Lookups below use mapped characters, not the raw field.
    if (table != null) {
        val step = decodeCounterB + 23
        decodeCounterA = step % 128
        val parity = step % 2
        val length = table.size
        val mapped = CharArray(length)
        for (index in 0 until length) {
            val c = table[index]
            val mappedChar: Char
            try {
                val callArgs = arrayOf<Any?>(c.code)
                // The method is looked up in `MethodResolver`'s cache by an integer id. Only on a
                // miss is it resolved from the computed arguments and parameter types, so later
                // characters reuse the cached Method.
                var method = MethodResolver.cached(-266190856)
                if (method == null) {
                    val count = 26 - Drawable.resolveOpacity(0, 0)
                    val position = 2200 - (Process.myPid() shr 22)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    method = MethodResolver.resolve(
                        count, position,
                        (55234 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                        350973864, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                }
                mappedChar = (method as Method).invoke(null, *callArgs) as Char
            } catch (e: Throwable) {
                // `Method.invoke` wraps a thrown exception in InvocationTargetException.
                // Rethrowing its cause passes the invoked method's own exception to the caller,
                // and falls back to the caught exception when there is no cause.
                throw e.cause ?: e
            }
            mapped[index] = mappedChar
        }
        table = mapped
    }
    val key = substitutionKey
    val keyValue: Int
    try {
        val callArgs = arrayOf<Any?>(key)
        val cachedMethod = MethodResolver.cached(1596886212)
        // The key is mapped once per call, not per character. The same `keyValue` is then applied
        // to every output character.
        keyValue = ((if (cachedMethod == null)
            MethodResolver.resolve(
                View.combineMeasuredStates(0, 0) + 40,
                ((Process.getThreadPriority(0) + 20) shr 6) + 118, (31112 - Color.alpha(0)).toChar(),
                -1142432620, false, "", arrayOf<Class<*>>(Int::class.java)
            ) else cachedMethod) as Method).invoke(null, *callArgs) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    if (byteIndexed) {
        val step = decodeCounterA + 67
        decodeCounterB = step % 128
        val parity = step % 2
        // `byteIndices` must be non-null here, because `!!` throws otherwise. Its size fixes the
        // output length, so an empty array gives an empty string.
        cursor.length = byteIndices!!.size
        val decoded = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            // Output position i reads index `byteIndices[length − 1 − i]`, shifted by `offset`;
            // for example, with length 6, position 0 uses the last byte. The table character minus
            // `keyValue` is stored.
            decoded[cursor.index] =
                (table!![byteIndices[cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
            try {
                val callArgs = arrayOf<Any?>(cursor, cursor)
                var method = MethodResolver.cached(-48914213)
                if (method == null) {
                    val count = 34 - Gravity.getAbsoluteGravity(0, 0)
                    val position = TextUtils.getOffsetBefore("", 0) + 1983
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val seed = (8568 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                    val nameByte: Byte = 0
                    method = MethodResolver.resolve(
                        count, position, seed, 433909899, false,
                        buildName(nameByte.toShort(), nameByte.toInt(), (nameByte + 2).toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *callArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(decoded)
        return
    }
    if (charIndexed) {
        // `charIndices` must be non-null here. Counter parity, checked again for each character,
        // picks one of two formulas and a different lookup route to the same cached method id.
        cursor.length = charIndices!!.size
        val decoded = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            val step = decodeCounterA + 1
            decodeCounterB = step % 128
            if (step % 2 == 0) {
                decoded[cursor.index] =
                    (table!![charIndices[cursor.length % cursor.index].code % offset].code shl keyValue).toChar()
                try {
                    val callArgs = arrayOf<Any?>(cursor, cursor)
                    var method = MethodResolver.cached(-48914213)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val count = packedPosition.compareTo(0L) + 35
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val position = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1983
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val seed = (actionTimeout.compareTo(0L) + 8566).toChar()
                        val nameByte: Byte = 0
                        method = MethodResolver.resolve(
                            count, position, seed, 433909899, false,
                            buildName(nameByte.toShort(), nameByte.toInt(), (nameByte + 2).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // The odd-parity formula reads `charIndices` last to first, subtracts `offset`
                // from the index character's code, and subtracts `keyValue` from the table
                // character.
                decoded[cursor.index] =
                    (table!![charIndices[cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                try {
                    val callArgs = arrayOf<Any?>(cursor, cursor)
                    var method = MethodResolver.cached(-48914213)
                    if (method == null) {
                        val count = Color.alpha(0) + 34
                        val position = View.MeasureSpec.getSize(0) + 1983
                        val seed = (Color.rgb(0, 0, 0) + 16785783).toChar()
                        val nameByte: Byte = 0
                        method = MethodResolver.resolve(
                            count, position, seed, 433909899, false,
                            buildName(nameByte.toShort(), nameByte.toInt(), (nameByte + 2).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        out[0] = String(decoded)
        return
    }
    // Reached only when both flags are false. Unlike the other paths, this loop advances the
    // cursor itself, and each int index has `offset` subtracted before the lookup.
    cursor.length = intIndices!!.size
    val decoded = CharArray(cursor.length)
    cursor.index = 0
    while (cursor.index < cursor.length) {
        decoded[cursor.index] =
            (table!![intIndices[cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
        cursor.index++
    }
    out[0] = String(decoded)
}

// Decodes an obfuscated string from a slice of the shuffle table and stores it in out[0].
private fun decodeShuffled(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
    val zero = 2 % 2
    val cursor = ShuffleCursor()
    // `params` holds start, length, shift and rotation in that order, so it needs at least four
    // entries.
    val start = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    // As in `decodeSubstituted`, the table is copied through a mapping method first, and the field
    // keeps its raw characters.
    var table = shuffleTable
    if (table != null) {
        val step = decodeCounterB + 109
        decodeCounterA = step % 128
        val parity = step % 2
        val tableLength = table.size
        val mapped = CharArray(tableLength)
        var index = 0
        while (index < tableLength) {
            val loopStep = decodeCounterA + 65
            decodeCounterB = loopStep % 128
            if (loopStep % 2 == 0) {
                val c = table[index]
                val mappedChar: Char
                try {
                    val callArgs = arrayOf<Any?>(c.code)
                    var method = MethodResolver.cached(1596916003)
                    if (method == null) {
                        val uptime = SystemClock.elapsedRealtime()
                        method = MethodResolver.resolve(
                            uptime.compareTo(0L) + 39, Color.rgb(0, 0, 0) + 16777334,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 31112).toChar(), -1142533773,
                            false, "", arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    mappedChar = (method as Method).invoke(null, *callArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[index] = mappedChar
                index %= 1
                continue
            }
            val c = table[index]
            val mappedChar: Char
            try {
                val callArgs = arrayOf<Any?>(c.code)
                var method = MethodResolver.cached(1596916003)
                if (method == null) {
                    val count = TextUtils.getCapsMode("", 0, 0) + 40
                    val position = KeyEvent.normalizeMetaState(0) + 118
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = MethodResolver.resolve(
                        count, position,
                        (31112 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                        -1142533773, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                }
                mappedChar = (method as Method).invoke(null, *callArgs) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            mapped[index] = mappedChar
            index++
        }
        table = mapped
    }
    var result = CharArray(length)
    // Takes `length` characters from position `start` of the mapped table. If start plus length
    // runs past the end, `arraycopy` throws IndexOutOfBoundsException.
    System.arraycopy(table, start, result, 0, length)
    if (flags != null) {
        val mixed = CharArray(length)
        cursor.index = 0
        var previous = '\u0000'
        while (cursor.index < length) {
            if (flags[cursor.index].toInt() == 1) {
                val target = cursor.index
                val current = result[cursor.index]
                val mappedChar: Char
                try {
                    val callArgs = arrayOfNulls<Any>(2)
                    callArgs[1] = previous.code
                    callArgs[0] = current.code
                    var method = MethodResolver.cached(-1572799673)
                    if (method == null) {
                        val uptime = SystemClock.elapsedRealtime()
                        val count = uptime.compareTo(0L) + 35
                        val position = View.getDefaultSize(0, 0) + 532
                        val seed = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        val nameByte: Byte = 0
                        method = MethodResolver.resolve(
                            count, position, seed, 1183427351, false,
                            buildName(nameByte.toShort(), nameByte.toInt(), nameByte.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    mappedChar = (method as Method).invoke(null, *callArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mixed[target] = mappedChar
            } else {
                val target = cursor.index
                val current = result[cursor.index]
                val mappedChar: Char
                try {
                    val callArgs = arrayOfNulls<Any>(2)
                    callArgs[1] = previous.code
                    callArgs[0] = current.code
                    var method = MethodResolver.cached(953205604)
                    if (method == null) {
                        val count = 23 - TextUtils.lastIndexOf("", '0', 0)
                        val complexValue = TypedValue.complexToFloat(0)
                        val position = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 345
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val seed = (3706 - zoomTimeout.compareTo(0L)).toChar()
                        val nameByte: Byte = 0
                        method = MethodResolver.resolve(
                            count, position, seed, -602303692, false,
                            buildName(nameByte.toShort(), nameByte.toInt(), (nameByte + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    mappedChar = (method as Method).invoke(null, *callArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mixed[target] = mappedChar
            }
            previous = mixed[cursor.index]
            try {
                val callArgs = arrayOf<Any?>(cursor, cursor)
                var method = MethodResolver.cached(-898039892)
                if (method == null) {
                    method = MethodResolver.resolve(
                        TextUtils.indexOf("", '0', 0) + 31,
                        253 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), 783396860, false,
                        "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *callArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result = mixed
    }
    // Rotates left by `rotation`. For example, with length 5 and rotation 2, "abcde" becomes
    // "cdeab": the first two characters move to positions 3 and 4, and the rest move to the front.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, result, split, rotation)
        System.arraycopy(copy, rotation, result, 0, split)
    }
    // Reversal runs after rotation, so the two steps must keep this order. On the even-parity
    // path, position i takes `result[length − i − 1]`; for length 3, positions 0, 1 and 2 read 2,
    // 1 and 0.
    if (reverse) {
        val step = decodeCounterB + 25
        decodeCounterA = step % 128
        val parity = step % 2
        val reversed = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val loopStep = decodeCounterB + 59
            decodeCounterA = loopStep % 128
            val next: Int
            if (loopStep % 2 != 0) {
                reversed[cursor.index] = result[length % cursor.index - 1]
                next = cursor.index
            } else {
                reversed[cursor.index] = result[length - cursor.index - 1]
                next = cursor.index + 1
            }
            cursor.index = next
        }
        result = reversed
    }
    // The last step subtracts `params[2]` from each character's code; for example, 'd' (100) with
    // shift 3 becomes 'a' (97). Zero or a negative shift leaves the characters unchanged.
    if (shift > 0) {
        val step = decodeCounterB + 23
        decodeCounterA = step % 128
        if (step % 2 != 0) {
            cursor.index = 1
        } else {
            cursor.index = 0
        }
        while (cursor.index < length) {
            result[cursor.index] = (result[cursor.index].code - params[2]).toChar()
            cursor.index++
            val loopStep = decodeCounterA + 1
            decodeCounterB = loopStep % 128
            val loopParity = loopStep % 2
        }
    }
    // Results go back through a one-element array, so every caller reads `out[0]` and casts it to
    // String before interning.
    out[0] = String(result)
}

/**
 * Sets both index flags to true, which sends every `decodeSubstituted` call down the byte-index
 * path. The tables are set to non-null arrays, so both decoders map them before use.
 */
internal fun initTables() {
    substitutionTable = charArrayOf()
    substitutionKey = 1089839359
    charIndexed = true
    byteIndexed = true
    shuffleTable = charArrayOf()
}

/**
 * The keys cancel to 0, the same selector as `isResourceMissing`.
 */
private fun EApiError.checkResourceMissing(): Boolean {
    return dispatch(arrayOf<Any?>(this), 412802121, -412802121, System.currentTimeMillis().toInt()) as Boolean
}

/**
 * The keys sum to 2, so this reaches `lockedCase`, the same as `isLocked`.
 */
private fun EApiError.checkLocked(): Boolean {
    return dispatch(arrayOf<Any?>(this), 1049740879, -1049740877, System.currentTimeMillis().toInt()) as Boolean
}

/**
 * The keys sum to 4, so this reaches `forbiddenCase`.
 */
private fun EApiError.checkForbidden(): Boolean {
    return dispatch(arrayOf<Any?>(this), 784905986, -784905982, System.currentTimeMillis().toInt()) as Boolean
}

/**
 * The keys sum to 6, so this reaches the inline status branch of `dispatch`.
 */
private fun EApiError.checkStateConflict(): Boolean {
    return dispatch(arrayOf<Any?>(this), 411957815, -411957809, System.currentTimeMillis().toInt()) as Boolean
}

/**
 * The keys sum to 5, so `dispatch` calls `sessionConflictCase`.
 */
fun EApiError.isSessionConflict(): Boolean {
    return dispatch(arrayOf<Any?>(this), -1715277342, 1715277347, System.currentTimeMillis().toInt()) as Boolean
}

/**
 * The keys sum to 1, so `dispatch` calls `enrollmentConflictCase`.
 */
fun EApiError.isEnrollmentConflict(): Boolean {
    return dispatch(arrayOf<Any?>(this), -2026216511, 2026216512, System.currentTimeMillis().toInt()) as Boolean
}

/**
 * The keys sum to 7, so `dispatch` calls `deviceConflictCase`.
 */
fun EApiError.isDeviceConflict(): Boolean {
    return dispatch(arrayOf<Any?>(this), 261121074, -261121067, System.currentTimeMillis().toInt()) as Boolean
}

/**
 * The keys sum to 3, so this goes to `stateConflictCase`, which dispatches again with a sum of 6.
 */
fun EApiError.isStateConflict(): Boolean {
    return dispatch(arrayOf<Any?>(this), -1059641300, 1059641303, System.currentTimeMillis().toInt()) as Boolean
}

// Builds a member name from the name bytes table.
private fun buildName(count: Short, start: Int, bias: Short): String {
    // Produces `count·2 + 1` bytes. The first byte is 106 − bias, and each later byte adds the
    // next `nameBytes` entry, read from `start·3 + 4` onward. Every caller here passes count 0, so
    // exactly one byte is written and the loop returns before reading `nameBytes`.
    var position = start * 3 + 4
    val source = nameBytes
    val limit = count * 2
    var value = 106 - bias
    val bytes = ByteArray(limit + 1)
    var index: Int
    if (source == null) {
        value += limit
        position++
        index = 0
    } else {
        index = 0
    }
    while (true) {
        bytes[index] = value.toByte()
        val next = index + 1
        if (index == limit) {
            // The `String(byte[], hibyte)` constructor builds each char as (hibyte shl 8) or (byte
            // and 0xff), so with hibyte 0 each byte becomes one char in the range 0 to 255.
            return java.lang.String(bytes, 0).toString()
        }
        value += source[position]
        position++
        index = next
    }
}

/**
 * Reads a login answer into a [LoginResult]: a successful answer's body through the success
 * adapter, then the partial-success mapper for a status that is not yet a session ([LoginStatus])
 * or the success mapper; a failed answer's eAPI error is reported with its action and ends as an
 * unexpected failure.
 */
internal class LoginNetworkResponseDeserializer(
    successAdapter: JsonAdapter<LoginNetworkResponseBody>,
    errorHandler: ErrorHandler,
    partialSuccessMapper: LoginPartialSuccessResponseMapper,
    successMapper: LoginSuccessResponseMapper,
) : ResponseDeserializer<LoginResult>({ complete ->
    readLoginAnswer(complete, successAdapter, errorHandler, partialSuccessMapper, successMapper)
})

private fun readLoginAnswer(
    complete: SimpleResponse.Complete,
    successAdapter: JsonAdapter<LoginNetworkResponseBody>,
    errorHandler: ErrorHandler,
    partialSuccessMapper: LoginPartialSuccessResponseMapper,
    successMapper: LoginSuccessResponseMapper,
): LoginResult {
    // A failed response takes one of two routes: with an eAPI error key it reports the error's
    // action and wraps the extracted API error; otherwise it reports the status code as text.
    val response = complete.response
    if (!complete.isSuccessful) {
        if (response.hasErrorKey()) {
            // Runs only for its report; the returned action is dropped, and the failure is built
            // from `extractApiError` instead.
            resolveAction(response.toEApiError(), errorHandler)
            return LoginResult.Failure.Unexpected(response.extractApiError())
        }
        return createUnexpectedFailure(response.code.toString(), errorHandler)
    }
    // Only successful responses reach the adapter, so a failed response's body is never parsed as
    // a LoginNetworkResponseBody.
    val body = successAdapter.fromJson(response.body)
    if (LoginStatus.isPartial(body.status)) {
        // The masked contact points of a challenge: their wire names are hidden in the first commit
        // and no piece holds them, so reading them stops here.
        val answer = JSONObject(response.body)
        // The raw body is parsed a second time as a JSONObject for the two masked fields.
        // `optString` returns an empty string when a key is absent, so a missing field does not
        // throw.
        return partialSuccessMapper.toPartialSuccess(
            body,
            answer.optString(MASKED_PHONE),
            answer.optString(MASKED_EMAIL),
            body.transactionId
        )
    }
    // A non-partial status is a full success: the session id, description and transaction id all
    // come from the already parsed body.
    return successMapper.mapSuccess(body.sessionId, body, body.responseDescription, body.transactionId)
}

/**
 * Getters, not stored values: each read calls `hiddenWireName` again.
 */
private val MASKED_EMAIL: String get() = hiddenWireName()
private val MASKED_PHONE: String get() = hiddenWireName()

/**
 * Returns whatever `hiddenString` gives for this fixed text; both masked-field properties call it
 * with the same argument.
 */
private fun hiddenWireName(): String =
    hiddenString("the login answer's masked contact points' wire names are hidden")
