/*
 * Renders a disclaimer screen as a Material Scaffold: the top bar holds one icon action wired to
 * onAction, and the body shows a bold title from resources followed by the caller's text. Each
 * composable gets a test tag that is built at composition time rather than written as a literal.
 * decodeChars builds the scaffold, title and body tags, and the TopBarTagDecoder,
 * ContentTagDecoder and ActionTagDecoder objects build the remaining ones. Every decoder writes
 * its String into slot 0 of a one-element array, and the caller then casts and interns it. The
 * decoders get their per-step helpers as java.lang.reflect.Method objects from
 * MediaBrowserCompat.CoroutineDebuggingKt, invoke them statically, and rethrow the cause of any
 * failure.
 */
package com.velberen.credittracker.shared.ui.components

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velberen.credittracker.R
import com.velberen.gravity.compose.navigation.top.NavigationTop
import com.velberen.gravity.icons.R.drawable.iconsDrawableResource
import java.lang.reflect.Method
import java.nio.ByteBuffer
import o.DecodeCursor
import o.ICustomTabsCallbackStubProxy
import o.ICustomTabsService
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * Byte deltas read by decodeString; each character after the first adds the next entry, starting
 * at a position derived from its third argument.
 */
private val methodNameBytes = byteArrayOf()
/**
 * Only the lowest bit of this value is used, as the seed that decodeChars passes to decodeString.
 */
private val methodNameSeed = 247
/**
 * Source characters for decodeChars, which reads a window of them at a given offset. asCharBuffer
 * views the Latin-1 bytes as big-endian UTF-16, so each char is built from two consecutive bytes.
 * The array is filled once, when the file's class is initialized.
 */
private val encodedChars: CharArray = CharArray(1001).also {
    ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(it, 0, 1001)
}
/**
 * Fixed 64-bit value passed as the third argument to the second per-character helper in
 * decodeChars.
 */
private val charKey = 8653108223734674101L

/**
 * Public entry point. onAction reaches only the top bar icon and text reaches only the body, while
 * modifier is applied to the Scaffold itself together with its decoded tag.
 */
@Composable
public fun SpanishOfferDisclaimer(
    modifier: Modifier = Modifier,
    onAction: () -> Unit,
    text: String
) {
    // Decoders hand back their result through this out array rather than a return value, so slot 0
    // is read right after the call and cast to String.
    val scaffoldTag = arrayOfNulls<Any>(1)
    decodeChars(
        ((ViewConfiguration.getEdgeSlop() shr 16) + 8333).toChar(),
        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 22,
        196 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
        scaffoldTag
    )
    // The decode calls sit directly inside the composable lambdas without remember, so each tag is
    // rebuilt whenever its slot recomposes. intern returns the pooled JVM instance, so equal tags
    // decoded again share one object.
    Scaffold(
        modifier = modifier.testTag((scaffoldTag[0] as String).intern()),
        topBar = {
            val topBarTag = arrayOfNulls<Any>(1)
            TopBarTagDecoder.decode(View.MeasureSpec.getSize(0) + 6, charArrayOf(), topBarTag)
            SpanishOfferDisclaimerContentImplementation(
                Modifier.fillMaxWidth().testTag((topBarTag[0] as String).intern()),
                onAction
            )
        }
    ) { paddingValues ->
        val contentTag = arrayOfNulls<Any>(1)
        // paddingValues from the Scaffold is applied after testTag, so the tagged node includes
        // the padded area.
        ContentTagDecoder.decode(7 - (ViewConfiguration.getFadingEdgeLength() shr 16), intArrayOf(), contentTag)
        SpanishDisclaimerContent(
            Modifier.testTag((contentTag[0] as String).intern()).padding(paddingValues).fillMaxSize(),
            text
        )
    }
}

/**
 * Builds the top bar with an empty lambda as the first argument, so only the actions slot carries
 * behavior.
 */
@Composable
private fun SpanishOfferDisclaimerContentImplementation(
    modifier: Modifier = Modifier,
    onAction: () -> Unit
) {
    // The shift passed to ActionTagDecoder is 48 plus the sign of the current thread time. For
    // example, a positive time gives 49 and zero gives 48. The icon's content description comes
    // from resources, not from the tag.
    NavigationTop(
        {},
        modifier,
        actions = {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val actionTag = arrayOfNulls<Any>(1)
            ActionTagDecoder.decode(
                10 - Gravity.getAbsoluteGravity(0, 0),
                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 48).toByte(),
                charArrayOf(),
                actionTag
            )
            NavIconAction(
                iconsDrawableResource,
                onAction,
                Modifier.testTag((actionTag[0] as String).intern()),
                contentDescription = stringResource(R.string.top_bar_action_description)
            )
        }
    )
}

/**
 * Stacks the title and body in one Column with the same font family, 14sp size and 24sp line
 * height. The title has 22dp padding on top and sides and 7dp below, and the body has no top
 * padding, so that 7dp is the only gap between them.
 */
@Composable
private fun SpanishDisclaimerContent(
    modifier: Modifier = Modifier,
    text: String
) {
    Column(modifier = modifier) {
        // The sign of this timeout (-1, 0 or 1) is subtracted from 769 to form the offset into
        // encodedChars, so a positive timeout reads from offset 768.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val titleTag = arrayOfNulls<Any>(1)
        decodeChars(
            ((ViewConfiguration.getTapTimeout() shr 16) + 22891).toChar(),
            12 - TextUtils.getCapsMode("", 0, 0),
            769 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
            titleTag
        )
        // The title text and color both come from resources, so they follow the active locale and
        // theme qualifiers.
        Text(
            text = stringResource(R.string.spanish_offer_disclaimer_title),
            modifier = Modifier
                .testTag((titleTag[0] as String).intern())
                .fillMaxWidth()
                .padding(start = 22.dp, top = 22.dp, end = 22.dp, bottom = 7.dp),
            style = TextStyle(
                color = colorResource(R.color.disclaimer_title_color),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.disclaimer_font)),
                lineHeight = 24.sp
            )
        )

        // The body tag goes through the same decodeChars path as the title, but with its own
        // length and offset arguments.
        val length = PointF.length(0.0f, 0.0f)
        val textTag = arrayOfNulls<Any>(1)
        decodeChars(
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
            11 - View.getDefaultSize(0, 0),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 780,
            textTag
        )
        // Shows the caller's text unchanged at normal weight; the 22dp bottom padding closes the
        // column.
        Text(
            text = text,
            modifier = Modifier
                .testTag((textTag[0] as String).intern())
                .fillMaxWidth()
                .padding(start = 22.dp, end = 22.dp, bottom = 22.dp),
            style = TextStyle(
                color = colorResource(R.color.disclaimer_text_color),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.disclaimer_font)),
                lineHeight = 24.sp
            )
        )
    }
}

/**
 * Decodes [length] characters of [encodedChars] starting at [offset] into `out[0]`.
 * The per-character routines are resolved reflectively.
 */
private fun decodeChars(key: Char, length: Int, offset: Int, out: Array<Any?>) {
    // cursor.index serves as the loop counter, but decodeChars never increments it. It moves only
    // through the third reflective helper, which receives the cursor twice, so the loop ends only
    // through that call.
    val cursor = DecodeCursor()
    // Holds one Long per output character until the second loop narrows each one to a char.
    val expanded = LongArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        val position = cursor.index
        // offset + position must stay within the 1001 chars of encodedChars, or the read throws
        // ArrayIndexOutOfBoundsException.
        val encoded = encodedChars[offset + position]
        // Each helper is first looked up by an integer id. If that yields null, the longer
        // overload is called with descriptor numbers, a name and the parameter types. The result
        // is cast to Method and invoked with a null receiver, so the target must be static.
        val widened = try {
            val method = MediaBrowserCompat.CoroutineDebuggingKt(660603269) ?: run {
                // and 1 keeps only the low bit of methodNameSeed, and next is one less. With 247
                // this gives seed 1 and next 0, which select the decodeString name.
                val seed = (methodNameSeed and 1).toByte()
                val next = (seed - 1).toByte()
                MediaBrowserCompat.CoroutineDebuggingKt(
                    Color.alpha(0) + 30,
                    771 - TextUtils.indexOf("", "", 0),
                    (38417 - android.os.Process.getGidForName("")).toChar(),
                    -1012313643,
                    false,
                    decodeString(seed.toInt(), next.toInt(), next.toInt()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in InvocationTargetException, so
            // rethrowing the cause surfaces the helper's own exception. Failures without a cause,
            // such as a failed cast, are rethrown unchanged.
            throw e.cause ?: e
        }
        // The widened value goes to a second helper together with the character's position,
        // charKey and the key parameter's code, and that helper's Long becomes the stored value.
        expanded[position] = try {
            val method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    View.getDefaultSize(0, 0) + 32,
                    KeyEvent.normalizeMetaState(0) + 192,
                    (TextUtils.getCapsMode("", 0, 0) + 65160).toChar(),
                    1658801404,
                    false,
                    "",
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            (method as Method).invoke(null, widened, position.toLong(), charKey, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Advances the cursor for the next character; without this call the loop would repeat the
        // same position.
        try {
            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    ImageFormat.getBitsPerPixel(0) + 18,
                    2183 - TextUtils.getOffsetBefore("", 0),
                    (32849 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                    1853807807,
                    false,
                    decodeString(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Each stored Long keeps only its low 16 bits, through toInt and then toChar.
    val chars = CharArray(length)
    cursor.index = 0
    // This second loop also depends on the same helper id to move cursor.index forward.
    while (cursor.index < length) {
        chars[cursor.index] = expanded[cursor.index].toInt().toChar()
        try {
            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321) ?: run {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                MediaBrowserCompat.CoroutineDebuggingKt(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17,
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2183,
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 32849).toChar(),
                    1853807807,
                    false,
                    decodeString(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The result is a new String over exactly length chars.
    out[0] = String(chars)
}

/** Builds the name of a reflectively resolved helper from [methodNameBytes]. */
private fun decodeString(first: Int, second: Int, third: Int): String {
    // The first byte is first*52+65, and each later byte adds the next delta from methodNameBytes,
    // read from position third*3+4 upward.
    var position = third * 3 + 4
    var value = first * 52 + 65
    val doubled = second * 2
    // The name has 1 - 2*second bytes, so second must be zero or negative. With second 0 the name
    // is one byte and no delta is read.
    val name = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index = -1
    while (true) {
        index++
        name[index] = value.toByte()
        if (index == last) {
            // Latin-1 maps every byte to the char with the same low byte
            return String(name, Charsets.ISO_8859_1)
        }
        // The delta is added after the current byte is stored, so the byte at index i is the sum
        // of the start value and the first i deltas.
        value += methodNameBytes[position]
        position++
    }
}

/** Decodes the top bar test tag with a 16-round block mix over character pairs. */
private object TopBarTagDecoder {
    /**
     * Deltas read by methodName to build helper names.
     */
    private val nameBytes = byteArrayOf()
    /**
     * Four char keys. key2 and key0 are each xored with a 64-bit constant and truncated to a char
     * before use, while key3 and key1 go to the helper unchanged.
     */
    private val key0 = '\u2b6b'
    private val key1 = '\uda18'
    private val key2 = '\u3a1b'
    private val key3 = '\uc5dd'

    /**
     * Reads encoded two chars at a time, so encoded.size must be even. The output is cut to the
     * first length chars, dropping any trailing pad.
     */
    fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
        // cursor.a indexes the current pair, and decode never changes it after setting it to 0.
        // Only the helper called after each pair moves it, so the loop ends only when that call
        // carries cursor.a to encoded.size or beyond.
        val cursor = ICustomTabsCallbackStubProxy()
        val decoded = CharArray(encoded.size)
        cursor.a = 0
        val block = CharArray(2)
        while (cursor.a < encoded.size) {
            // sum restarts at 58224 for every pair and drops by 40503 each round, going negative
            // from the third round: 58224, 17721, -22782, and so on.
            var sum = 58224
            block[0] = encoded[cursor.a]
            block[1] = encoded[cursor.a + 1]
            for (round in 0 until 16) {
                val right = block[1]
                val left = block[0]
                // mixed combines the left half plus sum with left shifted up four bits plus the
                // adjusted key2, and shifted keeps left's bits above the fifth. The helper
                // receives right, mixed, shifted and key3 and returns the new right half.
                val mixed = (left.code + sum) xor
                    ((left.code shl 4) + (key2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val shifted = left.code ushr 5
                val newRight = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153) ?: run {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 35,
                            696 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (10528 - View.MeasureSpec.getSize(0)).toChar(),
                            436327759,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, right.code, mixed, shifted, key3.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new right half is stored before the second half-round, so that round mixes
                // from the updated right half and not the old one.
                block[1] = newRight
                // block[0] still holds the left half from the start of this round.
                val nextLeft = block[0]
                val mixedRight = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (key0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                val shiftedRight = newRight.code ushr 5
                val newLeft = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153) ?: run {
                        val first = 34 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val second = 695 - TextUtils.indexOf("", "", 0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            second,
                            (10529 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            436327759,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, nextLeft.code, mixedRight, shiftedRight, key1.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both halves of the pair are now updated for this round; sum then moves on for
                // the next one.
                block[0] = newLeft
                sum -= 40503
            }
            // The pair goes back to the same positions it came from, so output order matches input
            // order.
            decoded[cursor.a] = block[0]
            decoded[cursor.a + 1] = block[1]
            try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.indexOf("", '0', 0) + 26,
                        Color.blue(0) + 1809,
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        -301187311,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(decoded, 0, length)
    }

    /**
     * The name has second*4+1 bytes and starts at third+98. position is incremented before each
     * read, so the first delta comes from index 4 - first*4.
     */
    private fun methodName(first: Byte, second: Byte, third: Byte): String {
        val size = second * 4 + 1
        var value = third + 98
        var position = 3 - first * 4
        val name = ByteArray(size)
        var index = 0
        while (true) {
            name[index] = value.toByte()
            if (++index == size) {
                return String(name, Charsets.ISO_8859_1)
            }
            position++
            value += nameBytes[position]
        }
    }
}

/** Decodes the content test tag with an 18-word key schedule over 32-bit halves. */
private object ContentTagDecoder {
    /**
     * Deltas read by methodName to build helper names.
     */
    private val nameBytes = byteArrayOf()
    /**
     * Raw words that decode passes through a helper to produce subkeys. The round loop indexes
     * entries 0 to 17, so it needs at least 18.
     */
    private val keySchedule = intArrayOf()

    /**
     * Each Int of encoded holds two chars, and two Ints form one 64-bit block. encoded.size must
     * therefore be even, and decoded has twice as many chars before being cut to length.
     */
    fun decode(length: Int, encoded: IntArray, out: Array<Any?>) {
        val state = ICustomTabsServiceStub()
        val block = CharArray(4)
        val decoded = CharArray(encoded.size * 2)
        val firstPass = IntArray(keySchedule.size)
        for (i in keySchedule.indices) {
            firstPass[i] = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        15 - ExpandableListView.getPackedPositionType(0L),
                        Color.blue(0) + 597,
                        (54782 - TextUtils.getOffsetBefore("", 0)).toChar(),
                        1512481468,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                (method as Method).invoke(null, keySchedule[i]) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val subkeyCount = firstPass.size
        val subkeys = IntArray(subkeyCount)
        // Each keySchedule word is passed through the helper with id -1091570964. secondPass has
        // the same size as subkeys, so the copy below fills it completely.
        val secondPass = IntArray(keySchedule.size)
        for (i in keySchedule.indices) {
            secondPass[i] = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        15 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        TextUtils.indexOf("", "", 0) + 597,
                        (54781 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        1512481468,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                (method as Method).invoke(null, keySchedule[i]) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        System.arraycopy(secondPass, 0, subkeys, 0, subkeyCount)
        // state.ICustomTabsCallback indexes encoded, and decode only resets it here. The helper
        // called after each block is what moves it forward.
        state.ICustomTabsCallback = 0
        while (state.ICustomTabsCallback < encoded.size) {
            // Splits the two Ints into 16-bit halves. Rebuilding them with shl 16 plus the low
            // char gives back the original Ints exactly, because each char carries 16 unsigned
            // bits.
            block[0] = (encoded[state.ICustomTabsCallback] shr 16).toChar()
            block[1] = encoded[state.ICustomTabsCallback].toChar()
            block[2] = (encoded[state.ICustomTabsCallback + 1] shr 16).toChar()
            block[3] = encoded[state.ICustomTabsCallback + 1].toChar()
            state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
            state.a = (block[2].code shl 16) + block[3].code
            ICustomTabsServiceStub.ICustomTabsCallback(subkeys)
            // Each of the 16 rounds xors the left word with subkeys[round] and derives a value
            // from it. The helper receives that value with state and returns the new right word,
            // while the old right word becomes the left.
            for (round in 0 until 16) {
                state.ArtificialStackFrames = state.ArtificialStackFrames xor subkeys[round]
                val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                val next = try {
                    val method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            View.MeasureSpec.getMode(0) + 29,
                            1754 - ExpandableListView.getPackedPositionGroup(0L),
                            (android.os.Process.myPid() shr 22).toChar(),
                            240249545,
                            false,
                            methodName(5, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.ArtificialStackFrames = state.a
                state.a = next
            }
            // The swap undoes the exchange left by the last round. Then subkeys[16] and
            // subkeys[17] are xored into the two words.
            val swap = state.ArtificialStackFrames
            state.ArtificialStackFrames = state.a
            state.a = swap
            state.a = state.a xor subkeys[16]
            state.ArtificialStackFrames = state.ArtificialStackFrames xor subkeys[17]
            // ushr treats the word as unsigned, so the high char gets bits 16 to 31 with no sign
            // fill.
            block[0] = (state.ArtificialStackFrames ushr 16).toChar()
            block[1] = state.ArtificialStackFrames.toChar()
            block[2] = (state.a ushr 16).toChar()
            block[3] = state.a.toChar()
            ICustomTabsServiceStub.ICustomTabsCallback(subkeys)
            // Int index i writes chars 2i to 2i+3, so the two Ints of one block fill four
            // consecutive output chars.
            decoded[state.ICustomTabsCallback * 2] = block[0]
            decoded[state.ICustomTabsCallback * 2 + 1] = block[1]
            decoded[state.ICustomTabsCallback * 2 + 2] = block[2]
            decoded[state.ICustomTabsCallback * 2 + 3] = block[3]
            try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294) ?: run {
                    val first = TextUtils.indexOf("", "", 0, 0) + 24
                    val second = View.combineMeasuredStates(0, 0) + 914
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        first,
                        second,
                        ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 51741).toChar(),
                        1629930826,
                        false,
                        methodName(6, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // length cuts off chars beyond the tag, such as trailing pad in the last block.
        out[0] = String(decoded, 0, length)
    }

    /**
     * The first byte is first+110, and the name has second*3+1 bytes. Deltas are read from
     * position third*3+4 upward, one per later byte.
     */
    private fun methodName(first: Int, second: Int, third: Short): String {
        var position = third * 3 + 4
        val last = second * 3
        var value = first + 110
        val name = ByteArray(last + 1)
        var index = 0
        while (true) {
            name[index] = value.toByte()
            if (index == last) {
                return String(name, Charsets.ISO_8859_1)
            }
            index++
            value += nameBytes[position]
            position++
        }
    }
}

/** Decodes the action test tag by substituting character pairs through a grid. */
private object ActionTagDecoder {
    /**
     * Deltas read by methodName to build helper names.
     */
    private val nameBytes = byteArrayOf()
    /**
     * Only bits selected by the mask at each use matter. For example, 231 and 0xb is 3, so that
     * call uses seed 3 and next 0.
     */
    private val nameSeed = 231
    /**
     * Grid contents; each char is mapped through a helper into table, which is read in row-major
     * order as row*width+column.
     */
    private val alphabet = charArrayOf()
    /**
     * Passed through the same helper as the alphabet to give the grid width used in every index
     * calculation.
     */
    private val gridWidth = '\ucfcd'

    /**
     * shift is subtracted from chars that are copied rather than looked up, and every output char
     * is finally xored with 0x359a.
     */
    fun decode(length: Int, shift: Byte, encoded: CharArray, out: Array<Any?>) {
        val state = ICustomTabsService()
        val table = CharArray(alphabet.size)
        for (i in alphabet.indices) {
            table[i] = try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        41 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        1218 - View.resolveSize(0, 0),
                        (android.os.Process.getGidForName("") + 1).toChar(),
                        1453215924,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                (method as Method).invoke(null, alphabet[i].code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val width = try {
            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    41 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    View.resolveSize(0, 0) + 1218,
                    TextUtils.getTrimmedLength("").toChar(),
                    1453215924,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            (method as Method).invoke(null, gridWidth.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val decoded = CharArray(length)
        val pairEnd: Int
        // With an odd length, the last char is decoded alone by subtracting shift, and pairs cover
        // the rest. For example, length 7 gives pairEnd 6, so index 6 is shifted and indices 0 to
        // 5 form three pairs.
        if (length % 2 != 0) {
            pairEnd = length - 1
            decoded[pairEnd] = (encoded[pairEnd].code - shift).toChar()
        } else {
            pairEnd = length
        }
        // Needs at least one full pair; with length 0 or 1 only the final xor runs.
        if (pairEnd > 1) {
            state.ICustomTabsCallbackStub = 0
            while (state.ICustomTabsCallbackStub < pairEnd) {
                state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
                state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
                // A pair of identical chars skips the grid and is just shifted.
                if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                    decoded[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
                    decoded[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
                } else {
                    // The branches below read state fields a, ArtificialStackFrames,
                    // ICustomTabsService and ICustomTabsCallbackStubProxy, which decode never
                    // assigns. Their values come from the state object or from the helpers that
                    // receive it.
                    val position = try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(655524774) ?: run {
                            val seed = (nameSeed and 0xb).toByte()
                            val next = (seed - 3).toByte()
                            MediaBrowserCompat.CoroutineDebuggingKt(
                                23 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                1925 - TextUtils.lastIndexOf("", '0', 0),
                                (4345 - View.combineMeasuredStates(0, 0)).toChar(),
                                -1009003530,
                                false,
                                methodName(seed, next, next.toShort()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null, state, state, width.code, state, state, width.code, state, state,
                            width.code, state, state, width.code, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // When the helper's result equals the second char's column, the first output
                    // char comes from another helper's index. The second comes from row
                    // ArtificialStackFrames and column ICustomTabsService.
                    if (position == state.ICustomTabsService) {
                        val first = try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(41266691) ?: run {
                                val seed = nameBytes.size.toByte()
                                val next = (seed - 4).toByte()
                                MediaBrowserCompat.CoroutineDebuggingKt(
                                    68 - Color.blue(0),
                                    1150 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    (41144 - AndroidCharacter.getMirror('0').code).toChar(),
                                    -423821741,
                                    false,
                                    methodName(seed, next, next.toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, width.code, width.code, state, state, width.code,
                                width.code, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val second = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                        decoded[state.ICustomTabsCallbackStub] = table[first]
                        decoded[state.ICustomTabsCallbackStub + 1] = table[second]
                    } else if (state.a == state.ArtificialStackFrames) {
                        state.ICustomTabsCallbackStubProxy =
                            (state.ICustomTabsCallbackStubProxy + width.code - 1) % width.code
                        state.ICustomTabsService = (state.ICustomTabsService + width.code - 1) % width.code
                        val first = state.a * width.code + state.ICustomTabsCallbackStubProxy
                        val second = state.ArtificialStackFrames * width.code + state.ICustomTabsService
                        decoded[state.ICustomTabsCallbackStub] = table[first]
                        decoded[state.ICustomTabsCallbackStub + 1] = table[second]
                    } else {
                        val first = state.a * width.code + state.ICustomTabsService
                        val second = state.ArtificialStackFrames * width.code + state.ICustomTabsCallbackStubProxy
                        decoded[state.ICustomTabsCallbackStub] = table[first]
                        decoded[state.ICustomTabsCallbackStub + 1] = table[second]
                    }
                }
                // Moves to the next pair; state.ICustomTabsCallbackStub always lands on even
                // indices below pairEnd.
                state.ICustomTabsCallbackStub += 2
            }
        }
        // The xor also covers the odd trailing char, which was only shifted above.
        for (i in 0 until length) {
            decoded[i] = (decoded[i].code xor 0x359a).toChar()
        }
        out[0] = String(decoded)
    }

    /**
     * The name has third*2+1 bytes and starts at first*2+113. Deltas are read from position 4 -
     * second*3 upward, one per later byte.
     */
    private fun methodName(first: Byte, second: Byte, third: Short): String {
        val size = third * 2 + 1
        var position = 4 - second * 3
        var value = first * 2 + 113
        val name = ByteArray(size)
        var index = 0
        while (true) {
            val next = index + 1
            name[index] = value.toByte()
            if (next == size) {
                return String(name, Charsets.ISO_8859_1)
            }
            value += nameBytes[position]
            position++
            index = next
        }
    }
}
