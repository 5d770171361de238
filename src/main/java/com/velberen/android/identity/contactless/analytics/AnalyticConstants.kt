/*
 * Turns an IdentityAnalytic.Page into an Action whose name is decoded at run time, and lays out
 * the AnalyticConstants tree of page and action accessors, each of which ends in hiddenName and so
 * never returns normally. Both action builders step shared mod-128 counters, compute a length of
 * 1, have decodeInto fill a one-slot array, and hand the interned text to buildAnalytic.
 * decodeInto permutes its input under seedKey, then rewrites each character through two methods
 * that MethodCache supplies by reflection, named by decodeName. seedKey holds its working value
 * only after the stateIndex initializer has run.
 */
package com.velberen.android.identity.contactless.analytics

import com.velberen.android.identity.internal.hiddenString
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.buildAnalytic
import java.lang.reflect.Method
import runtime.CipherState
import runtime.MethodCache

/**
 * The length passed to decodeInto does not depend on the page, so the page is the only input here
 * that varies the result.
 */
fun AnalyticConstants.actionFor(page: IdentityAnalytic.Page): IdentityAnalytic.Action {
    // frameCount becomes (stateIndex + 119) mod 128; with stateIndex at its starting 93 that is
    // 212 % 128 = 84.
    val i1 = stateIndex + 119
    frameCount = i1 % 128
    // Color.blue(0) is 0, so both branches give 1 (odd: 1 - 0, even: 0 + 1) and the parity test
    // never changes the length.
    val length = if (i1 % 2 != 0) 1 - Color.blue(0) else Color.blue(0) + 1
    val out = arrayOfNulls<Any>(1)
    // decodeInto either sets out[0] or throws, so on a normal return the String cast below has a
    // value to work on.
    decodeInto(length, charArrayOf(), out)
    return buildAnalytic(page, (out[0] as String).intern())
}

fun AnalyticConstants.actionForStub(page: IdentityAnalytic.Page): IdentityAnalytic.Action {
    val i1 = stateIndex + 5
    frameCount = i1 % 128
    val i2 = i1 % 2
    // For any pressed-state duration below 65536 the shift by 16 yields 0, giving the same length
    // of 1 as actionFor.
    val length = 1 - (ViewConfiguration.getPressedStateDuration() shr 16)
    val out = arrayOfNulls<Any>(1)
    decodeInto(length, charArrayOf(), out)
    val action = buildAnalytic(page, (out[0] as String).intern())
    val i4 = frameCount + 91
    // Writing stateIndex back means each call here shifts the counter that later calls to either
    // builder start from.
    stateIndex = i4 % 128
    if (i4 % 2 == 0) {
        throw NullPointerException()
    }
    return action
}

/**
 * decodeName reads this table only when asked for more than one byte; every call in this file asks
 * for one, so it is never indexed.
 */
private val encodedBytes: ByteArray = byteArrayOf()

private val seedValue: Int = 154

/**
 * cursorA is rewritten from cursorB inside decodeInto; neither value feeds into the decoded
 * characters.
 */
private var cursorA: Int = 0

private var cursorB: Int = 1

private var frameCount: Int = 0

/**
 * Declared, and so set to 0L, before stateIndex; the stateIndex initializer then overwrites it, so
 * moving this line below stateIndex would reset the key to 0L afterwards.
 */
private var seedKey: Long = 0L

// Sets the decoding key and the initial call counter.
private var stateIndex: Int = run {
    // Top-level initializers run in declaration order, so frameCount is already 0 here, i is 93
    // and stateIndex starts at 93 % 128 = 93.
    seedKey = -8825631864307225563L
    TextUtils.indexOf("", '0')
    val i = frameCount + 93
    val i1 = i % 2
    i % 128
}

// Decodes an obfuscated string of the given length into os[0].
private fun decodeInto(i: Int, cs: CharArray, os: Array<Any?>) {
    try {
        val i1 = 2 % 2
        val w = CipherState()
        val cs1 = CipherState.permute(seedKey xor 0xfd7ea5f3076c89feuL.toLong(), cs, i)
        // Decoding starts at index 4 because the first four characters act as a rotating xor key
        // for the rest and are dropped from the result.
        w.index = 4
        val i2 = cursorB + 49
        cursorA = i2 % 128
        val i3 = i2 % 2
        while (w.index < cs1.size) {
            val i4 = cursorB + 59
            cursorA = i4 % 128
            val i5 = i4 % 2
            // offset is the position within the decoded text, so index 4 maps to 0.
            w.offset = w.index - 4
            val i6 = w.index
            // Each character from index 4 on is xored with cs1[index % 4]; for example index 6
            // pairs with cs1[2].
            val l = cs1[w.index].code.toLong() xor cs1[w.index % 4].code.toLong()
            val l1 = w.offset.toLong()
            val l2 = seedKey
            val charValue = try {
                // Looks the method up by id and, when that gives null, loads it with a decodeName
                // name and a signature of three longs.
                var method = MethodCache.cached(-2017583314)
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val i7 = 25 - (if (packedPositionForGroup < 0L) -1
                    else if (packedPositionForGroup == 0L) 0 else 1)
                    val i8 = TextUtils.lastIndexOf("", '0', 0, 0) + 1835
                    val c = (38001 - TextUtils.lastIndexOf("", '0')).toChar()
                    method = MethodCache.load(
                        i7,
                        i8,
                        c,
                        1668763518,
                        false,
                        decodeName(0, 1, 0),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!
                        )
                    )
                }
                (method as Method).invoke(null, l, l1, l2) as Char
            } catch (t: Throwable) {
                // A failure inside a reflectively invoked method arrives wrapped with the real
                // error as its cause; rethrowing the cause shows callers that error, and anything
                // without a cause is rethrown as is.
                val cause = t.cause
                if (cause != null) throw cause
                throw t
            }
            cs1[i6] = charValue
            try {
                // Nothing else in the loop changes w.index, so the loop ends only once this call,
                // given w for both parameters, moves the index to cs1.size or beyond.
                var method = MethodCache.cached(1673083216)
                if (method == null) {
                    val i7 = 31 - Color.alpha(0)
                    val i8 = 435 - android.os.Process.getGidForName("")
                    val c = (31773 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                    method = MethodCache.load(
                        i7,
                        i8,
                        c,
                        -2022676224,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, w, w)
            } catch (t: Throwable) {
                val cause2 = t.cause
                if (cause2 != null) throw cause2
                throw t
            }
        }
        // Drops the four key characters: a permuted array of length 5 yields a one-character
        // string.
        os[0] = String(cs1, 4, cs1.size - 4)
    } catch (th: Throwable) {
        throw th
    }
}

// Builds the name of a decoding method that is looked up by reflection.
private fun decodeName(b: Byte, b1: Byte, s: Short): String {
    val bs: ByteArray? = encodedBytes
    // i is where the table walk starts, i1 the output length and i2 the first output byte.
    var i = 4 - s * 2
    val i1 = 1 - b * 2
    val i2 = b1 * 2 + 118
    val bs1 = ByteArray(i1)
    var i3: Int
    var i4: Int
    var i5: Int
    if (bs == null) {
        i3 = i1
        i4 = i
        i5 = 0
    } else {
        i4 = i
        i = i2
        // With b = 0, as in every call here, i1 is 1, so the method returns the single byte b1 * 2
        // + 118 and never reads the table.
        bs1[0] = i.toByte()
        i5 = 1
        if (i5 == i1) {
            return String(bs1, Charsets.ISO_8859_1)
        }
        i3 = bs[i4].toInt()
    }
    while (true) {
        // Each further byte is the previous one minus the next table byte.
        i -= i3
        i4++
        bs1[i5] = i.toByte()
        i5++
        if (i5 == i1) {
            break
        }
        i3 = bs!![i4].toInt()
    }
    return String(bs1, Charsets.ISO_8859_1)
}

/**
 * The contactless analytics events the Presto screens track (written from their calls). Their
 * pages' and actions' names are hidden and no piece ties one to a member (the table the two action
 * decoders above read is emptied): building one stops at [hiddenName].
 */
object AnalyticConstants {
    /**
     * Every accessor below has return type Nothing, so calling one never yields a Page or Action;
     * control leaves through hiddenName.
     */
    object TryIt {
        object Page {
            fun pageView(): IdentityAnalytic.Page = hiddenName("TryIt.Page.pageView")
        }

        object Action {
            fun continueButton(): IdentityAnalytic.Action = hiddenName("TryIt.Action.continueButton")
            fun learnMore(): IdentityAnalytic.Action = hiddenName("TryIt.Action.learnMore")
            /**
             * A getter rather than a stored value, so each read of event runs hiddenName again.
             */
            val event: IdentityAnalytic.Action get() = hiddenName("TryIt.Action.event")
        }
    }

    object Faq {
        object Page {
            fun pageView(): IdentityAnalytic.Page = hiddenName("Faq.Page.pageView")
        }
    }

    object CardReadComplete {
        object Page {
            val event: IdentityAnalytic.Page get() = hiddenName("CardReadComplete.Page.event")
        }
    }
}

// Stand-in for a name the first commit hides and that no piece decodes (its table and decoder are
// not in the source): like the other hidden names it decodes nothing, and the caller stops here.
private fun hiddenName(member: String): Nothing =
    hiddenString("AnalyticConstants.$member: the name is hidden")
