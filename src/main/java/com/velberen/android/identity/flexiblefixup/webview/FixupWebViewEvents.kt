/*
 * Produces the Event objects a web-view page flow reports, each tagged with this instance's name
 * and its source string. Every public instance method asks a nested builder object for a base
 * event, and decorate then copies that event into a MutableEvent, adds two string attributes whose
 * keys come from decodeString, and freezes it with finish. Builders that decode their own event
 * name run a table through methods fetched by reflection and cached by numeric id, then pass the
 * text to Companion.createEvent, which wraps it and adds one more decoded key/value pair; the
 * other builders return hiddenEvent's result. Each object keeps small counters that calls advance
 * modulo 128, and several calls throw when a counter lands on a given parity, so both the result
 * and any exception depend on which calls came before.
 */
package com.velberen.android.identity.flexiblefixup.webview

import com.velberen.android.identity.internal.hiddenString
import android.graphics.Color
import android.graphics.ImageFormat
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
import cipher.CipherState
import cipher.IndexState
import cipher.MethodCache
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.dispatch as createMutableEvent
import com.velberen.android.identity.events.extensions.setStringAttribute as addKeyPair
import com.velberen.android.identity.events.extensions.toImmutableEvent as finish
import decoder.CharCursor
import decoder.IndexCursor
import decoder.MethodCache as DecoderMethodCache
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.FeistelState
import runtime.KeyedCursor
import runtime.MethodResolver
import runtime.ReflectionCache

/**
 * Holds the source string that decorate attaches to every event this instance produces. The
 * primary constructor is private, so the no-argument constructor is the only way to build an
 * instance; source is a val and never changes after construction.
 */
class FixupWebViewEvents private constructor(private val source: String) {
    /**
     * Written only by updateName; the name getter prefers it over its decoded default, and it
     * starts as null.
     */
    private var cachedName: String? = null

    constructor() : this("")

    companion object {
        private var cipherIndex = 0
        private var cipherLength = 0
        private var cipherChars: CharArray? = null
        private var cipherBytes: ByteArray? = null
        private var cipherShorts: ShortArray? = null
        private var cipherKey = 0
        private val cipherPad = byteArrayOf()
        private val cipherPadOffset = 200
        private var cipherBranchCounter = 0
        private var cipherBranchState = 1

        // Branch counters updated by every method; the guarded throws only fire if their parity breaks.
        private var branchCounter = 0
        private var branchState = 1

        // Runs once, the first time anything reaches the companion, for example companionInstance
        // or createEvent from a nested builder. The platform query results here are discarded.
        // branchCounter is still 0, so entry is 43, branchState becomes 43 and the odd entry skips
        // the NullPointerException; a different starting counter would change that outcome.
        init {
            initStringTables()
            ViewConfiguration.getFadingEdgeLength()
            Color.green(0)
            ViewConfiguration.getMaximumFlingVelocity()
            KeyEvent.getMaxKeyCode()
            ViewConfiguration.getTapTimeout()
            TypedValue.complexToFloat(0)
            SystemClock.elapsedRealtimeNanos()
            ViewConfiguration.getDoubleTapTimeout()
            Process.myTid()
            Color.green(0)
            val entry = branchCounter + 43
            branchState = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Reached only through dispatch. args[0] must be a FixupWebViewEvents, args[1] the URL and
        // args[2] the error text, or the casts throw ClassCastException. From branchCounter 0,
        // entry is 105, odd, so the event is built once and returned. On an even entry the event
        // is still built and decorated, with all the counter writes and decoding that involves,
        // before the ArithmeticException is thrown.
        @JvmStatic
        private fun pageLoadError(args: Array<Any?>): Any? {
            val events = args[0] as FixupWebViewEvents
            val url = args[1] as String
            val error = args[2] as String
            val entry = branchCounter + 105
            branchState = entry % 128
            if (entry % 2 == 0) {
                // with(events) is needed because decorate is an extension declared as a member of
                // FixupWebViewEvents, so a companion function can only call it with an instance of
                // the class as dispatch receiver.
                with(events) { WebView.PageLoadError.pageLoadErrorEvent(url, error).decorate() }
                throw ArithmeticException()
            }
            return with(events) { WebView.PageLoadError.pageLoadErrorEvent(url, error).decorate() }
        }

        // Returns the companion object itself after moving both counters, so calling it also
        // guarantees the companion's init has already run. From branchCounter 0, entry is 81 and
        // branchState becomes 81; exit is 81 + 79 = 160, branchCounter becomes 32, and the even
        // exit returns normally, while an odd exit throws NullPointerException. JvmStatic also
        // exposes it as a static method of FixupWebViewEvents.
        @JvmStatic
        fun companionInstance(): Companion {
            val entry = branchCounter + 81
            branchState = entry % 128
            val exit = branchState + 79
            branchCounter = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return this
        }

        @JvmStatic
        private fun loadingPageUrl(args: Array<Any?>): Any? {
            val events = args[0] as FixupWebViewEvents
            val entry = branchState + 53
            branchCounter = entry % 128
            if (entry % 2 != 0) {
                with(events) { WebView.LoadingUrl.loadingPageUrlEvent().decorate() }
                throw NullPointerException()
            }
            val event = with(events) { WebView.LoadingUrl.loadingPageUrlEvent().decorate() }
            // This exit step reads branchCounter after decorate has rewritten it, not the value
            // the entry step stored.
            val exit = branchCounter + 41
            branchState = exit % 128
            return event
        }

        @JvmStatic
        private fun missingPageUrl(args: Array<Any?>): Any? {
            val events = args[0] as FixupWebViewEvents
            val entry = branchCounter + 69
            branchState = entry % 128
            if (entry % 2 == 0) {
                with(events) { WebView.MissingUrl.missingPageUrlEvent().decorate() }
                throw NullPointerException()
            }
            val event = with(events) { WebView.MissingUrl.missingPageUrlEvent().decorate() }
            val exit = branchCounter + 79
            branchState = exit % 128
            return event
        }

        @JvmStatic
        private fun toolbarNavigation(args: Array<Any?>): Any? {
            val events = args[0] as FixupWebViewEvents
            val entry = branchState + 65
            branchCounter = entry % 128
            if (entry % 2 != 0) {
                with(events) { WebView.ToolbarNavigation.navigationEvent().decorate() }
                throw NullPointerException()
            }
            val event = with(events) { WebView.ToolbarNavigation.navigationEvent().decorate() }
            val exit = branchCounter + 61
            branchState = exit % 128
            return event
        }

        // Picks one of the static event builders from a selector computed out of the three ints.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // Traced with second and third both 0: notSecond, notThird and eitherNot are all -1,
            // every bracketed term ORs in -1 before its inversion and so contributes 0, and (first
            // or third) is first, leaving 51*first - 50*first = first. So first 1, 2 and 3 pick
            // loadingPageUrl, toolbarNavigation and pageLoadError, and 0, 4 or anything else falls
            // to missingPageUrl. Nonzero second or third move the selector through the other
            // terms, and all of it is Int arithmetic that wraps silently on overflow.
            val notSecond = second.inv()
            val notThird = third.inv()
            val eitherNot = notSecond or notThird
            val selector = first * 51 + second * -49 + (first or third) * -50 +
                    ((first.inv() or notSecond or third).inv() or (eitherNot or first).inv()) * 50 +
                    ((first or notThird).inv() or ((notSecond or first).inv() or eitherNot.inv())) * 50
            return when (selector) {
                1 -> loadingPageUrl(args)
                2 -> toolbarNavigation(args)
                3 -> pageLoadError(args)
                else -> missingPageUrl(args)
            }
        }

        private var eventFlowState: Int = 0
        private var eventCipherTable: ByteArray? = null
        private var eventFlowSeed: Int = 0
        private val eventNameTable: ByteArray = byteArrayOf()

        // Read by resolveName one entry per output byte after the first, so only a call that
        // produces a single byte avoids indexing it.
        private val nameTable: ByteArray = byteArrayOf()
        private val nameSeed: Int = 62
        // loopState and loopSeed are stepped by decodeIndexed on every character; flowState is
        // written by buildEvent and createEvent.
        private var loopState: Int = 0
        private var loopSeed: Int = 1
        private var flowState: Int = 0
        // Read by buildEvent and createEvent but assigned nowhere in the companion, so it stays 1:
        // createEvent's next is always 52, even, and its NullPointerException branch never runs.
        private var flowSeed: Int = 1
        // The character table decodeIndexed reads from; a call whose offset plus length passes its
        // size throws ArrayIndexOutOfBoundsException at the first out-of-range read.
        private var cipherData: CharArray = charArrayOf()
        // Passed unchanged as the third argument of the per-character mixing method in
        // decodeIndexed, so every position of every decoded string is mixed with this same key.
        private var eventCipherKey: Long = -8974467986549295605L

        // Creates the event for the given name and tags it with its decoded key pair.
        private fun buildEvent(name: String): Event {
            val next = flowSeed + 85
            flowState = next % 128
            // Two nested dispatch calls: the inner one receives the name, the outer one receives
            // the inner MutableEvent as its only argument, each with its own pair of int constants
            // and the current time cut to an Int, since Long.toInt keeps only the low 32 bits.
            // Both results are cast to MutableEvent, so a different return type from dispatch ends
            // in ClassCastException before any attribute is added.
            val event = createMutableEvent(
                    arrayOf<Any?>(createMutableEvent(arrayOf<Any?>(name),
                            -223259674, 223259675, System.currentTimeMillis().toInt()) as MutableEvent),
                    -127034793, 127034793,
                    System.currentTimeMillis().toInt()) as MutableEvent
            // The key's length, cipher char and start offset are computed from platform query
            // results plus constants. decodeIndexed reads length chars of cipherData starting at
            // offset, so these three values together must describe a range inside cipherData.
            val keyLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 4
            val keyCipher = KeyEvent.normalizeMetaState(0).toChar()
            val keyOffset = ImageFormat.getBitsPerPixel(0) + 1
            val keyOut = arrayOfNulls<Any>(1)
            decodeIndexed(keyLength, keyCipher, keyOffset, keyOut)
            // On normal return decodeIndexed has stored a String in keyOut[0]; intern returns the
            // pooled copy, so every event built here shares one key instance rather than a fresh
            // string per call.
            val key = (keyOut[0] as String).intern()
            // The value string goes through the same decoder with its own length, cipher char and
            // offset, again taken from platform query results; its own one-element array keeps the
            // two decoded results apart.
            val valueLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 4
            val valueCipher = (AndroidCharacter.getMirror('0').code - 48).toChar()
            val valueOffset = 3 - KeyEvent.getModifierMetaStateMask().toByte()
            val valueOut = arrayOfNulls<Any>(1)
            decodeIndexed(valueLength, valueCipher, valueOffset, valueOut)
            // The pair is added to the mutable event before finish, because the immutable event
            // finish returns is not written to again here.
            event.addKeyPair(key, (valueOut[0] as String).intern())
            val result = event.finish()
            val after = flowSeed + 79
            flowState = after % 128
            return result
        }

        @JvmStatic
        fun createEvent(name: String): Event {
            val next = flowSeed + 51
            flowState = next % 128
            if (next % 2 != 0) {
                buildEvent(name)
                throw NullPointerException()
            }
            return buildEvent(name)
        }

        // Decodes length characters of the cipher data starting at offset into out[0].
        private fun decodeIndexed(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // IndexState's index is the loop cursor for both passes. Neither loop increments it,
            // so each pass ends only because the reflected method called with state moves index
            // forward; if that method left index alone the loop would not finish.
            val state = IndexState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val next = loopState + 73
                loopSeed = next % 128
                val position = state.index
                // The encoded char sits at offset + position in cipherData. position is captured
                // before the cursor call so the stored value lands in the slot that was read, even
                // after index moves.
                val encoded = cipherData[offset + position]
                // The char's code goes through the method cached under id 1596767048; on a cache
                // miss MethodCache.resolve builds it from the given arguments and a single int
                // parameter type. invoke with a null receiver needs a static method, and the Long
                // cast unboxes its result or throws ClassCastException.
                val expanded = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method: Any? = MethodCache.lookup(1596767048)
                    if (method == null) {
                        method = MethodCache.resolve(
                                40 - TextUtils.indexOf("", "", 0),
                                (TextUtils.indexOf("", "", 0) + 59335).toChar(),
                                52 - TextUtils.indexOf("", ""),
                                -894843459,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing cause restores the target's own exception, and when cause is null
                    // the caught throwable itself is rethrown, so no error here is swallowed.
                    throw e.cause ?: e
                }
                val positionValue = position.toLong()
                val currentKey = eventCipherKey
                // The mixing method takes four values by slot: the expanded Long, the position as
                // a Long, eventCipherKey and the key char's code. The array is filled from the
                // back, but only the slots decide what the method receives.
                val mixed = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = currentKey
                    args[1] = positionValue
                    args[0] = expanded
                    var method: Any? = MethodCache.lookup(-547069756)
                    if (method == null) {
                        // The resolve arguments combine constants with the sign of platform
                        // results, each folded to -1, 0 or 1; the name argument comes from
                        // resolveName with three zeros, which yields a single byte without
                        // touching nameTable.
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val zero: Byte = 0
                        val zeroCopy = zero
                        method = MethodCache.resolve(
                                Color.red(0) + 34,
                                (10886 - Color.alpha(0)).toChar(),
                                1666 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                1256267313,
                                false,
                                resolveName(zero, zeroCopy.toShort(), zeroCopy.toInt()),
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only the low 16 bits of this Long survive, because the second pass turns it into
                // an Int and then a Char.
                values[position] = mixed
                try {
                    // The same cursor object fills both parameters of the advancing method, which
                    // is resolved with two Object parameter types; its effect on state.index is
                    // what ends the loop.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.lookup(-884541510)
                    if (method == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodCache.resolve(
                                27 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                                View.resolveSize(0, 0).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 2176,
                                1589872975,
                                false,
                                "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: each mixed Long becomes a char through toInt then toChar, which keeps
            // the low 16 bits, so 0x10041L becomes char code 0x41.
            val chars = CharArray(length)
            // The cursor must be reset because the first pass left it at or past length.
            state.index = 0
            while (state.index < length) {
                val next = loopSeed + 21
                loopState = next % 128
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.lookup(-884541510)
                    if (method == null) {
                        val first = 25 - TextUtils.indexOf("", '0', 0, 0)
                        val second = (TextUtils.indexOf("", '0') + 1).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodCache.resolve(
                                first,
                                second,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2175,
                                1589872975,
                                false,
                                "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val after = loopState + 95
                loopSeed = after % 128
            }
            // The method returns nothing; callers read out[0] and cast it to String, so this
            // one-element array is how the decoded text gets back.
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved routine from the name table.
        private fun resolveName(first: Byte, second: Short, count: Int): String {
            // decodeIndexed calls this with first, second and count all 0: tableIndex starts at 4,
            // bytes has one slot and last is 0, so the first byte is written and the loop returns
            // before reading nameTable. A negative first gives 1 - 4*first bytes, each one after
            // the first being the previous value minus the next table entry, read from index 4 +
            // 3*second onward.
            var tableIndex = second * 3 + 4
            val scaled = first * 4
            val table = nameTable
            var value = count * 4 + 99
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written: Int
            if (table == null) {
                written = 0
                value = tableIndex++ + -value
            } else {
                written = 0
            }
            while (true) {
                bytes[written] = value.toByte()
                if (written == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                written++
                val delta = table[tableIndex]
                tableIndex++
                value += -delta
            }
        }

        // The class's own string tables are emptied and their keys are set by a step that is not in
        // the source, so nothing is set here.
        private fun initStringTables() = Unit

        // Stand-in for the class's own string decoder, which is not in the source: like the support
        // stand-ins it decodes nothing and says so.
        private fun decodeString(bytes: ByteArray?, flag: Boolean, ints: IntArray?, out: Array<Any?>) {
            throw IllegalStateException("FixupWebViewEvents: the string decoder is not in the source")
        }
    }

    /**
     * Builds the value decorate stores under the name key: a decoded prefix followed by
     * cachedName, or by a default decoded from the fixed flag array when no name has been set. The
     * default path moves both counters before the exit step; on the cached path, from branchState
     * 1, exit is 66, even, so the getter returns instead of throwing.
     */
    private val name: String
        get() {
            var current = cachedName
            if (current == null) {
                val entry = branchState + 39
                branchCounter = entry % 128
                // decodeString reports through defaultOut[0]; the cast requires that it stored a
                // String there.
                val defaultOut = arrayOfNulls<Any>(1)
                decodeString(
                    byteArrayOf(0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1),
                    false,
                    intArrayOf(),
                    defaultOut
                )
                // The decoded default is interned but never assigned to cachedName, so each read
                // with no name set decodes it again.
                current = (defaultOut[0] as String).intern()
                val exit = branchCounter + 27
                branchState = exit % 128
            }
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), true, intArrayOf(), prefixOut)
            // The prefix always comes first with no separator: with cachedName "x" the result is
            // the decoded prefix immediately followed by x.
            val result = (prefixOut[0] as String).intern() + current
            val exit = branchState + 65
            branchCounter = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

    /**
     * Wraps a finished base event in a new MutableEvent, adds a decoded name key mapped to the
     * name getter's value and a decoded source key mapped to source, then freezes it. The two
     * branches differ only in the boolean passed when decoding the name key. It rewrites
     * branchCounter, and the name getter can rewrite both counters, so the exit checks in the
     * public methods see values set during decoration. From branchState 43, as the companion's
     * init leaves it, entry is 92 and the else branch runs.
     */
    private fun Event.decorate(): Event {
        val entry = branchState + 49
        branchCounter = entry % 128
        val event: MutableEvent
        val sourceKey: Any?
        if (entry % 2 != 0) {
            // The receiver is the only element of the args array, with the same int constants as
            // the outer call in buildEvent; the cast requires dispatch to return a MutableEvent.
            event = createMutableEvent(
                arrayOf<Any?>(this),
                -127034793,
                127034793,
                System.currentTimeMillis().toInt()
            ) as MutableEvent
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(null, false, intArrayOf(), nameOut)
            // The name attribute is added before the source attribute, and both must be in place
            // before finish freezes the event.
            event.addKeyPair((nameOut[0] as String).intern(), name)
            val sourceOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(1, 0, 0, 0, 0, 0, 0), false, intArrayOf(), sourceOut)
            sourceKey = sourceOut[0]
        } else {
            event = createMutableEvent(
                arrayOf<Any?>(this),
                -127034793,
                127034793,
                System.currentTimeMillis().toInt()
            ) as MutableEvent
            val nameOut = arrayOfNulls<Any>(1)
            decodeString(null, true, intArrayOf(), nameOut)
            event.addKeyPair((nameOut[0] as String).intern(), name)
            val sourceOut = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(1, 0, 0, 0, 0, 0, 0), false, intArrayOf(), sourceOut)
            sourceKey = sourceOut[0]
        }
        // sourceKey is typed Any?, so this cast throws ClassCastException if decodeString stored
        // anything other than a String.
        event.addKeyPair((sourceKey as String).intern(), source)
        return event.finish()
    }

    /**
     * Builds the Destroyed lifecycle event and decorates it. Both checks throw on even values.
     * From branchCounter 0, entry is 99, odd, so the build proceeds; on an even entry the event is
     * built and decorated first, so decoding and counter writes still happen before the
     * NullPointerException.
     */
    fun destroyed(): Event {
        val entry = branchCounter + 99
        branchState = entry % 128
        if (entry % 2 == 0) {
            ActivityLifecycle.Destroyed.create().decorate()
            throw NullPointerException()
        }
        val event = ActivityLifecycle.Destroyed.create().decorate()
        val exit = branchCounter + 9
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    /**
     * Replaces the name decorate attaches to every later event of this instance. cachedName is
     * assigned before the parity check, so the new name is stored even when the
     * ArithmeticException fires. From branchCounter 0, entry 17 sets branchState 17 and exit is
     * 49, odd, so the method returns normally.
     */
    fun updateName(value: String) {
        val entry = branchCounter + 17
        branchState = entry % 128
        cachedName = value
        val exit = branchCounter + 49
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException()
        }
    }

    /**
     * The entry step has no check; from branchCounter 0 it sets branchState 19, and the exit check
     * reads branchState after decoration and throws NullPointerException only when branchState +
     * 35 is odd.
     */
    fun created(): Event {
        val entry = branchCounter + 19
        branchState = entry % 128
        val event = ActivityLifecycle.Created.createdEvent().decorate()
        val exit = branchState + 35
        branchCounter = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return event
    }

    /**
     * Cookie-retrieval event. From branchState 1, entry is 10 and becomes branchCounter; the
     * NullPointerException fires only when the branchCounter left by decoration plus 47 is even.
     */
    fun retrieved(): Event {
        val entry = branchState + 9
        branchCounter = entry % 128
        val event = Cookies.RetrievedSuccessfully.retrievedEvent().decorate()
        val exit = branchCounter + 47
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    /**
     * value is passed on to Cookies.Added.addedEvent and the result is decorated like the others;
     * the exit throws when the post-decoration branchCounter plus 89 is even.
     */
    fun added(value: String): Event {
        val entry = branchState + 33
        branchCounter = entry % 128
        val event = Cookies.Added.addedEvent(value).decorate()
        val exit = branchCounter + 89
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    /**
     * Has no parity check, so the counters alone never make it throw; any exception comes from
     * building or decorating the event.
     */
    fun missingFixUp(): Event {
        val entry = branchCounter + 125
        branchState = entry % 128
        val event = WebView.MissingFixUp.missingFixUpEvent().decorate()
        val exit = branchCounter + 99
        branchState = exit % 128
        return event
    }

    /**
     * Event for a failed JSON deserialization in the bridge; it throws ArithmeticException when
     * the branchCounter left by decoration plus 119 is even.
     */
    fun failure(): Event {
        val entry = branchCounter + 87
        branchState = entry % 128
        val event = JSBridge.JsonDeserialization.Failure.failureEvent().decorate()
        val exit = branchCounter + 119
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException()
        }
        return event
    }

    /**
     * No parity check; both steps read branchCounter and write branchState, the second from the
     * value decoration left behind.
     */
    fun alreadySent(): Event {
        val entry = branchCounter + 79
        branchState = entry % 128
        val event = Result.AlreadySent.alreadySentEvent().decorate()
        val exit = branchCounter + 109
        branchState = exit % 128
        return event
    }

    /**
     * From branchState 1, entry is 42 and becomes branchCounter; the ArithmeticException fires
     * only when the post-decoration branchCounter plus 109 is even.
     */
    fun receivedJson(): Event {
        val entry = branchState + 41
        branchCounter = entry % 128
        val event = JSBridge.ReceivedJson.receivedJsonEvent().decorate()
        val exit = branchCounter + 109
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException()
        }
        return event
    }

    /**
     * Entry throws on an odd value and exit on an even one. From branchState 1, entry is 48, even,
     * so the event is built once, and the exit check then reads branchCounter as decoration left
     * it.
     */
    fun success(): Event {
        val entry = branchState + 47
        branchCounter = entry % 128
        if (entry % 2 != 0) {
            JSBridge.JsonDeserialization.Success.loadEvent().decorate()
            throw ArithmeticException()
        }
        val event = JSBridge.JsonDeserialization.Success.loadEvent().decorate()
        val exit = branchCounter + 5
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    /**
     * Both checks throw on odd values and both read branchState; from branchState 1, entry is 22,
     * even. The builder calls companionInstance, which rewrites branchState, so the exit value is
     * not simply entry plus 2.
     */
    fun sentSuccessfully(): Event {
        val entry = branchState + 21
        branchCounter = entry % 128
        if (entry % 2 != 0) {
            Result.SentSuccessfully.sentSuccessfullyEvent().decorate()
            throw NullPointerException()
        }
        val event = Result.SentSuccessfully.sentSuccessfullyEvent().decorate()
        val exit = branchState + 23
        branchCounter = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return event
    }

    /**
     * No parity check; only branchState is written, from branchCounter before and after the build.
     */
    fun pageLoadStarted(): Event {
        val entry = branchCounter + 121
        branchState = entry % 128
        val event = WebView.PageLoadStarted.pageLoadStartedEvent().decorate()
        val exit = branchCounter + 17
        branchState = exit % 128
        return event
    }

    /**
     * Both checks read branchCounter and throw on even values. From branchCounter 0, entry is 65,
     * odd, so the event is built once; the exit then depends on the branchCounter decoration left.
     */
    fun pageLoadFinished(): Event {
        val entry = branchCounter + 65
        branchState = entry % 128
        if (entry % 2 == 0) {
            WebView.PageLoadFinished.pageLoadFinishedEvent().decorate()
            throw NullPointerException()
        }
        val event = WebView.PageLoadFinished.pageLoadFinishedEvent().decorate()
        val exit = branchCounter + 53
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException()
        }
        return event
    }

    /**
     * Cookie-adding event. From branchState 1, entry is 8 and becomes branchCounter; the
     * NullPointerException fires when the post-decoration branchCounter plus 89 is even.
     */
    fun adding(): Event {
        val entry = branchState + 7
        branchCounter = entry % 128
        val event = Cookies.Adding.addingCookieEvent().decorate()
        val exit = branchCounter + 89
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return event
    }

    /**
     * From branchCounter 0, entry is 23, odd, so the event is built once; an even entry builds and
     * decorates it and then throws NullPointerException, and the exit throws ArithmeticException
     * on an even value.
     */
    fun initialized(): Event {
        val entry = branchCounter + 23
        branchState = entry % 128
        if (entry % 2 == 0) {
            WebView.Initialized.initializedEvent().decorate()
            throw NullPointerException()
        }
        val event = WebView.Initialized.initializedEvent().decorate()
        val exit = branchCounter + 123
        branchState = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException()
        }
        return event
    }

    /**
     * Both checks throw on odd values. From branchState 1, entry is 118, even, so the event is
     * built once; the exit reads branchState after decoration.
     */
    fun backNavigation(): Event {
        val entry = branchState + 117
        branchCounter = entry % 128
        if (entry % 2 != 0) {
            WebView.BackNavigation.navigationEvent().decorate()
            throw NullPointerException()
        }
        val event = WebView.BackNavigation.navigationEvent().decorate()
        val exit = branchState + 9
        branchCounter = exit % 128
        if (exit % 2 != 0) {
            throw ArithmeticException()
        }
        return event
    }

    class ActivityLifecycle {
        companion object {
            private var flowState: Int = 0
        }

        /**
         * Builds the Destroyed lifecycle event by decoding its name with decodeShifted and passing
         * it to createEvent. flowSeed is assigned nowhere in this object, so init computes 84 and
         * create computes 110: both even, so init never throws and create always takes the else
         * branch.
         */
        object Destroyed {
            private var cipherKey: Int = 0
            private val nameTable: ByteArray = byteArrayOf()
            private val nameSeed: Int = 12
            private var loopState: Int = 0
            private var loopSeed: Int = 1
            private var flowState: Int = 0
            private var flowSeed: Int = 1

            init {
                initKey()
                val next = flowSeed + 83
                flowState = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }

            @JvmStatic
            fun create(): Event {
                val next = flowSeed + 109
                flowState = next % 128
                val parity = next % 2
                // Calling into the outer companion guarantees its init has run before createEvent
                // is used; it also moves the outer counters.
                FixupWebViewEvents.companionInstance()
                val out = arrayOfNulls<Any>(1)
                if (parity != 0) {
                    decodeShifted(
                            20075 - TextUtils.lastIndexOf("", '\n', 0, 0),
                            Color.alpha(0) + 11,
                            16777269 shl Color.rgb(0, 1, 1),
                            charArrayOf(),
                            false,
                            out)
                } else {
                    decodeShifted(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 142,
                            Color.alpha(0) + 6,
                            Color.rgb(0, 0, 0) + 16777269,
                            charArrayOf(),
                            false,
                            out)
                }
                // Once decodeShifted returns, out[0] holds a String; interning it hands
                // createEvent the pooled copy.
                return FixupWebViewEvents.createEvent((out[0] as String).intern())
            }

            // Decodes the given characters, then rotates and optionally reverses the result into out[0].
            private fun decodeShifted(base: Int, rotation: Int, length: Int, data: CharArray, reverse: Boolean, out: Array<Any?>) {
                // CipherState carries the cursor index, the current char and the rotation shift.
                // As in the companion's decoder, the loop never increments index itself and relies
                // on the reflected call receiving state to advance it.
                val state = CipherState()
                var chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // data must hold at least length chars; each is raised by base before the key
                    // step, so base 100 and a data char of code 5 give code 105, cut to 16 bits by
                    // toChar.
                    state.current = data[state.index]
                    chars[state.index] = (base + state.current.code).toChar()
                    val position = state.index
                    val encoded = chars[position]
                    val key = cipherKey
                    // The raised char's code and cipherKey go to the method cached under
                    // 1597861499; its boxed Character result is unboxed by the cast and overwrites
                    // the raised char in place.
                    val decoded = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = encoded.code
                        var method: Any? = MethodCache.lookup(1597861499)
                        if (method == null) {
                            val complex = TypedValue.complexToFloat(0)
                            val one: Byte = 1
                            val minusOne = (-one).toByte()
                            // The name argument comes from lookupName with a count of 0, so it is
                            // a single byte and nameTable is not read.
                            method = MethodCache.resolve(
                                    (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 26,
                                    TextUtils.indexOf("", "", 0, 0).toChar(),
                                    2050 - View.resolveSize(0, 0),
                                    -893906802,
                                    false,
                                    lookupName(one, minusOne, (minusOne + 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodCache.lookup(-912511529)
                        if (method == null) {
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodCache.resolve(
                                    (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 34,
                                    ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 54574).toChar(),
                                    598 - TextUtils.getOffsetBefore("", 0),
                                    1545163554,
                                    false,
                                    lookupName(zero, minusOne, (minusOne + 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Left rotation by rotation places: copy[0 until shift] moves to the end and the
                // rest to the front, so abcde with rotation 2 becomes cdeab. rotation must not
                // exceed length or arraycopy throws IndexOutOfBoundsException; 0 or less skips the
                // step.
                if (rotation > 0) {
                    state.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
                    val next = loopState + 89
                    loopSeed = next % 128
                }
                // Both calls in create pass reverse as false, so this block does not run for them.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    val next = loopSeed + 23
                    loopState = next % 128
                    while (state.index < length) {
                        val step = loopSeed + 15
                        loopState = step % 128
                        if (step % 2 != 0) {
                            reversed[state.index] = chars[length % state.index]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = MethodCache.lookup(-912511529)
                                if (method == null) {
                                    val zero: Byte = 0
                                    val minusOne = (zero - 1).toByte()
                                    method = MethodCache.resolve(
                                            TextUtils.getCapsMode("", 0, 0) + 35,
                                            (-16722641 - Color.rgb(0, 0, 0)).toChar(),
                                            597 - android.os.Process.getGidForName(""),
                                            1545163554,
                                            false,
                                            lookupName(zero, minusOne, (minusOne + 1).toByte().toInt()),
                                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // The even-step path mirrors the index: with length 5, index 0 reads
                            // chars[4] and index 4 reads chars[0].
                            reversed[state.index] = chars[length - state.index - 1]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = MethodCache.lookup(-912511529)
                                if (method == null) {
                                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val gravity = (54575 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val zero: Byte = 0
                                    val minusOne = (zero - 1).toByte()
                                    method = MethodCache.resolve(
                                            36 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                                            gravity,
                                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 597,
                                            1545163554,
                                            false,
                                            lookupName(zero, minusOne, (minusOne + 1).toByte().toInt()),
                                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    chars = reversed
                }
                // chars now holds the rotated and, if asked, reversed text; the result goes back
                // through out[0].
                val result = String(chars)
                val next = loopState + 103
                loopSeed = next % 128
                out[0] = result
            }

            /**
             * Called from this object's init, so cipherKey is set before create can reach
             * decodeShifted; it is the second argument of every per-char key call.
             */
            @JvmStatic
            internal fun initKey() {
                cipherKey = 937157183
            }

            // Builds the name of a reflectively resolved routine from the name table.
            private fun lookupName(first: Byte, second: Byte, count: Int): String {
                // Callers pass count 0, so size is 1 and the loop writes one byte and returns
                // before any table read. With count n it writes 2n + 1 bytes, each later one the
                // previous value minus the next nameTable entry, starting at index second + 5.
                var tableIndex = second + 4
                val table = nameTable
                var value = 122 - first * 2
                val size = count * 2 + 1
                val bytes = ByteArray(size)
                var written: Int
                if (table == null) {
                    value += -tableIndex
                    written = 0
                } else {
                    written = 0
                }
                while (true) {
                    bytes[written] = value.toByte()
                    if (++written == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    tableIndex++
                    value += -table[tableIndex]
                }
            }
        }

        // Written from its caller in this class: no piece holds this event, and its
        // hidden name's table and decoder are not in the source: building it stops here.
        object Created {
            @JvmStatic
            fun createdEvent(): Event = hiddenEvent()
        }
    }

    class Cookies {
        companion object {
            private var cookieCount = 0
            private var cookieIndex = 0
        }

        /**
         * Builds the cookie-retrieved event; its name comes from decode, a Feistel-style block
         * decoder whose key schedule and round step come partly from FeistelState and partly from
         * reflected methods. initKeys runs in init, so sourceKeys is non-null by the time
         * retrievedEvent runs.
         */
        object RetrievedSuccessfully {
            private var sourceKeys: IntArray? = null
            private val encodedBytes = byteArrayOf()
            private val magic = 230
            private var rotationA = 0
            private var rotationB = 1
            private var rotationState = 0
            private var rotationIndex = 1

            init {
                initKeys()
                val step = rotationState + 115
                rotationIndex = step % 128
                val parity = step % 2
            }

            @JvmStatic
            fun retrievedEvent(): Event {
                val zero = 2 % 2
                val step = rotationState + 15
                rotationIndex = step % 128
                val parity = step % 2
                FixupWebViewEvents.companionInstance()
                // length is a platform mask cut to a byte plus 45; it later picks how many chars
                // of the decoded output become the name. input is passed empty.
                val length = KeyEvent.getModifierMetaStateMask().toByte() + 45
                val input = intArrayOf()
                val result = arrayOfNulls<Any>(1)
                decode(length, input, result)
                val event = FixupWebViewEvents.Companion.createEvent((result[0] as String).intern())
                val next = rotationIndex + 121
                rotationState = next % 128
                val nextParity = next % 2
                return event
            }

            // Decodes the packed input blocks with the key table through reflectively resolved Feistel rounds.
            @JvmStatic
            private fun decode(length: Int, input: IntArray, result: Array<Any?>) {
                val zero = 2 % 2
                val state = FeistelState()
                val block = CharArray(4)
                val output = CharArray(input.size * 2)
                // When sourceKeys is set, each entry is mapped through the method cached under
                // 428034377 into a new array; sourceKeys itself is never replaced, only the local
                // source.
                var source = sourceKeys
                if (source != null) {
                    val step = rotationB + 9
                    rotationA = step % 128
                    val count: Int
                    val decoded: IntArray
                    if (step % 2 != 0) {
                        count = source.size
                        decoded = IntArray(count)
                    } else {
                        count = source.size
                        decoded = IntArray(count)
                    }
                    var index = 0
                    while (index < count) {
                        val key = source[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method = ReflectionCache.getCachedMethod(428034377)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val resolveLength = 25 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                val resolveSeed = (6427 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                // Int::class.java is Kotlin's primitive int class, the same one
                                // javaPrimitiveType gives elsewhere, so this parameter list
                                // describes a method taking one int.
                                method = ReflectionCache.resolveMethod(resolveLength, resolveSeed,
                                        199 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), -1945749572,
                                        false, "", arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                        val next = rotationA + 9
                        rotationB = next % 128
                        val nextParity = next % 2
                    }
                    source = decoded
                }
                // source!! throws NullPointerException if sourceKeys was null. length1 fixes how
                // many round keys are copied; roundKeys is decoded again from sourceKeys the same
                // way, and the copy needs at least length1 entries in it.
                val length1 = source!!.size
                val keys = IntArray(length1)
                var roundKeys = sourceKeys
                if (roundKeys != null) {
                    val step = rotationA + 109
                    rotationB = step % 128
                    val parity = step % 2
                    val count = roundKeys.size
                    val decodedKeys = IntArray(count)
                    for (index in 0 until count) {
                        val key = roundKeys[index]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method = ReflectionCache.getCachedMethod(428034377)
                            if (method == null) {
                                method = ReflectionCache.resolveMethod(Color.green(0) + 24,
                                        (6426 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                        Gravity.getAbsoluteGravity(0, 0) + 198, -1945749572, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedKeys[index] = value
                    }
                    roundKeys = decodedKeys
                }
                // keys must hold at least 18 entries for a block to be decoded: rounds read
                // keys[0] to keys[15] and the final step reads keys[16] and keys[17].
                System.arraycopy(roundKeys, 0, keys, 0, length1)
                state.index = 0
                // Each block consumes input[index] and input[index + 1], so input needs an even
                // count of ints. Each int splits into a high and a low 16-bit char and the pairs
                // join back into 32-bit halves: 0x00410042 gives chars 0x0041 and 0x0042, and left
                // becomes 0x00410042 again.
                while (state.index < input.size) {
                    block[0] = (input[state.index] shr 16).toChar()
                    block[1] = input[state.index].toChar()
                    block[2] = (input[state.index + 1] shr 16).toChar()
                    block[3] = input[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // permuteKeys runs on the shared keys array before the rounds and again after
                    // the block, so the key order a block sees depends on how many blocks came
                    // before it.
                    FeistelState.permuteKeys(keys)
                    var round = 0
                    while (round < 16) {
                        val step = rotationB + 113
                        rotationA = step % 128
                        if (step % 2 != 0) {
                            state.left = state.left xor keys[round]
                            val mixed = FeistelState.roundFunction(state.left)
                            val value = try {
                                val args = arrayOf<Any?>(state, mixed, state, state)
                                var method = ReflectionCache.getCachedMethod(-1342132339)
                                if (method == null) {
                                    val resolveLength = KeyEvent.getModifierMetaStateMask().toByte() + 27
                                    val resolveSeed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                    val resolveOffset = 470 - TextUtils.indexOf("", "")
                                    val nameOffset: Byte = 0
                                    val nameCount: Byte = nameOffset
                                    method = ReflectionCache.resolveMethod(resolveLength, resolveSeed, resolveOffset, 629526904, false,
                                            decodeName(nameOffset.toInt(), nameCount, nameCount.toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            state.left = state.right
                            state.right = value
                            round += 6
                            continue
                        }
                        // In a round on this path left is mixed with the round key and passed
                        // through roundFunction and then the reflected method; its Int result
                        // becomes the new right, the old right becomes left, and round moves on by
                        // one.
                        state.left = state.left xor keys[round]
                        val mixed = FeistelState.roundFunction(state.left)
                        val value = try {
                            val args = arrayOf<Any?>(state, mixed, state, state)
                            var method = ReflectionCache.getCachedMethod(-1342132339)
                            if (method == null) {
                                val resolveLength = 25 - MotionEvent.axisFromString("")
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val resolveSeed = (1
                                        - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                val resolveOffset = View.getDefaultSize(0, 0) + 470
                                val nameOffset: Byte = 0
                                val nameCount: Byte = nameOffset
                                method = ReflectionCache.resolveMethod(resolveLength, resolveSeed, resolveOffset, 629526904, false,
                                        decodeName(nameOffset.toInt(), nameCount, nameCount.toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = value
                        round++
                    }
                    // After the rounds the halves are swapped back, then right is xored with
                    // keys[16] and left with keys[17] before being split into four chars. shr on
                    // input and ushr here give the same chars, since toChar keeps only the low 16
                    // bits.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor keys[16]
                    state.left = state.left xor keys[17]
                    val leftValue = state.left
                    val rightValue = state.right
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    FeistelState.permuteKeys(keys)
                    // Block output lands at index*2 through index*2 + 3, so when the cursor
                    // advances two ints per block, block k fills chars 4k to 4k + 3 and output,
                    // twice input's size, is filled exactly.
                    output[state.index * 2] = block[0]
                    output[state.index * 2 + 1] = block[1]
                    output[state.index * 2 + 2] = block[2]
                    output[state.index * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.getCachedMethod(-225483324)
                        if (method == null) {
                            val resolveLength = 26 - (KeyEvent.getMaxKeyCode() shr 16)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val resolveSeed = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                    + 10524).toChar()
                            val resolveOffset = 1871 - ExpandableListView.getPackedPositionChild(0L)
                            val nameOffset: Byte = 1
                            val nameCount = (nameOffset - 1).toByte()
                            method = ReflectionCache.resolveMethod(resolveLength, resolveSeed, resolveOffset, 1728715569, false,
                                    decodeName(nameOffset.toInt(), nameCount, nameCount.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // length picks how much of output becomes the event name; it must not exceed
                // output's size, which is twice input's.
                result[0] = String(output, 0, length)
            }

            @JvmStatic
            internal fun initKeys() {
                sourceKeys = intArrayOf()
            }

            // Builds a string from the byte table, one char per byte with a zero high byte.
            @JvmStatic
            private fun decodeName(offset: Int, count: Byte, shift: Short): String {
                // Writes count*2 + 1 bytes; callers pass count 0, so one byte is written and the
                // method returns before reading encodedBytes. Otherwise each later byte is the
                // previous value plus the next table entry, starting at index 4 - 3*shift.
                val last = count * 2
                val table = encodedBytes
                var tableIndex = 3 - shift * 3
                var value = 67 - offset
                val out = ByteArray(last + 1)
                var outIndex = -1
                if (table == null) {
                    value += tableIndex
                    outIndex = -1
                }
                while (true) {
                    outIndex++
                    out[outIndex] = value.toByte()
                    tableIndex++
                    if (outIndex == last) {
                        return java.lang.String(out, 0).toString()
                    }
                    value = table[tableIndex] + value
                }
            }
        }

        // Written from its caller in this class: no piece holds this event, and its
        // hidden name's table and decoder are not in the source: building it stops here.
        object Added {
            @JvmStatic
            fun addedEvent(value: String): Event = hiddenEvent()
        }

        // Written from its caller in this class: no piece holds this event, and its
        // hidden name's table and decoder are not in the source: building it stops here.
        object Adding {
            @JvmStatic
            fun addingCookieEvent(): Event = hiddenEvent()
        }
    }

    /**
     * init starts from flowState 1, so step is 100 and flowIndex 100; the even step skips the
     * NullPointerException.
     */
    object JSBridge {
        private var flowState = 1
        private var flowIndex = 0

        init {
            val step = flowState + 99
            flowIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        object JsonDeserialization {
            private var flowState = 1
            private var flowIndex = 0

            /**
             * masked + ((current xor 0x47) or masked) equals current + 0x47, because a xor b ORed
             * with a and b gives a or b, and (a and b) + (a or b) = a + b. With flowState 1 the
             * step is 72, even, so no exception is thrown.
             */
            init {
                val current = flowState
                val masked = current and 0x47
                val step = masked + ((current xor 0x47) or masked)
                flowIndex = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }

            // Written from its caller in this class: no piece holds this event, and its
            // hidden name's table and decoder are not in the source: building it stops here.
            object Failure {
                @JvmStatic
                fun failureEvent(): Event = hiddenEvent()
            }

            // Written from its caller in this class: no piece holds this event, and its
            // hidden name's table and decoder are not in the source: building it stops here.
            object Success {
                @JvmStatic
                fun loadEvent(): Event = hiddenEvent()
            }
        }

        // Written from its caller in this class: no piece holds this event, and its
        // hidden name's table and decoder are not in the source: building it stops here.
        object ReceivedJson {
            @JvmStatic
            fun receivedJsonEvent(): Event = hiddenEvent()
        }
    }

    class Result {

        /**
         * Builds the already-sent result event from a name decode produces out of chars, with seed
         * as the mixing key. rotationA is assigned nowhere in this object, so decode's parity
         * checks take the same path on every call.
         */
        object AlreadySent {
            private val magic = 113
            private var rotationA = 0
            private var rotationB = 1
            private var nextIndex = 0
            private var rotationState = 1
            private var chars: CharArray = charArrayOf()
            private var seed: Long = 0
            private val encodedBytes: ByteArray = byteArrayOf()

            @JvmStatic
            internal fun initCharsAndSeed() {
                chars = charArrayOf()
                seed = -4991389935399591187
            }

            /**
             * rotationState is 1, so step is 82 and the even step skips the odd branch;
             * initCharsAndSeed has already filled chars and seed.
             */
            init {
                initCharsAndSeed()
                val step = rotationState + 81
                nextIndex = step % 128
                if (step % 2 != 0) {
                    val failure = 93 / 0
                }
            }

            @JvmStatic
            fun alreadySentEvent(): Event {
                val zero = 2 % 2
                val step = rotationState + 83
                nextIndex = step % 128
                val parity = step % 2
                FixupWebViewEvents.companionInstance()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Once the device has been up for any time elapsedRealtime is positive and the
                // sign test gives 1, so length is 40 and offset is 0.
                val length = 41 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                val key = (ExpandableListView.getPackedPositionChild(0L) + 25080).toChar()
                val elapsedRealtime1 = SystemClock.elapsedRealtime()
                val offset = (if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1) - 1
                val result = arrayOfNulls<Any>(1)
                decode(length, key, offset, result)
                // decode has left a String in result[0] when it returns; createEvent receives its
                // pooled copy.
                val event = FixupWebViewEvents.Companion.createEvent((result[0] as String).intern())
                val nextStep = nextIndex + 77
                rotationState = nextStep % 128
                if (nextStep % 2 == 0) {
                    throw NullPointerException()
                }
                return event
            }

            // Decodes a string from the character table into out[0], resolving the helpers reflectively.
            private fun decode(length: Int, key: Char, offset: Int, out: Array<Any?>) {
                val zero = 2 % 2
                val cursor = IndexCursor()
                val values = LongArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // rotationA stays 0, so step is always 125, odd, and the else branch runs on
                    // every position.
                    val step = rotationA + 125
                    rotationB = step % 128
                    if (step % 2 == 0) {
                        val position = cursor.index
                        val encoded = chars[offset / position]
                        val mixed = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method: Any? = DecoderMethodCache.cached(1596767048)
                            if (method == null) {
                                method = DecoderMethodCache.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 41,
                                        (59335 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                        52 - Color.green(0), -894843459, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val index = position.toLong()
                        val currentSeed = seed
                        val scrambled = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = currentSeed
                            args[1] = index
                            args[0] = mixed
                            var method: Any? = DecoderMethodCache.cached(-547069756)
                            if (method == null) {
                                val argument = 34 - View.resolveSizeAndState(0, 0, 0)
                                val marker = (Color.argb(0, 0, 0, 0) + 10886).toChar()
                                val target = TextUtils.indexOf("", "", 0) + 1665
                                val zeroByte: Byte = 0
                                method = DecoderMethodCache.resolve(argument, marker, target, 1256267313, false,
                                        decodeName(zeroByte.toShort(), zeroByte, zeroByte),
                                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = scrambled
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = DecoderMethodCache.cached(-884541510)
                            if (method == null) {
                                method = DecoderMethodCache.resolve((ViewConfiguration.getJumpTapTimeout() shr 16) + 26,
                                        ExpandableListView.getPackedPositionType(0L).toChar(),
                                        2175 - (ViewConfiguration.getTapTimeout() shr 16), 1589872975, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Same pipeline as the companion's decodeIndexed: the char at offset +
                        // position goes through the method under 1596767048, the Long result is
                        // mixed with position, seed and the key code by the method under
                        // -547069756, and the cursor call under -884541510 moves cursor.index.
                        val position = cursor.index
                        val encoded = chars[offset + position]
                        val mixed = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method: Any? = DecoderMethodCache.cached(1596767048)
                            if (method == null) {
                                val argument = Color.rgb(0, 0, 0) + 16777256
                                val marker = (59335 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = DecoderMethodCache.resolve(argument, marker,
                                        52 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                        -894843459, false, "", arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val index = position.toLong()
                        val currentSeed = seed
                        val scrambled = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = currentSeed
                            args[1] = index
                            args[0] = mixed
                            var method: Any? = DecoderMethodCache.cached(-547069756)
                            if (method == null) {
                                val argument = View.getDefaultSize(0, 0) + 34
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val marker = (10886 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                                val target = TextUtils.lastIndexOf("", '0', 0) + 1666
                                val zeroByte: Byte = 0
                                method = DecoderMethodCache.resolve(argument, marker, target, 1256267313, false,
                                        decodeName(zeroByte.toShort(), zeroByte, zeroByte),
                                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = scrambled
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = DecoderMethodCache.cached(-884541510)
                            if (method == null) {
                                method = DecoderMethodCache.resolve((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 26,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                        2175 - KeyEvent.getDeadChar(0, 0), 1589872975, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                val decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // rotationA is 0, so step is 79, odd, and every position takes the lower path,
                    // where each Long keeps its low 16 bits as a char.
                    val step = rotationA + 79
                    rotationB = step % 128
                    if (step % 2 == 0) {
                        decoded[cursor.index] = values[cursor.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = DecoderMethodCache.cached(-884541510)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                method = DecoderMethodCache.resolve((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 26,
                                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                        View.MeasureSpec.getSize(0) + 2175, 1589872975, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val failure = 38 / 0
                        continue
                    }
                    decoded[cursor.index] = values[cursor.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = DecoderMethodCache.cached(-884541510)
                        if (method == null) {
                            method = DecoderMethodCache.resolve(25 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                    2175 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    1589872975, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val text = String(decoded)
                // step here is 83, odd, so the exception is skipped and the text goes to out[0].
                val step = rotationA + 83
                rotationB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                out[0] = text
            }

            private fun decodeName(first: Short, second: Byte, third: Byte): String {
                // Writes 1 - 3*third bytes; callers pass third 0, so one byte is written and
                // returned before encodedBytes is read. Otherwise each later byte is the previous
                // value minus the table entries from 4 - 3*first onward.
                var value = 99 - second * 4
                val size = 1 - third * 3
                val source = encodedBytes
                var position = 3 - first * 3
                val bytes = ByteArray(size)
                var index: Int
                if (source == null) {
                    index = 0
                    value = position + -value
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    if (next == size) {
                        return java.lang.String(bytes, 0).toString()
                    }
                    position++
                    val delta = source[position]
                    index = next
                    value += -delta
                }
            }
        }

        /**
         * Builds the sent-successfully event. rotationState is assigned nowhere here, so
         * sentSuccessfullyEvent always computes step 24, parity 0, takes the else branch, and
         * nextStep is always 90.
         */
        object SentSuccessfully {
            private var key = 0
            private val encodedBytes: ByteArray = byteArrayOf()
            private val magic = 149
            private var rotationA = 0
            private var rotationB = 1
            private var nextIndex = 0
            private var rotationState = 1

            init {
                initKey()
                val step = rotationState + 39
                nextIndex = step % 128
                val parity = step % 2
            }

            @JvmStatic
            fun sentSuccessfullyEvent(): Event {
                val zero = 2 % 2
                val step = rotationState + 23
                nextIndex = step % 128
                val parity = step % 2
                FixupWebViewEvents.companionInstance()
                val decoded: Any?
                if (parity != 0) {
                    val offset = 101 % (ViewConfiguration.getScrollBarFadeDuration() ushr 126)
                    val rotation = 84 ushr TextUtils.getOffsetBefore("", 1)
                    val length = 72 ushr Drawable.resolveOpacity(1, 0)
                    val source = charArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    decode(offset, rotation, length, source, false, result)
                    decoded = result[0]
                } else {
                    // offset, rotation and length come from platform results plus constants;
                    // decode reads one source char per output position, so source must hold at
                    // least length chars.
                    val offset = 93 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val rotation = 27 - TextUtils.getOffsetBefore("", 0)
                    val length = Drawable.resolveOpacity(0, 0) + 35
                    val source = charArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    decode(offset, rotation, length, source, false, result)
                    decoded = result[0]
                }
                // The decoded name is cast to String and interned before createEvent wraps it.
                val event = FixupWebViewEvents.Companion.createEvent((decoded as String).intern())
                val nextStep = rotationState + 89
                nextIndex = nextStep % 128
                val nextParity = nextStep % 2
                return event
            }

            // Shifts, transforms, rotates and optionally reverses the source characters into out[0].
            private fun decode(offset: Int, rotation: Int, length: Int, source: CharArray, reverse: Boolean, out: Array<Any?>) {
                val zero = 2 % 2
                val cursor = CharCursor()
                var decoded = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val step = rotationA + 29
                    rotationB = step % 128
                    val parity = step % 2
                    // As in Destroyed.decodeShifted, each source char is raised by offset, passed
                    // with key to the method under 1597861499 and written back; only the cursor
                    // call under -912511529 moves cursor.index.
                    cursor.current = source[cursor.index]
                    decoded[cursor.index] = (offset + cursor.current.code).toChar()
                    val position = cursor.index
                    val encoded = decoded[position]
                    val currentKey = key
                    val transformed = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = currentKey
                        args[0] = encoded.code
                        var method: Any? = DecoderMethodCache.cached(1597861499)
                        if (method == null) {
                            val argument = 26 - TextUtils.indexOf("", "")
                            val marker = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val target = 2050 - (ViewConfiguration.getTapTimeout() shr 16)
                            val zeroByte: Byte = 0
                            method = DecoderMethodCache.resolve(argument, marker, target, -893906802, false,
                                    decodeName(zeroByte.toShort(), zeroByte.toShort(), (zeroByte + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = transformed
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = DecoderMethodCache.cached(-912511529)
                        if (method == null) {
                            val argument = 35 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val marker = (View.resolveSize(0, 0) + 54575).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            val target = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 598
                            val zeroByte: Byte = 0
                            method = DecoderMethodCache.resolve(argument, marker, target, 1545163554, false,
                                    decodeName(zeroByte.toShort(), zeroByte.toShort(), zeroByte),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val nextStep = rotationA + 117
                    rotationB = nextStep % 128
                    val nextParity = nextStep % 2
                }
                // Left rotation: with length 4 and rotation 1, wxyz becomes xyzw; a rotation above
                // length makes arraycopy throw IndexOutOfBoundsException.
                if (rotation > 0) {
                    val step = rotationB + 47
                    rotationA = step % 128
                    val parity = step % 2
                    cursor.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift)
                    System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift)
                }
                // Both calls pass reverse as false, so this block is skipped for them.
                if (reverse) {
                    val step = rotationB + 103
                    rotationA = step % 128
                    val parity = step % 2
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        reversed[cursor.index] = decoded[length - cursor.index - 1]
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = DecoderMethodCache.cached(-912511529)
                            if (method == null) {
                                val argument = 34 - TextUtils.indexOf("", '0', 0, 0)
                                val marker = (54575 - View.resolveSize(0, 0)).toChar()
                                val target = 598 - (ViewConfiguration.getEdgeSlop() shr 16)
                                val zeroByte: Byte = 0
                                method = DecoderMethodCache.resolve(argument, marker, target, 1545163554, false,
                                        decodeName(zeroByte.toShort(), zeroByte.toShort(), zeroByte),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decoded = reversed
                }
                out[0] = String(decoded)
            }

            /**
             * Called from init before any event is built; key is the second argument of each
             * per-char call in decode.
             */
            @JvmStatic
            internal fun initKey() {
                key = 937157131
            }

            private fun decodeName(first: Short, second: Short, third: Byte): String {
                // Writes first*4 + 1 bytes; callers pass first 0, so one byte is returned before
                // encodedBytes is read. Later bytes would add the table entries from 4 - 2*second
                // onward.
                val source = encodedBytes
                var value = 122 - third * 2
                var position = 3 - second * 2
                val last = first * 4
                val bytes = ByteArray(last + 1)
                var index: Int
                if (source == null) {
                    index = 0
                    value = last + value
                } else {
                    index = 0
                }
                while (true) {
                    bytes[index] = value.toByte()
                    position++
                    if (index == last) {
                        return java.lang.String(bytes, 0).toString()
                    }
                    index++
                    value += source[position]
                }
            }
        }

        companion object {
            private var nextIndex = 0
        }
    }

    object WebView {
        private var stepBase: Int = 1
        private var stepState: Int = 0

        /**
         * step.inv() + (step shl 1) equals 2*step - step - 1, that is step - 1; from stepBase 1,
         * step is 37 and mixed is 36, even, so the odd branch is skipped.
         */
        init {
            val step = stepBase + 36
            val mixed = step.inv() + (step shl 1)
            stepState = mixed % 128
            if (mixed % 2 != 0) {
                val fault = 89 / 0
            }
        }

        /**
         * Builds the web-view-initialized event from a name decoded by decodeChars. initSeed runs
         * in init and sets charSeed, intSeed and both flags; nothing else writes them, so
         * decodeChars always takes the flagB path.
         */
        object Initialized {
            private var charSeed: CharArray? = null
            private var intSeed: Int = 0
            private var flagA: Boolean = false
            private var flagB: Boolean = false
            private val encodedBytes: ByteArray = byteArrayOf()
            private val cycleLength: Int = 218
            private var stateA: Int = 0
            private var stateB: Int = 1
            private var phaseIndex: Int = 0
            private var phaseNext: Int = 1

            /**
             * phaseIndex 0 gives step 29, so phaseNext becomes 29; nothing else assigns it.
             */
            init {
                initSeed()
                val step = phaseIndex + 29
                phaseNext = step % 128
                val parity = step % 2
            }

            @JvmStatic
            fun initializedEvent(): Event {
                val unused = 2 % 2
                val step = phaseNext + 9
                phaseIndex = step % 128
                val parity = step % 2
                val text = if (parity != 0) {
                    decodeChars(
                        115 shr TextUtils.getCapsMode("", 1, 1),
                        ByteArray(0),
                        null,
                        null
                    )
                } else {
                    decodeChars(
                        TextUtils.getCapsMode("", 0, 0) + 127,
                        ByteArray(0),
                        null,
                        null
                    )
                }
                val event = FixupWebViewEvents.createEvent(text.intern())
                val next = phaseNext + 99
                phaseIndex = next % 128
                if (next % 2 != 0) {
                    val fault = 25 / 0
                }
                return event
            }

            // Decodes a protected string; reflected helpers unmask the seed chars and the key and advance the cursor.
            private fun decodeChars(index: Int, bytes: ByteArray, ints: IntArray?, chars: CharArray?): String {
                val unused = 2 % 2
                val parcel = DecodeCursor()
                val seed = charSeed
                // decoded is charSeed with each char mapped through the method under 1692488487;
                // when charSeed is null it stays null and the later decoded!! reads throw
                // NullPointerException.
                val decoded = if (seed != null) {
                    CharArray(seed.size).also { out ->
                        for (i in 0 until out.size) {
                            val step = stateA + 11
                            stateB = step % 128
                            val parity = step % 2
                            val c = seed[i]
                            out[i] = try {
                                ((MethodResolver.cached(1692488487)
                                    ?: MethodResolver.resolve(
                                        Color.red(0) + 17,
                                        (64253 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                        1974 - View.MeasureSpec.getMode(0),
                                        -245092910,
                                        false,
                                        decodeString(0, 0, 0),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )) as Method).invoke(null, c.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                } else null
                // The key subtracted from every output char is intSeed after a pass through the
                // method under 822141630.
                val keySeed = intSeed
                val key = try {
                    ((MethodResolver.cached(822141630)
                        ?: MethodResolver.resolve(
                            34 - TextUtils.getTrimmedLength(""),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            1837 - TextUtils.lastIndexOf("", '0', 0),
                            -1534747573,
                            false,
                            decodeString(0, 0, (0 + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )) as Method).invoke(null, keySeed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (flagB) {
                    // Output length is bytes.size and the bytes are read last to first: for
                    // position i the byte at length - 1 - i plus index selects a char of decoded,
                    // and key is subtracted from its code. An empty bytes array yields an empty
                    // string without calling the cursor method; otherwise the method under
                    // 26935733 is what moves parcel.index.
                    return String(CharArray(bytes.size).also { out ->
                        parcel.length = out.size
                        parcel.index = 0
                        while (parcel.index < parcel.length) {
                            out[parcel.index] =
                                (decoded!![bytes[parcel.length - 1 - parcel.index] + index].code - key).toChar()
                            try {
                                ((MethodResolver.cached(26935733)
                                    ?: MethodResolver.resolve(
                                        42 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                                        Color.alpha(0).toChar(),
                                        157 - SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 },
                                        -1809940672,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(
                                            Any::class.java,
                                            Any::class.java
                                        )
                                    )) as Method).invoke(null, parcel, parcel)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    })
                } else if (flagA) {
                    val step = stateA + 19
                    stateB = step % 128
                    val out: CharArray
                    if (step % 2 == 0) {
                        parcel.length = chars!!.size
                        out = CharArray(parcel.length)
                        parcel.index = 1
                    } else {
                        parcel.length = chars!!.size
                        out = CharArray(parcel.length)
                        parcel.index = 0
                    }
                    // Reads chars from last to first, subtracts index from each code to find a
                    // position in decoded, then subtracts key; again only the reflected call
                    // advances parcel.index.
                    while (parcel.index < parcel.length) {
                        out[parcel.index] =
                            (decoded!![chars!![parcel.length - 1 - parcel.index].code - index].code - key).toChar()
                        try {
                            ((MethodResolver.cached(26935733)
                                ?: MethodResolver.resolve(
                                    42 - (android.os.Process.myPid() shr 22),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    156 - Color.alpha(0),
                                    -1809940672,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )) as Method).invoke(null, parcel, parcel)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val next = stateA + 31
                        stateB = next % 128
                        if (next % 2 == 0) {
                            val padding = 2 % 4
                        }
                    }
                    return String(out)
                } else {
                    // Reads ints from last to first with the same subtract-index, subtract-key
                    // rule; unlike the other paths this loop advances parcel.index itself.
                    return String(CharArray(ints!!.size).also { out ->
                        parcel.length = out.size
                        parcel.index = 0
                        val step = stateA + 123
                        stateB = step % 128
                        val parity = step % 2
                        while (parcel.index < parcel.length) {
                            out[parcel.index] =
                                (decoded!![ints[parcel.length - 1 - parcel.index] - index].code - key).toChar()
                            parcel.index++
                        }
                    })
                }
            }

            /**
             * Runs from init, so every decoding input is in place before initializedEvent; with
             * flagB true the flagB path is chosen over flagA.
             */
            @JvmStatic
            internal fun initSeed() {
                charSeed = CharArray(0)
                intSeed = 2080594319
                flagA = true
                flagB = true
            }

            private fun decodeString(lengthBase: Short, offset: Int, base: Byte): String {
                // Writes 1 - 2*lengthBase bytes; callers pass lengthBase 0, so one byte is
                // returned before encodedBytes is read. Later bytes subtract successive table
                // entries starting at offset*3 + 4.
                var value = base * 4 + 112
                val span = lengthBase * 2
                val bytes = encodedBytes
                var position = offset * 3 + 4
                val result = ByteArray(1 - span)
                val last = 0 - span
                var writeIndex = -1
                if (bytes == null) {
                    value = position - value
                    position++
                }
                while (true) {
                    writeIndex++
                    result[writeIndex] = value.toByte()
                    if (writeIndex == last) {
                        // Each byte becomes the char with the same low 8 bits.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += -bytes[position]
                    position++
                }
            }
        }

        /**
         * Builds the back-navigation event. phaseIndex is assigned nowhere here, so init's step is
         * 29, odd, with no exception, and each navigationEvent call computes step 63 and next 37.
         */
        object BackNavigation {
            private var seedLong: Long = 0L
            private val encodedBytes: ByteArray = byteArrayOf()
            private val cycleLength: Int = 215
            private var stateA: Int = 0
            private var stateB: Int = 1
            private var phaseIndex: Int = 0
            private var phaseNext: Int = 1

            init {
                initSeed()
                val step = phaseIndex + 29
                phaseNext = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

            @JvmStatic
            fun navigationEvent(): Event {
                val unused = 2 % 2
                val step = phaseIndex + 63
                phaseNext = step % 128
                val parity = step % 2
                val args = arrayOfNulls<Any>(1)
                // index becomes the cursor's key and chars the encoded input; with an empty chars
                // array prettyPrinted skips its character work and stores an empty string.
                prettyPrinted(
                    26501 - TextUtils.indexOf("", "", 0, 0),
                    charArrayOf(),
                    args
                )
                val event = FixupWebViewEvents.createEvent((args[0] as String).intern())
                val next = phaseIndex + 37
                phaseNext = next % 128
                val nextParity = next % 2
                return event
            }

            // Decodes a protected string into args[0]; reflected helpers unmask each char and advance the cursor.
            private fun prettyPrinted(
                index: Int,
                chars: CharArray,
                args: Array<Any?>
            ) {
                val unused = 2 % 2
                // KeyedCursor carries the key and the index; the same object fills both cursor
                // parameters of every reflected call, and only those calls advance index.
                val lastTextAndClear = KeyedCursor()
                lastTextAndClear.key = index
                val length = chars.size
                val result = LongArray(length)
                lastTextAndClear.index = 0
                val step = stateA + 93
                stateB = step % 128
                val parity = step % 2
                // The loop has one exit: once index reaches chars.size, all stored Longs are
                // turned into chars and the text is returned through args[0].
                while (true) {
                    if (lastTextAndClear.index >= chars.size) {
                        val out = CharArray(length)
                        lastTextAndClear.index = 0
                        while (lastTextAndClear.index < chars.size) {
                            val outStep = stateB + 35
                            stateA = outStep % 128
                            val outParity = outStep % 2
                            // Each stored Long keeps its low 16 bits as the output char.
                            out[lastTextAndClear.index] = result[lastTextAndClear.index].toInt().toChar()
                            try {
                                ((MethodResolver.cached(-1318404086)
                                    ?: MethodResolver.resolve(
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 34,
                                        TextUtils.indexOf("", "", 0).toChar(),
                                        92 - Color.red(0),
                                        619691775,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(
                                            Any::class.java,
                                            Any::class.java
                                        )
                                    )) as Method).invoke(null, lastTextAndClear, lastTextAndClear)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        args[0] = String(out)
                        return
                    }
                    val charStep = stateA + 31
                    stateB = charStep % 128
                    val writeIndex = lastTextAndClear.index
                    val c = chars[lastTextAndClear.index]
                    // An even charStep mixes the method's Long with seedLong plus a constant, an
                    // odd one with seedLong xored with another constant; either result is stored
                    // at the position read before the cursor moved.
                    if (charStep % 2 == 0) {
                        val value = try {
                            ((MethodResolver.cached(2141442286)
                                ?: MethodResolver.resolve(
                                    19 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let {
                                        if (it > 0.0) 1 else if (it == 0.0) 0 else -1
                                    },
                                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 61756).toChar(),
                                    722 - AndroidCharacter.getMirror('0').code,
                                    -366563813,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )) as Method).invoke(null, c.code, lastTextAndClear, lastTextAndClear) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[writeIndex] = value xor (seedLong + -4924009305973202997L)
                        try {
                            ((MethodResolver.cached(-1318404086)
                                ?: MethodResolver.resolve(
                                    34 - TextUtils.indexOf("", ""),
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    91 - TextUtils.indexOf("", '0', 0, 0),
                                    619691775,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )) as Method).invoke(null, lastTextAndClear, lastTextAndClear)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val value = try {
                            ((MethodResolver.cached(2141442286)
                                ?: MethodResolver.resolve(
                                    19 - ExpandableListView.getPackedPositionForGroup(0).let {
                                        if (it < 0L) -1 else if (it == 0L) 0 else 1
                                    },
                                    (-16715460 - Color.rgb(0, 0, 0)).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 675,
                                    -366563813,
                                    false,
                                    decodeString(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )) as Method).invoke(null, c.code, lastTextAndClear, lastTextAndClear) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // 0xbbaa679feebfdfcb as a signed long
                        result[writeIndex] = value xor (seedLong xor -0x4455986011402035L)
                        try {
                            ((MethodResolver.cached(-1318404086)
                                ?: MethodResolver.resolve(
                                    33 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    ExpandableListView.getPackedPositionForGroup(0).let {
                                        if (it < 0L) -1 else if (it == 0L) 0 else 1
                                    }.toChar(),
                                    93 - SystemClock.elapsedRealtimeNanos().let {
                                        if (it < 0L) -1 else if (it == 0L) 0 else 1
                                    },
                                    619691775,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )) as Method).invoke(null, lastTextAndClear, lastTextAndClear)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }

            /**
             * Set from init before navigationEvent can run; seedLong feeds both mask forms in
             * prettyPrinted.
             */
            @JvmStatic
            internal fun initSeed() {
                seedLong = -7136853446981272719L
            }

            private fun decodeString(base: Short, count: Int, offset: Int): String {
                // Writes count*3 + 1 bytes; callers pass count 0, so one byte is returned before
                // encodedBytes is read. Later bytes subtract table entries starting at 4 -
                // 2*offset.
                var value = base * 4 + 117
                val length = count * 3 + 1
                val bytes = encodedBytes
                var position = 4 - offset * 2
                val result = ByteArray(length)
                var writeIndex = 0
                if (bytes == null) {
                    value = length + -position
                    position++
                }
                while (true) {
                    val nextIndex = writeIndex + 1
                    result[writeIndex] = value.toByte()
                    if (nextIndex == length) {
                        // Each byte becomes the char with the same low 8 bits.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += -bytes[position]
                    position++
                    writeIndex = nextIndex
                }
            }
        }

        // Written from their callers in this class: no piece holds these events, and their
        // hidden names' table and decoder are not in the source: building one stops here.
        object PageLoadError {
            @JvmStatic
            fun pageLoadErrorEvent(url: String, error: String): Event = hiddenEvent()
        }

        object LoadingUrl {
            @JvmStatic
            fun loadingPageUrlEvent(): Event = hiddenEvent()
        }

        object MissingUrl {
            @JvmStatic
            fun missingPageUrlEvent(): Event = hiddenEvent()
        }

        object ToolbarNavigation {
            @JvmStatic
            fun navigationEvent(): Event = hiddenEvent()
        }

        object MissingFixUp {
            @JvmStatic
            fun missingFixUpEvent(): Event = hiddenEvent()
        }

        object PageLoadStarted {
            @JvmStatic
            fun pageLoadStartedEvent(): Event = hiddenEvent()
        }

        object PageLoadFinished {
            @JvmStatic
            fun pageLoadFinishedEvent(): Event = hiddenEvent()
        }
    }
}

// The events written from their callers above: no piece holds their names, and the names' table and
// decoder are not in the source, so building one stops here.
private fun hiddenEvent(): Event =
    hiddenString("FixupWebViewEvents: the event's name is hidden")
