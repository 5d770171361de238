/*
 * Represents the actions a navigation panel can receive as a sealed interface: five data classes
 * carry a panel, a tab, a nullable experience name, a tab with a badge, or a list of tabs, and the
 * OnBackPressed singleton carries nothing. In each type the getters, toString, hashCode and equals
 * return or compare the wrapped values, and many of them also advance two counters, stepA and
 * stepB, modulo 128; several throw instead of returning when a counter sum has a given parity.
 * Every toString takes its text from a private decode routine, with any wrapped values placed
 * between decoded pieces, and decode builds characters from stored arrays and keys, partly through
 * Method objects fetched from MediaBrowserCompat.CoroutineDebuggingKt and invoked reflectively.
 * The counters live in companions or in the object itself, so their values carry over between
 * calls on all instances of a type, and whether a call returns depends on the calls made before
 * it.
 */
package com.velberen.credittracker.navigation.viewmodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.NavPanel
import guard.IndexCursor
import o.ICustomTabsCallback_Parcel
import o.ICustomTabsService
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Sealed, so every implementation is one of the six nested types below, and a `when` over a
 * NavPanelAction can be exhaustive without an else branch.
 */
sealed interface NavPanelAction {
    /**
     * Carries one NavPanel. equals, hashCode and toString are written out below, so the data-class
     * versions are not generated for them; copy and component1 are still generated from
     * panelValue.
     */
    data class UpdateNavPanel(private val panelValue: NavPanel) : NavPanelAction {
        val panel: NavPanel
            get() {
                // Reads stepA and writes stepB = (stepA + 9) % 128 without changing stepA, so
                // repeated reads alone give the same outcome until another member changes stepA.
                // From the start value stepA = 0 the sum is 9, which is odd, so the panel is
                // returned and stepB is left at 9.
                val i1 = stepA + 9
                stepB = i1 % 128
                if (i1 % 2 == 0) {
                    // Reached when stepA + 9 is even, that is, whenever stepA is odd; for example
                    // stepA = 1 gives 10, and the getter throws instead of returning the panel.
                    throw NullPointerException()
                }
                return panelValue
            }

        /**
         * Builds prefix + panel + suffix. Two decode calls each fill a one-slot array: the first
         * supplies the text before the panel and the second the text after it. The panel itself is
         * rendered by its own toString through StringBuilder.append.
         */
        override fun toString(): String {
            val panel = panelValue
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The sign of the timeout is subtracted from 25, giving the length decode must
            // produce: a positive timeout yields 24, zero yields 25 and a negative one yields 26.
            val i1 = 25 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            // resolveSize with size 0 and a zero measure spec returns 0, so b is 38; decode
            // subtracts b from the characters it copies without the pair lookup.
            val b = (38 - View.resolveSize(0, 0)).toByte()
            val cs = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            // decode returns nothing; its result comes back in os[0], which the next line casts to
            // String, so os must have at least one slot.
            decode(i1, b, cs, os)
            // intern returns the pooled canonical String with the same content, so repeated calls
            // share one instance of the prefix.
            val s = (os[0] as String).intern()
            val builder = StringBuilder(s).append(panel)
            // The jump-tap timeout shifted right by 16 is 0 for any value below 65536, so the
            // suffix length is 1 in that range, and a one-character request takes decode's
            // odd-length path.
            val i2 = 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            // resolveOpacity returns its first argument when both arguments are equal, so this is
            // 88 - 0 = 88.
            val b1 = (88 - Drawable.resolveOpacity(0, 0)).toByte()
            // With length 1, decode computes its only output character from cs1[0] minus b1 before
            // the final mask, and it skips the pair loop.
            val cs1 = charArrayOf('\u360b')
            val os1 = arrayOfNulls<Any>(1)
            decode(i2, b1, cs1, os1)
            val s1 = builder.append((os1[0] as String).intern()).toString()
            // The counter update happens after the string is complete, so it affects only later
            // calls: stepA becomes (stepB + 109) % 128, which is 118 when stepB is 9.
            val i3 = stepB + 109
            stepA = i3 % 128
            return s1
        }

        /**
         * The returned value is panelValue.hashCode() unchanged, so instances with equal panels
         * hash alike; the counter writes around it only decide whether the call returns or throws.
         */
        override fun hashCode(): Int {
            val i1 = stepB + 61
            // This stepA value is overwritten by the counter update a few lines below, and that
            // later value is the one that persists.
            stepA = i1 % 128
            val hashCode = panelValue.hashCode()
            // Worked example: with stepB = 1, i3 = 26 and stepA becomes 26; the sum is even, so
            // the hash is returned. With stepB = 2 the sum 27 is odd and the call throws.
            val i3 = stepB + 25
            stepA = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return hashCode
        }

        /**
         * Checks identity first, then type, then the wrapped panels via ==, which calls
         * NavPanel.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val i1 = stepA + 63
                stepB = i1 % 128
                return i1 % 2 != 0
            }
            // Also covers null, since a null other is not an UpdateNavPanel; stepA is advanced to
            // (stepB + 81) % 128 before false is returned.
            if (other !is UpdateNavPanel) {
                val i1 = stepB + 81
                stepA = i1 % 128
                return false
            }
            // Equal panels return true after stepB is advanced; different panels fall through to
            // false without touching the counters.
            if (panelValue == other.panelValue) {
                val i1 = stepA + 71
                stepB = i1 % 128
                return true
            }
            return false
        }

        /**
         * Companion state exists once per class, so these counters are shared by every
         * UpdateNavPanel instance and by both helpers. Calls from several threads update them
         * without synchronization.
         */
        private companion object {
            /**
             * decodeName indexes this array only when asked for more than one byte, and every call
             * in this class asks for one.
             */
            private val nameBytes = byteArrayOf()
            private val nameSeed = 157

            // Counters that drive the opaque branch conditions.
            private var decodeStepA = 0
            /**
             * Each counter is only ever assigned a sum taken modulo 128, so after its first write
             * it holds a value in 0 until 128. stepA and stepB are used by the public members;
             * decodeStepA and decodeStepB are used only inside decode.
             */
            private var decodeStepB = 1
            private var stepA = 0
            private var stepB = 1
            /**
             * decode maps each element into a new array on every call and never writes that array
             * back here, so repeated calls start from the same input.
             */
            private var encodedChars: CharArray? = charArrayOf()
            /**
             * Passed through the same reflective one-int method as the table characters; the char
             * that comes back serves as the modulus and the row width for the pair arithmetic in
             * decode.
             */
            private var keyChar = '\ucfce'

            // Rebuilds an obfuscated string literal and stores it in os[0].
            private fun decode(i: Int, b: Byte, cs: CharArray, os: Array<Any?>) {
                // This object holds the pair cursor and the working fields read below. The same
                // instance is passed to the reflective helpers, which are the only calls that can
                // change those fields between reads inside the loop.
                val service = ICustomTabsService()
                var cs1 = encodedChars
                if (cs1 != null) {
                    val i2 = decodeStepA + 69
                    // Only decodeStepB changes here; decodeStepA is read but not written until the
                    // end of each pair iteration.
                    decodeStepB = i2 % 128
                    val length = cs1.size
                    val cs2 = CharArray(length)
                    // Each table character is replaced by what the reflective method returns for
                    // its char code, giving an array cs2 of the same length.
                    for (i4 in 0 until length) {
                        val c = cs1[i4]
                        val charValue = try {
                            val args = arrayOf<Any?>(c.code)
                            // The one-int lookup is tried first. When it gives null, the
                            // seven-argument overload is called with the values computed below.
                            // Whatever either call returns is cast to Method and invoked with a
                            // null receiver, so it must be a static method taking one int, and the
                            // cast requires a Char result.
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                            if (method == null) {
                                // normalizeMetaState(0) is 0, so the first argument is 41;
                                // convertQuartSecToDecDegrees(0) is 0.0, so the next one is 1218.
                                val i5 = KeyEvent.normalizeMetaState(0) + 41
                                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val i6 = 1218 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
                                val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                                // Time since boot is positive on a running device, so 1 - 1 makes
                                // this char 0.
                                val c1 = (1 - (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1)).toChar()
                                val b1: Byte = 0
                                // The third argument is the length of nameBytes, which is 0 here.
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, 1453215924, false,
                                    decodeName(b1.toInt(), b1.toInt(), nameBytes.size.toByte()),
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the target's exception in
                            // InvocationTargetException. Rethrowing the cause brings up the
                            // original exception, and an exception without a cause is rethrown as
                            // it is.
                            throw e.cause ?: e
                        }
                        // Stored at the same position, so cs2 lines up with cs1 index for index.
                        cs2[i4] = charValue
                    }
                    cs1 = cs2
                }
                // The key char goes through the same lookup key as the table characters above, so
                // it receives the same transformation before it is used.
                val c = keyChar
                val charValue = try {
                    val args = arrayOf<Any?>(c.code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val realtime = SystemClock.elapsedRealtime()
                        // elapsedRealtime is positive on a running device, giving 41; together
                        // with 1218 and the 0 char below, this repeats the arguments of the
                        // per-element lookup.
                        val i2 = (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 40
                        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val i3 = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 1218
                        // An empty needle matches at the start index, so this indexOf returns 0
                        // and the char is 0.
                        val c1 = TextUtils.indexOf("", "", 0, 0).toChar()
                        val b1: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i2, i3, c1, 1453215924, false,
                            decodeName(b1.toInt(), b1.toInt(), nameBytes.size.toByte()),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The output buffer is sized to the requested length i, independent of the table
                // size.
                val cs2 = CharArray(i)
                val i2: Int
                // An odd length handles the last character first, as cs[i - 1] minus b, so the
                // pair loop below sees an even count. For example, i = 25 handles index 24 here
                // and pairs 0 to 23 below.
                if (i % 2 != 0) {
                    i2 = i - 1
                    // Char minus Int gives a Char, and values below zero wrap modulo 65536.
                    cs2[i2] = cs[i2] - b.toInt()
                } else {
                    i2 = i
                }
                // Needs at least one full pair; for i = 1, where i2 is 0, the loop is skipped and
                // only the final mask applies.
                if (i2 > 1) {
                    // ICustomTabsCallbackStub is the index of the first character of the current
                    // pair; it starts at 0 and moves by 2 on each pass.
                    service.ICustomTabsCallbackStub = 0
                    while (service.ICustomTabsCallbackStub < i2) {
                        val i3 = decodeStepA + 89
                        decodeStepB = i3 % 128
                        service.CoroutineDebuggingKt = cs[service.ICustomTabsCallbackStub]
                        service.ICustomTabsCallback = cs[service.ICustomTabsCallbackStub + 1]
                        // A pair of identical characters is not looked up in the table; both are
                        // simply shifted down by b.
                        if (service.CoroutineDebuggingKt == service.ICustomTabsCallback) {
                            cs2[service.ICustomTabsCallbackStub] = service.CoroutineDebuggingKt - b.toInt()
                            cs2[service.ICustomTabsCallbackStub + 1] = service.ICustomTabsCallback - b.toInt()
                        } else {
                            // For a distinct pair, a thirteen-argument static method receives the
                            // service object and the key char's code several times and returns an
                            // int, which is compared below with service.ICustomTabsService. The
                            // three branches that follow pick positions in cs1 from the service
                            // fields.
                            val intValue = try {
                                val args = arrayOf<Any?>(service, service, charValue.code, service, service,
                                    charValue.code, service, service, charValue.code, service, service,
                                    charValue.code, service)
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                                if (method == null) {
                                    val i5 = 23 - TextUtils.indexOf("", "", 0, 0)
                                    val i6 = (ViewConfiguration.getScrollBarSize() shr 8) + 1926
                                    val c1 = (4345 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                                    val b1: Byte = 0
                                    val b2: Byte = b1
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, -1009003530, false,
                                        decodeName(b1.toInt(), b2.toInt(), (b2 + 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                            Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // In this case a second reflective call supplies the cs1 index for the
                            // first character, while the index for the second comes from
                            // ArtificialStackFrames * key + ICustomTabsService.
                            if (intValue == service.ICustomTabsService) {
                                val i5 = decodeStepA + 31
                                decodeStepB = i5 % 128
                                val intValue1 = try {
                                    val args = arrayOf<Any?>(service, service, charValue.code, charValue.code,
                                        service, service, charValue.code, charValue.code, service,
                                        charValue.code, service)
                                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                    if (method == null) {
                                        val i7 = TextUtils.indexOf("", '0') + 69
                                        val i8 = 1150 - Drawable.resolveOpacity(0, 0)
                                        val c1 = (41096 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                                        val b1: Byte = 0
                                        val b2: Byte = b1
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c1, -423821741,
                                            false, decodeName(b1.toInt(), b2.toInt(), b2),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Indices here and below follow the shape row * key + column, that
                                // is, positions in cs1 read as rows whose width is the key char's
                                // code.
                                val i7 = service.ArtificialStackFrames * charValue.code + service.ICustomTabsService
                                cs2[service.ICustomTabsCallbackStub] = cs1!![intValue1]
                                cs2[service.ICustomTabsCallbackStub + 1] = cs1[i7]
                            } else if (service.a == service.ArtificialStackFrames) {
                                service.ICustomTabsCallbackStubProxy =
                                    (service.ICustomTabsCallbackStubProxy + charValue.code - 1) % charValue.code
                                service.ICustomTabsService =
                                    (service.ICustomTabsService + charValue.code - 1) % charValue.code
                                val i5 = service.a * charValue.code + service.ICustomTabsCallbackStubProxy
                                val i6 = service.ArtificialStackFrames * charValue.code + service.ICustomTabsService
                                cs2[service.ICustomTabsCallbackStub] = cs1!![i5]
                                cs2[service.ICustomTabsCallbackStub + 1] = cs1[i6]
                            } else {
                                val i5 = service.a * charValue.code + service.ICustomTabsService
                                val i6 = service.ArtificialStackFrames * charValue.code +
                                    service.ICustomTabsCallbackStubProxy
                                cs2[service.ICustomTabsCallbackStub] = cs1!![i5]
                                cs2[service.ICustomTabsCallbackStub + 1] = cs1[i6]
                            }
                        }
                        // Advances by a whole pair. The loop compares the first index of the next
                        // pair with i2, which is even, so index + 1 stays within cs2.
                        service.ICustomTabsCallbackStub += 2
                        val i5 = decodeStepB + 61
                        decodeStepA = i5 % 128
                    }
                }
                // As the last step, every output position, including an odd tail written before
                // the loop, is XORed with the same 16-bit mask.
                for (i3 in 0 until i) {
                    cs2[i3] = (cs2[i3].code xor 0x359a).toChar()
                }
                // The String has exactly i characters.
                os[0] = String(cs2)
            }

            // Rebuilds a string passed to the reflective method lookup.
            private fun decodeName(i: Int, i1: Int, b: Byte): String {
                val bs: ByteArray? = nameBytes
                var i2 = i1 * 3 + 4
                val i3 = i * 2
                var i4 = 121 - b * 2
                val bs1 = ByteArray(i3 + 1)
                var i5: Int
                if (bs == null) {
                    var i6 = i2
                    i6++
                    i5 = 0
                    i4 = -i2 + i4
                    i2 = i6
                } else {
                    i5 = 0
                }
                while (true) {
                    // The byte is written before the length check, so with i = 0 one byte is
                    // stored and the function returns before nameBytes is read; every caller in
                    // this class passes i = 0.
                    bs1[i5] = i4.toByte()
                    if (i5 == i3) {
                        // ISO-8859-1 maps each byte to the char with the same unsigned value, so
                        // the string has one char per byte.
                        return String(bs1, Charsets.ISO_8859_1)
                    }
                    i5++
                    val b1 = bs!![i2]
                    i2++
                    i4 = -b1 + i4
                }
            }
        }
    }

    /**
     * Carries one tab constant, exposed only through the tab getter; the members below replace the
     * data-class equals, hashCode and toString.
     */
    data class SelectTabById(private val tabValue: NavPanelTabEnum) : NavPanelAction {
        val tab: NavPanelTabEnum
            get() {
                // stepB becomes (stepA + 87) % 128. When the sum is odd, stepA becomes (stepB +
                // 57) % 128, a net step of +16 modulo 128. From stepA = 0: the sum is 87, stepB is
                // 87 and stepA becomes 16; on the next call the sum is 103 and stepA becomes 32.
                // stepA stays even, so calls to this getter alone keep taking the returning path.
                val i1 = stepA + 87
                var i2 = i1 % 128
                stepB = i2
                val i3 = i1 % 2
                val tab = tabValue
                if (i3 == 0) {
                    // Thrown when stepA + 87 is even, that is, when stepA is odd; no division
                    // takes place, the exception type is simply chosen here.
                    throw ArithmeticException("/ by zero")
                }
                i2 += 57
                stepA = i2 % 128
                return tab
            }

        /**
         * Uses the same prefix + value + suffix layout as UpdateNavPanel.toString, but here decode
         * takes its parameters as an int array, so both calls depend on the layout described at
         * decode.
         */
        override fun toString(): String {
            val tab = tabValue
            val bs = byteArrayOf()
            val iss = intArrayOf()
            val os = arrayOfNulls<Any>(1)
            // A non-null byte array turns on decode's per-character reflective stage, and false
            // leaves out the reversal stage.
            decode(bs, false, iss, os)
            val s = (os[0] as String).intern()
            val builder = StringBuilder(s).append(tab)
            val iss1 = intArrayOf()
            val os1 = arrayOfNulls<Any>(1)
            // null skips the per-character stage, and true turns on the reversal stage.
            decode(null, true, iss1, os1)
            val s1 = builder.append((os1[0] as String).intern()).toString()
            val i1 = stepA + 39
            stepB = i1 % 128
            return s1
        }

        /**
         * Returns the enum's hashCode, which is Object's identity hash and so is stable only
         * within one process. It throws when stepB + 99 is odd, that is, when stepB is even; from
         * stepB = 1 the sum is 100 and the hash is returned.
         */
        override fun hashCode(): Int {
            val i1 = stepB + 99
            stepA = i1 % 128
            val i2 = i1 % 2
            val hashCode = tabValue.hashCode()
            if (i2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return hashCode
        }

        /**
         * Identity returns true at once, before any counter update.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SelectTabById) {
                val i1 = stepB + 47
                stepA = i1 % 128
                return i1 % 2 != 0
            }
            // Enum constants are singletons, so reference inequality is the same as value
            // inequality here.
            if (tabValue !== other.tabValue) {
                return false
            }
            // Even with equal tabs, the call throws when stepA + 55 is even, that is, when stepA
            // is odd; with stepA = 16 the sum is 71 and true is returned.
            val i1 = stepA + 55
            stepB = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }

        /**
         * Per-class state shared by every SelectTabById instance.
         */
        private companion object {
            private val nameBytes = byteArrayOf()
            private val nameSeed = 217

            // Counters that drive the opaque branch conditions.
            private var decodeStepA = 0
            private var decodeStepB = 1
            private var stepA = 0
            private var stepB = 1
            /**
             * decode maps this into a new array on each call; the field itself keeps its value.
             */
            private var encodedChars: CharArray? = charArrayOf()

            // Rebuilds an obfuscated string literal and stores it in os[0].
            private fun decode(bs: ByteArray?, z: Boolean, iss: IntArray, os: Array<Any?>) {
                // Its ArtificialStackFrames field is the loop index for every stage below, and the
                // object is also handed to the reflective helpers.
                val parcelizer = IconCompatParcelizer()
                val i1 = iss[0]
                val i2 = iss[1]
                val i3 = iss[2]
                val i4 = iss[3]
                var cs = encodedChars
                if (cs != null) {
                    val length = cs.size
                    val cs1 = CharArray(length)
                    for (i5 in 0 until length) {
                        val c = cs[i5]
                        val charValue = try {
                            val args = arrayOf<Any?>(c.code)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                            if (method == null) {
                                // This fallback lookup is used when the one-int key gives null;
                                // here the name argument is a literal empty string rather than a
                                // decodeName result.
                                method = MediaBrowserCompat.CoroutineDebuggingKt(40 - View.resolveSize(0, 0),
                                    ExpandableListView.getPackedPositionGroup(0L) + 118,
                                    (31112 - TextUtils.getOffsetBefore("", 0)).toChar(), -1142533773, false, "",
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cs1[i5] = charValue
                    }
                    val i5 = decodeStepA + 95
                    decodeStepB = i5 % 128
                    cs = cs1
                }
                var cs1 = CharArray(i2)
                // Copies iss[1] characters starting at iss[0]; if start + length runs past the end
                // of the table, arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(cs, i1, cs1, 0, i2)
                if (bs != null) {
                    val cs2 = CharArray(i2)
                    parcelizer.ArtificialStackFrames = 0
                    var c = '\u0000'
                    while (parcelizer.ArtificialStackFrames < i2) {
                        if (bs[parcelizer.ArtificialStackFrames].toInt() == 1) {
                            val i5 = decodeStepB + 29
                            decodeStepA = i5 % 128
                            val i7 = parcelizer.ArtificialStackFrames
                            val c1 = cs1[parcelizer.ArtificialStackFrames]
                            val charValue = try {
                                val args = arrayOf<Any?>(c1.code, c.code)
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                if (method == null) {
                                    // getModifierMetaStateMask is converted to Byte before the
                                    // subtraction, so only its low eight bits count here.
                                    val i8 = 35 - KeyEvent.getModifierMetaStateMask().toByte()
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val i9 = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 532
                                    val c2 = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c2, 1183427351, false,
                                        decodeName(b.toShort(), b1.toShort(), b1.toInt()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            cs2[i7] = charValue
                        } else {
                            val i5 = parcelizer.ArtificialStackFrames
                            val c1 = cs1[parcelizer.ArtificialStackFrames]
                            val charValue = try {
                                val args = arrayOf<Any?>(c1.code, c.code)
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                                if (method == null) {
                                    val i6 = 23 - TextUtils.indexOf("", '0', 0)
                                    val i7 = 345 - View.getDefaultSize(0, 0)
                                    val c2 = (TextUtils.indexOf("", '0') + 3706).toChar()
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c2, -602303692, false,
                                        decodeName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toInt()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            cs2[i5] = charValue
                        }
                        // Carries this output char into the call for the next position, so the
                        // chain runs in index order.
                        c = cs2[parcelizer.ArtificialStackFrames]
                        // Nothing else in this loop changes parcelizer.ArtificialStackFrames, so
                        // the loop ends only when this reflective call, which receives the
                        // parcelizer, moves that index forward or throws.
                        try {
                            val args = arrayOf<Any?>(parcelizer, parcelizer)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                            if (method == null) {
                                val i5 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 30
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i5,
                                    254 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                    Color.argb(0, 0, 0, 0).toChar(), 783396860, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Replaces the copied slice with the transformed characters, keeping the same
                    // length i2.
                    cs1 = cs2
                }
                // Rotates left by i4. With "abcde" and i4 = 2, i5 is 3; the first copy puts "ab"
                // at positions 3 to 4 and the second puts "cde" at 0 to 2, giving "cdeab". i4 must
                // not exceed i2, or arraycopy gets a negative length.
                if (i4 > 0) {
                    val cs2 = CharArray(i2)
                    // A copy is taken first because both arraycopy calls write back into cs1 and
                    // would otherwise overwrite characters that are still to be read.
                    System.arraycopy(cs1, 0, cs2, 0, i2)
                    val i5 = i2 - i4
                    System.arraycopy(cs2, 0, cs1, i5, i4)
                    System.arraycopy(cs2, i4, cs1, 0, i5)
                }
                // Reversal stage. When decodeStepA + 125 is odd, that is, when decodeStepA is
                // even, position k receives cs1[i2 - k - 1] and k advances, so "abc" becomes
                // "cba".
                if (z) {
                    val cs2 = CharArray(i2)
                    parcelizer.ArtificialStackFrames = 0
                    while (parcelizer.ArtificialStackFrames < i2) {
                        val i5 = decodeStepA + 125
                        decodeStepB = i5 % 128
                        val i6: Int
                        if (i5 % 2 == 0) {
                            cs2[parcelizer.ArtificialStackFrames] =
                                cs1[(i2 ushr parcelizer.ArtificialStackFrames) shr 1]
                            i6 = parcelizer.ArtificialStackFrames
                        } else {
                            cs2[parcelizer.ArtificialStackFrames] = cs1[i2 - parcelizer.ArtificialStackFrames - 1]
                            i6 = parcelizer.ArtificialStackFrames + 1
                        }
                        parcelizer.ArtificialStackFrames = i6
                    }
                    cs1 = cs2
                }
                // Subtracts iss[2], the same value as i3, from each char; for example 3 turns 'd'
                // into 'a'. A zero or negative value skips the stage.
                if (i3 > 0) {
                    val i5 = decodeStepB + 55
                    decodeStepA = i5 % 128
                    parcelizer.ArtificialStackFrames = 0
                    while (parcelizer.ArtificialStackFrames < i2) {
                        cs1[parcelizer.ArtificialStackFrames] = cs1[parcelizer.ArtificialStackFrames] - iss[2]
                        parcelizer.ArtificialStackFrames++
                    }
                }
                // The result has iss[1] characters.
                os[0] = String(cs1)
            }

            // Rebuilds a string passed to the reflective method lookup.
            private fun decodeName(s: Short, s1: Short, i: Int): String {
                val bs: ByteArray? = nameBytes
                var i1 = 106 - i
                val i2 = s1 * 2
                var i3 = 3 - s * 3
                // The length is 1 - 2 * s1, so s1 must be 0 or negative; for example s1 = -1 gives
                // 3 bytes.
                val bs1 = ByteArray(1 - i2)
                val i4 = 0 - i2
                var i5: Int
                if (bs == null) {
                    i5 = 0
                    i1 += i4
                } else {
                    i5 = 0
                }
                while (true) {
                    bs1[i5] = i1.toByte()
                    i3++
                    if (i5 == i4) {
                        return String(bs1, Charsets.ISO_8859_1)
                    }
                    i5++
                    i1 += bs!![i3]
                }
            }
        }
    }

    /**
     * Carries a nullable experience name; null is kept as it is and handled explicitly in hashCode
     * and equals.
     */
    data class SelectTabByExperienceName(private val experienceNameValue: String?) : NavPanelAction {
        val experienceName: String?
            get() {
                // Both writes go to stepB, so the first is overwritten and the value kept is
                // (stepA + 101) % 128. stepA is left unchanged, and the getter throws when stepA +
                // 101 is even, that is, when stepA is odd.
                val i1 = stepA
                val i2 = i1 + 95
                stepB = i2 % 128
                val s = experienceNameValue
                val i4 = i1 + 101
                stepB = i4 % 128
                if (i4 % 2 == 0) {
                    throw NullPointerException()
                }
                return s
            }

        /**
         * Builds prefix + name + suffix; a null name goes through StringBuilder.append(String),
         * which writes the four letters null.
         */
        override fun toString(): String {
            val s = experienceNameValue
            // The maximum fling velocity shifted right by 16 is 0 below 65536, so b is -85 in that
            // range.
            val b = (-85 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte()
            // indexOf returns -1 for a char absent from the empty string, so one is added to the
            // constant.
            val i1 = -259113711 - TextUtils.indexOf("", '0')
            val minVolume = AudioTrack.getMinVolume()
            // getMinVolume returns 0.0f, so the sign, and thus s1, is 0.
            val s1 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toShort()
            val i2 = 1495700480 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i3 = -56 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
            val os = arrayOfNulls<Any>(1)
            // Of the six arguments, b and s feed the per-element arithmetic, i selects where the
            // stored data is read, i1 goes to the helper that writes the first value, and i2 goes
            // to the length lookup; the result comes back in os[0].
            decode(b, i1, s1, i2, i3, os)
            val s2 = (os[0] as String).intern()
            val builder = StringBuilder(s2).append(s)
            val b1 = (-25 - TextUtils.getOffsetAfter("", 0)).toByte()
            val i4 = -259113669 + (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val s3 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toShort()
            val i5 = 1495700438 + (ViewConfiguration.getJumpTapTimeout() shr 16)
            val i6 = -56 - TextUtils.getTrimmedLength("")
            val os2 = arrayOfNulls<Any>(1)
            decode(b1, i4, s3, i5, i6, os2)
            val s4 = builder.append((os2[0] as String).intern()).toString()
            // Throws after the text is built when stepA + 121 is even, that is, when stepA is odd.
            val i7 = stepA + 121
            stepB = i7 % 128
            if (i7 % 2 == 0) {
                throw NullPointerException()
            }
            return s4
        }

        /**
         * A null name hashes to 0 and a non-null one to String.hashCode, so equal names hash
         * alike. Only the null path touches the counters: it sets stepA to (stepA + 80) % 128 and
         * throws when stepA was odd.
         */
        override fun hashCode(): Int {
            val s = experienceNameValue
            if (s == null) {
                val i1 = stepA + 41
                val i2 = i1 % 128
                stepB = i2
                val i4 = i2 + 39
                stepA = i4 % 128
                if (i4 % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return 0
            }
            return s.hashCode()
        }

        /**
         * The counter check runs before the identity test: stepA becomes (stepB + 115) % 128, and
         * an odd sum, that is, an even stepB, throws even when other is this.
         */
        override fun equals(other: Any?): Boolean {
            val i1 = stepB + 115
            stepA = i1 % 128
            if (i1 % 2 != 0) {
                throw ArithmeticException("/ by zero")
            } else if (this === other) {
                return true
            }
            if (other is SelectTabByExperienceName) {
                // != on nullable strings is a null-safe equals, so two null names count as equal.
                // stepB has not changed since the first check, so it is odd here and stepB + 53 is
                // even: a mismatch always returns false.
                if (experienceNameValue != other.experienceNameValue) {
                    val i2 = stepB + 53
                    stepA = i2 % 128
                    return i2 % 2 != 0
                }
                return true
            }
            // Also returned for null.
            return false
        }

        /**
         * Shared by every SelectTabByExperienceName. The keys below are combined by XOR with one
         * 64-bit constant wherever they are used as numbers.
         */
        private companion object {
            private var encodedShorts: ShortArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed = 93

            // Counters that drive the opaque branch conditions.
            private var decodeStepA = 0
            private var decodeStepB = 1
            private var stepA = 0
            private var stepB = 1
            /**
             * indexKey, once XORed with the constant, supplies the low 32 bits added to start
             * indices; lengthKey feeds the length lookup, and charKey goes to the helper that
             * writes the first value.
             */
            private var indexKey = 75875369
            private var lengthKey = 200541936
            private var charKey = -1389532524
            private var encodedBytes: ByteArray? = byteArrayOf()

            // Rebuilds an obfuscated string literal and stores it in os[0].
            private fun decode(b: Byte, i: Int, s: Short, i1: Int, i2: Int, os: Array<Any?>) {
                val parcel = ICustomTabsCallback_Parcel()
                val builder = StringBuilder()
                val key = lengthKey
                var intValue = try {
                    val args = arrayOf<Any?>(i2, key)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        val i4 = 41 - TextUtils.indexOf("", "")
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val i5 = 1219 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                        val c = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        val b1: Byte = 3
                        val b2 = (b1 - 3).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c, 1993533228, false,
                            decodeName(b1.toInt(), b2.toInt(), b2.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i4: Int
                // Any result other than -1 is used directly as the count, so a count of 0 or less
                // produces an empty string.
                if (intValue == -1) {
                    val i5 = decodeStepB + 79
                    decodeStepA = i5 % 128
                    i4 = if (i5 % 2 == 0) 1 else 0
                } else {
                    i4 = 0
                }
                if (i4 != 0) {
                    var i5 = decodeStepA
                    val i6 = i5 + 59
                    decodeStepB = i6 % 128
                    // On the -1 path the call throws when decodeStepA + 59 is even, that is, when
                    // decodeStepA is odd.
                    if (i6 % 2 == 0) {
                        throw NullPointerException()
                    }
                    var bs = encodedBytes
                    if (bs != null) {
                        val length = bs.size
                        val bs1 = ByteArray(length)
                        i5 += 61
                        decodeStepB = i5 % 128
                        // Both branches map each byte through the same lookup key; they differ
                        // only in how the fallback arguments are computed.
                        for (i8 in 0 until length) {
                            val i9 = decodeStepA + 57
                            decodeStepB = i9 % 128
                            if (i9 % 2 == 0) {
                                val b1 = bs[i8]
                                val byteValue = try {
                                    val args = arrayOf<Any?>(b1.toInt())
                                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                    if (method == null) {
                                        val i10 = (KeyEvent.getMaxKeyCode() shr 16) + 34
                                        val i11 = KeyEvent.keyCodeFromString("") + 1983
                                        val c = (8566 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                        val b2: Byte = 2
                                        val b3 = (b2 - 2).toByte()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(i10, i11, c, -734731147,
                                            false, decodeName(b2.toInt(), b3.toInt(), b3.toInt()),
                                            arrayOf<Class<*>>(Int::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                bs1[i8] = byteValue
                            } else {
                                val b1 = bs[i8]
                                val byteValue = try {
                                    val args = arrayOf<Any?>(b1.toInt())
                                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                    if (method == null) {
                                        val i10 = ExpandableListView.getPackedPositionType(0L) + 34
                                        val uptimeMillis = SystemClock.uptimeMillis()
                                        val i11 = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1982
                                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                        val c = (8568 - (if (zoomControlsTimeout < 0L) -1
                                            else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                                        val b2: Byte = 2
                                        val b3 = (b2 - 2).toByte()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(i10, i11, c, -734731147,
                                            false, decodeName(b2.toInt(), b3.toInt(), b3.toInt()),
                                            arrayOf<Class<*>>(Int::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                bs1[i8] = byteValue
                            }
                        }
                        // The mapped copy replaces bs locally; encodedBytes itself is unchanged.
                        bs = bs1
                    }
                    if (bs != null) {
                        val bs1 = encodedBytes
                        // The index of the length byte comes from a reflective call on i and
                        // indexKey.
                        val i7 = indexKey
                        val intValue1 = try {
                            val args = arrayOf<Any?>(i, i7)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val i8 = 41 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                val packed1 = ExpandableListView.getPackedPositionForGroup(0)
                                val i9 = 1218 - (if (packed1 < 0L) -1 else if (packed1 == 0L) 0 else 1)
                                val c = (-1 - TextUtils.indexOf("", '0')).toChar()
                                val b1: Byte = 3
                                val b2 = (b1 - 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c, 1993533228, false,
                                    decodeName(b1.toInt(), b2.toInt(), b2.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The length is the low byte of the stored byte XOR the constant, plus the
                        // low 32 bits of lengthKey XOR the constant, cut back to a signed byte. A
                        // result above 127 wraps to a negative value, and then the main loop is
                        // skipped.
                        intValue = ((bs1!![intValue1].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                    } else {
                        intValue = ((encodedShorts!![i + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()]
                            .toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                    }
                }
                if (intValue > 0) {
                    // The start index is i + count - 2 plus the low 32 bits of indexKey XOR the
                    // constant, plus one more on the -1 path; elements are then read downward from
                    // there.
                    val i5 = i + intValue - 2 + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                    val i6: Int
                    if (i4 != 0) {
                        val i7 = decodeStepB + 9
                        decodeStepA = i7 % 128
                        i6 = 1
                    } else {
                        i6 = 0
                    }
                    parcel.ArtificialStackFrames = i5 + i6
                    val i7 = charKey
                    // A four-argument helper receives the parcel, i1, charKey and the builder, and
                    // its result is treated as a StringBuilder; the parcel's
                    // ICustomTabsCallbackStub is then appended as the first value.
                    val result = try {
                        val args = arrayOf<Any?>(parcel, i1, i7, builder)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        if (method == null) {
                            val i8 = 20 - TextUtils.indexOf("", '0', 0, 0)
                            val i9 = 2043 - TextUtils.indexOf("", "")
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val c = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 12289).toChar()
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c, -1074284560, false,
                                decodeName(b1.toInt(), b2.toInt(), b2.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    var bs = encodedBytes
                    if (bs != null) {
                        val length = bs.size
                        val bs1 = ByteArray(length)
                        for (i8 in 0 until length) {
                            bs1[i8] = (bs[i8].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        }
                        bs = bs1
                    }
                    // The XOR-ed copy above matters only through whether it is null: a non-null
                    // encodedBytes selects byte elements, otherwise short elements are used.
                    val i8 = if (bs != null) 1 else 0
                    parcel.ICustomTabsCallback = 1
                    // Runs count - 1 times, starting at 1 because the first value has already been
                    // appended.
                    while (parcel.ICustomTabsCallback < intValue) {
                        if (i8 != 0) {
                            // The post-decrement reads the current element and then moves the
                            // index down, so the data is consumed backward.
                            val b1 = (encodedBytes!![parcel.ArtificialStackFrames--].toLong() xor
                                0x386a4e3d0bf406c7L).toInt().toByte()
                            // The next value is the previous value plus (((element + s) as a byte)
                            // xor b). Worked example: previous 100, element 3, s = 2 and b = 1
                            // give 5 xor 1 = 4, so the result is 104.
                            parcel.ICustomTabsCallbackStub = parcel.a + ((b1 + s).toByte().toInt() xor b.toInt())
                        } else {
                            val s1 = (encodedShorts!![parcel.ArtificialStackFrames--].toLong() xor
                                0x386a4e3d0bf406c7L).toInt().toShort()
                            parcel.ICustomTabsCallbackStub = parcel.a + ((s1 + s).toShort().toInt() xor b.toInt())
                        }
                        // Each computed value is appended and then becomes the previous value for
                        // the next step.
                        builder.append(parcel.ICustomTabsCallbackStub)
                        parcel.a = parcel.ICustomTabsCallbackStub
                        parcel.ICustomTabsCallback++
                    }
                }
                // The builder holds the helper's output followed by every loop value, in order.
                val s1 = builder.toString()
                val i5 = decodeStepA + 3
                decodeStepB = i5 % 128
                os[0] = s1
            }

            // Rebuilds a string passed to the reflective method lookup.
            private fun decodeName(i: Int, i1: Int, i2: Int): String {
                val bs: ByteArray? = nameBytes
                var i3 = 111 - i
                val i4 = i2 * 4
                var i5 = i1 * 2 + 4
                val bs1 = ByteArray(i4 + 1)
                var i6 = -1
                if (bs == null) {
                    i3 = i4 + i3
                    i5++
                }
                while (true) {
                    i6++
                    bs1[i6] = i3.toByte()
                    if (i6 == i4) {
                        return String(bs1, Charsets.ISO_8859_1)
                    }
                    i3 += bs!![i5]
                    i5++
                }
            }
        }
    }

    /**
     * Carries a tab and a badge; equality and hashing combine both.
     */
    data class SetBadgeState(
        private val tabValue: NavPanelTabEnum,
        private val badgeValue: NavPanelBadgeEnum
    ) : NavPanelAction {
        val tab: NavPanelTabEnum
            get() {
                // Never throws: stepB ends as (stepA + 49) % 128, overwriting the first write, and
                // stepA is untouched.
                val i1 = stepA
                val i2 = i1 + 75
                stepB = i2 % 128
                val tab = tabValue
                val i4 = i1 + 49
                stepB = i4 % 128
                return tab
            }

        val badge: NavPanelBadgeEnum
            get() {
                // Throws when stepA + 85 is even, that is, when stepA is odd; from stepA = 0 the
                // sum 85 is odd and the badge is returned.
                val i1 = stepA + 85
                stepB = i1 % 128
                if (i1 % 2 == 0) {
                    throw NullPointerException()
                }
                return badgeValue
            }

        /**
         * Three decode calls give the text before the tab, the text between tab and badge, and the
         * text after the badge; their arguments select consecutive slices of encodedChars.
         */
        override fun toString(): String {
            val tab = tabValue
            val badge = badgeValue
            val c = (50561 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
            // The length is 18 for scroll bar sizes below 256, and the start offset on the next
            // line is 0 for key repeat timeouts below 65536, so this piece reads encodedChars[0]
            // to [17].
            val i1 = 18 - (ViewConfiguration.getScrollBarSize() shr 8)
            val i2 = ViewConfiguration.getKeyRepeatTimeout() shr 16
            val os = arrayOfNulls<Any>(1)
            decode(c, i1, i2, os)
            val s = (os[0] as String).intern()
            val builder = StringBuilder(s).append(tab)
            val c1 = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2499).toChar()
            val minVolume = AudioTrack.getMinVolume()
            // getMinVolume is 0.0f, so the length is 13; thread ids below 4194304 give offset 18,
            // so this piece reads positions 18 to 30, right after the first.
            val i3 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 13
            val i4 = 18 - (android.os.Process.myTid() shr 22)
            val os1 = arrayOfNulls<Any>(1)
            decode(c1, i3, i4, os1)
            val builder1 = builder.append((os1[0] as String).intern()).append(badge)
            val c2 = (TextUtils.indexOf("", '0', 0, 0) + 51612).toChar()
            val length = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is 0, so the length is 1; Color.blue(0) is 0, so the offset is
            // 31, the position after the middle piece.
            val i5 = 1 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val i6 = 31 - Color.blue(0)
            val os2 = arrayOfNulls<Any>(1)
            decode(c2, i5, i6, os2)
            val s1 = builder1.append((os2[0] as String).intern()).toString()
            // Throws when stepB + 67 is odd, that is, when stepB is even.
            val i7 = stepB + 67
            stepA = i7 % 128
            if (i7 % 2 != 0) {
                throw NullPointerException()
            }
            return s1
        }

        /**
         * With stepA even, stepA + 123 is odd and the hash is tab * 31 + badge; for example,
         * hashes 10 and 3 give 313. With stepA odd the other formula runs; Kotlin masks Int shift
         * counts to five bits, so ushr 56 shifts by 24.
         */
        override fun hashCode(): Int {
            val i1 = stepA + 123
            stepB = i1 % 128
            val i2 = if (i1 % 2 == 0) {
                (tabValue.hashCode() ushr 56) * badgeValue.hashCode()
            } else {
                tabValue.hashCode() * 31 + badgeValue.hashCode()
            }
            val i3 = stepB + 69
            stepA = i3 % 128
            return i2
        }

        /**
         * Identity sets stepA to (stepB + 29) % 128 and returns true; a tab mismatch advances
         * stepB; a badge mismatch returns false without changing the counters.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val i1 = stepB + 29
                stepA = i1 % 128
                return true
            }
            if (other !is SetBadgeState) {
                return false
            }
            // Enum constants are compared by reference, and the tab is checked before the badge.
            if (tabValue !== other.tabValue) {
                val i1 = stepA + 83
                stepB = i1 % 128
                return false
            }
            // The badge is compared by reference only after the tabs have matched.
            return badgeValue === other.badgeValue
        }

        private companion object {
            private val nameBytes = byteArrayOf()
            private val nameSeed = 140

            // Counters that drive the opaque branch conditions.
            private var decodeStepA = 0
            private var decodeStepB = 1
            private var stepA = 0
            private var stepB = 1
            /**
             * Non-null, so decode indexes it directly; offset i1 plus length i must stay within
             * its size.
             */
            private var encodedChars: CharArray = charArrayOf()
            /**
             * Passed to the four-argument combiner together with the position and the key char.
             */
            private var charKey = -3808694402911883547L

            // Rebuilds an obfuscated string literal and stores it in os[0].
            private fun decode(c: Char, i: Int, i1: Int, os: Array<Any?>) {
                val cursor = IndexCursor()
                val ls = LongArray(i)
                cursor.index = 0
                while (cursor.index < i) {
                    val i3 = decodeStepA + 117
                    decodeStepB = i3 % 128
                    // The position k is read from cursor.index, which only the reflective advance
                    // call below changes, so that call must move it forward for the loop to end.
                    val i5 = cursor.index
                    val c1 = encodedChars[i1 + i5]
                    val longValue = try {
                        val args = arrayOf<Any?>(c1.code)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                        if (method == null) {
                            val i6 = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 30
                            val i7 = 771 - Color.green(0)
                            val c2 = (KeyEvent.normalizeMetaState(0) + 38418).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c2, -1012313643, false,
                                decodeName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The position is passed as a Long, so each character's result can depend on
                    // where it sits.
                    val l = i5.toLong()
                    val l1 = charKey
                    val longValue1 = try {
                        val args = arrayOf<Any?>(longValue, l, l1, c.code)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 32, 192 - Color.blue(0),
                                (-16712056 - Color.rgb(0, 0, 0)).toChar(), 1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java,
                                    Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ls[i5] = longValue1
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val i6 = 17 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val i7 = 2183 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val c2 = (32848 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c2, 1853807807, false,
                                decodeName(b.toShort(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i6 = decodeStepB + 1
                    decodeStepA = i6 % 128
                }
                // The second pass restarts the shared cursor at 0.
                val cs = CharArray(i)
                cursor.index = 0
                while (cursor.index < i) {
                    val i3 = decodeStepA + 119
                    decodeStepB = i3 % 128
                    // toInt().toChar() keeps only the low 16 bits; for example 0x10041L becomes
                    // the char 0x0041.
                    cs[cursor.index] = ls[cursor.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                        if (method == null) {
                            val i5 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17
                            val realtime = SystemClock.elapsedRealtime()
                            val i6 = 2184 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                            val c1 = (32849 - Color.green(0)).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c1, 1853807807, false,
                                decodeName(b.toShort(), b1.toInt(), b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result has length i, one char per position.
                os[0] = String(cs)
            }

            // Rebuilds a string passed to the reflective method lookup.
            private fun decodeName(s: Short, i: Int, i1: Int): String {
                val i2 = i * 4
                var i3 = s + 4
                val bs: ByteArray? = nameBytes
                var i4 = i1 * 52 + 65
                val bs1 = ByteArray(1 - i2)
                val i5 = 0 - i2
                var i6 = -1
                if (bs == null) {
                    i4 = i5 + i4
                }
                while (true) {
                    i6++
                    bs1[i6] = i4.toByte()
                    if (i6 == i5) {
                        return String(bs1, Charsets.ISO_8859_1)
                    }
                    i3++
                    i4 += bs!![i3]
                }
            }
        }
    }

    /**
     * Carries a list of tabs. Equality and hashing follow the list's own equals and hashCode, so
     * order and duplicates count.
     */
    data class UpdateEnabledTabs(private val tabsValue: List<NavPanelTabEnum>) : NavPanelAction {
        val tabs: List<NavPanelTabEnum>
            get() {
                // Throws when stepA + 51 is even, that is, when stepA is odd; stepB keeps (stepA +
                // 51) % 128.
                val i1 = stepA
                val i2 = i1 + 79
                stepB = i2 % 128
                val list = tabsValue
                val i4 = i1 + 51
                stepB = i4 % 128
                if (i4 % 2 == 0) {
                    throw NullPointerException()
                }
                return list
            }

        /**
         * Uses the same prefix + value + suffix layout as the other toString methods, with the
         * list rendered by its own toString and both pieces coming from the six-argument decode.
         */
        override fun toString(): String {
            val list = tabsValue
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val b = (2 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toByte()
            val i1 = (ViewConfiguration.getTapTimeout() shr 16) - 212436842
            val s = (-20 - ExpandableListView.getPackedPositionType(0L)).toShort()
            val i2 = -1319799455 - ExpandableListView.getPackedPositionChild(0L)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val i3 = -51 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val os = arrayOfNulls<Any>(1)
            decode(b, i1, s, i2, i3, os)
            val s1 = (os[0] as String).intern()
            val builder = StringBuilder(s1).append(list)
            val b1 = (android.os.Process.getGidForName("") - 71).toByte()
            val i4 = -212436812 - TextUtils.getOffsetAfter("", 0)
            val s2 = (TextUtils.lastIndexOf("", '0', 0) + 79).toShort()
            val i5 = MotionEvent.axisFromString("") - 1319799497
            val i6 = (ViewConfiguration.getEdgeSlop() shr 16) - 52
            val os2 = arrayOfNulls<Any>(1)
            decode(b1, i4, s2, i5, i6, os2)
            val s3 = builder.append((os2[0] as String).intern()).toString()
            // Throws when stepA + 111 is even, that is, when stepA is odd.
            val i7 = stepA + 111
            stepB = i7 % 128
            if (i7 % 2 == 0) {
                throw NullPointerException()
            }
            return s3
        }

        /**
         * Never throws and returns the list's hashCode; the counter writes do not affect the
         * result.
         */
        override fun hashCode(): Int {
            val i1 = stepA + 61
            stepB = i1 % 128
            val hashCode = tabsValue.hashCode()
            val i3 = stepB + 123
            stepA = i3 % 128
            return hashCode
        }

        /**
         * Stores (stepA + 75) % 128 in stepB before anything else; identity then returns true
         * without further changes.
         */
        override fun equals(other: Any?): Boolean {
            val i1 = stepA + 75
            var i2 = i1 % 128
            stepB = i2
            if (this === other) {
                return true
            }
            if (other is UpdateEnabledTabs) {
                // List equality compares elements pairwise, in order.
                if (tabsValue != other.tabsValue) {
                    return false
                }
                // Matching lists return true after stepA becomes (stepB + 85) % 128.
                val i4 = stepB + 85
                stepA = i4 % 128
                return true
            }
            i2 += 101
            stepA = i2 % 128
            return i2 % 2 != 0
        }

        private companion object {
            private var encodedShorts: ShortArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed = 132

            // Counters that drive the opaque branch conditions.
            private var decodeStepA = 0
            private var decodeStepB = 1
            private var stepA = 0
            private var stepB = 1
            private var indexKey = 123568557
            private var lengthKey = 200541940
            private var charKey = 1163824180
            private var encodedBytes: ByteArray? = byteArrayOf()

            // Rebuilds an obfuscated string literal and stores it in os[0].
            private fun decode(b: Byte, i: Int, s: Short, i1: Int, i2: Int, os: Array<Any?>) {
                val parcel = ICustomTabsCallback_Parcel()
                val builder = StringBuilder()
                val i4 = lengthKey
                var intValue = try {
                    val args = arrayOf<Any?>(i2, i4)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        val i5 = 41 - TextUtils.getOffsetBefore("", 0)
                        val i6 = View.resolveSizeAndState(0, 0, 0) + 1218
                        val c = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, 1993533228, false,
                            decodeName(b1.toShort(), b2, b2.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Here the -1 result alone selects the stored-length path, with no parity
                // condition.
                val i5 = if (intValue == -1) 1 else 0
                if (i5 != 0) {
                    val i6 = decodeStepA + 49
                    decodeStepB = i6 % 128
                    // On that path the call throws when decodeStepA + 49 is even, that is, when
                    // decodeStepA is odd.
                    if (i6 % 2 == 0) {
                        throw NullPointerException()
                    }
                    var bs = encodedBytes
                    if (bs != null) {
                        val length = bs.size
                        val bs1 = ByteArray(length)
                        for (i7 in 0 until length) {
                            val b1 = bs[i7]
                            val byteValue = try {
                                val args = arrayOf<Any?>(b1.toInt())
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                                if (method == null) {
                                    val i8 = TextUtils.indexOf("", '0', 0) + 35
                                    val i9 = 1982 - TextUtils.indexOf("", '0', 0, 0)
                                    val minVolume = AudioTrack.getMinVolume()
                                    val c = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 8567).toChar()
                                    val b2: Byte = 0
                                    val b3: Byte = b2
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c, -734731147, false,
                                        decodeName(b2.toShort(), b3, (b3 + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Int::class.java))
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            bs1[i7] = byteValue
                        }
                        bs = bs1
                    }
                    if (bs != null) {
                        val bs1 = encodedBytes
                        val i7 = indexKey
                        val intValue1 = try {
                            val args = arrayOf<Any?>(i, i7)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                            if (method == null) {
                                val i8 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 41
                                val i9 = Color.rgb(0, 0, 0) + 16778434
                                val c = TextUtils.indexOf("", "").toChar()
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c, 1993533228, false,
                                    decodeName(b1.toShort(), b2, b2.toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The length byte is XORed with the constant, added to the low 32 bits of
                        // lengthKey XOR the constant, and cut to a signed byte, so values above
                        // 127 become negative and skip the main loop.
                        intValue = ((bs1!![intValue1].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                    } else {
                        intValue = ((encodedShorts!![i + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()]
                            .toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                    }
                }
                if (intValue > 0) {
                    // The start index is i + count - 2 plus the low 32 bits of indexKey XOR the
                    // constant, plus 1 on the -1 path.
                    val i6 = i + intValue - 2 + (indexKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                    val i7: Int
                    if (i5 != 0) {
                        val i8 = decodeStepA + 123
                        decodeStepB = i8 % 128
                        i7 = 1
                    } else {
                        i7 = 0
                    }
                    parcel.ArtificialStackFrames = i6 + i7
                    val key = charKey
                    val result = try {
                        val args = arrayOf<Any?>(parcel, i1, key, builder)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                        if (method == null) {
                            val i8 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 21
                            val i9 = 2043 - TextUtils.getOffsetAfter("", 0)
                            val c = (Color.blue(0) + 12290).toChar()
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c, -1074284560, false,
                                decodeName(b1.toShort(), b2, (b2 + 3).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    var bs = encodedBytes
                    if (bs != null) {
                        val length = bs.size
                        val bs1 = ByteArray(length)
                        for (i8 in 0 until length) {
                            bs1[i8] = (bs[i8].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        }
                        bs = bs1
                    }
                    val i8: Int
                    // decodeStepA is updated only when byte elements are used.
                    if (bs != null) {
                        val i9 = decodeStepB + 3
                        decodeStepA = i9 % 128
                        i8 = 1
                    } else {
                        i8 = 0
                    }
                    parcel.ICustomTabsCallback = 1
                    // Runs count - 1 times; each value is the previous one plus ((element + s) xor
                    // b), with elements read backward.
                    while (parcel.ICustomTabsCallback < intValue) {
                        if (i8 != 0) {
                            val b1 = (encodedBytes!![parcel.ArtificialStackFrames--].toLong() xor
                                0x386a4e3d0bf406c7L).toInt().toByte()
                            parcel.ICustomTabsCallbackStub = parcel.a + ((b1 + s).toByte().toInt() xor b.toInt())
                        } else {
                            val s1 = (encodedShorts!![parcel.ArtificialStackFrames--].toLong() xor
                                0x386a4e3d0bf406c7L).toInt().toShort()
                            parcel.ICustomTabsCallbackStub = parcel.a + ((s1 + s).toShort().toInt() xor b.toInt())
                        }
                        builder.append(parcel.ICustomTabsCallbackStub)
                        parcel.a = parcel.ICustomTabsCallbackStub
                        parcel.ICustomTabsCallback++
                    }
                }
                // Stores the concatenation of the helper output and every loop value.
                os[0] = builder.toString()
            }

            // Rebuilds a string passed to the reflective method lookup.
            private fun decodeName(s: Short, b: Byte, s1: Short): String {
                var i = 4 - s * 3
                var i1 = s1 + 108
                val i2 = b * 4
                val bs: ByteArray? = nameBytes
                val bs1 = ByteArray(1 - i2)
                val i3 = 0 - i2
                var i4: Int
                if (bs == null) {
                    i4 = 0
                    i1 = i3 + i1
                    i++
                } else {
                    i4 = 0
                }
                while (true) {
                    bs1[i4] = i1.toByte()
                    if (i4 == i3) {
                        return String(bs1, Charsets.ISO_8859_1)
                    }
                    i4++
                    i1 += bs!![i]
                    i++
                }
            }
        }
    }

    /**
     * A singleton with no payload, so every use refers to the same instance; its counters and
     * table live directly in the object.
     */
    object OnBackPressed : NavPanelAction {
        /**
         * Declared null, then set to an empty array by initChars during object initialization, so
         * decode sees a non-null array.
         */
        private var encodedChars: CharArray? = null
        private val nameBytes = byteArrayOf()
        private val nameSeed = 239

        // Counters that drive the opaque branch conditions.
        private var decodeStepA = 0
        private var decodeStepB = 1
        private var stepA = 0
        private var stepB = 1

        /**
         * Properties and init blocks run in declaration order, so stepB is already 1 here and
         * stepA becomes 108 when the object is first accessed.
         */
        init {
            initChars()
            val i = stepB + 107
            stepA = i % 128
        }

        private fun initChars() {
            encodedChars = charArrayOf()
        }

        // Rebuilds an obfuscated string literal and stores it in os[0].
        private fun decode(bs: ByteArray?, z: Boolean, iss: IntArray, os: Array<Any?>) {
            val parcelizer = IconCompatParcelizer()
            val i1 = iss[0]
            val i2 = iss[1]
            val i3 = iss[2]
            val i4 = iss[3]
            var cs = encodedChars
            if (cs != null) {
                val length = cs.size
                val cs1 = CharArray(length)
                for (i5 in 0 until length) {
                    val c = cs[i5]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(View.getDefaultSize(0, 0) + 40,
                                118 - View.MeasureSpec.getSize(0),
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 31112).toChar(),
                                -1142533773, false, "", arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cs1[i5] = charValue
                }
                val i5 = decodeStepB + 81
                decodeStepA = i5 % 128
                cs = cs1
            }
            var cs1 = CharArray(i2)
            // Same slice rule: iss[0] + iss[1] must not exceed the table size.
            System.arraycopy(cs, i1, cs1, 0, i2)
            if (bs != null) {
                val cs2 = CharArray(i2)
                parcelizer.ArtificialStackFrames = 0
                var c = '\u0000'
                while (parcelizer.ArtificialStackFrames < i2) {
                    val i5 = decodeStepB + 109
                    decodeStepA = i5 % 128
                    if (bs[parcelizer.ArtificialStackFrames].toInt() == 1) {
                        val i7 = parcelizer.ArtificialStackFrames
                        val c1 = cs1[parcelizer.ArtificialStackFrames]
                        val charValue = try {
                            val args = arrayOf<Any?>(c1.code, c.code)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val i8 = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 36
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val i9 = 533 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                val c2 = (TextUtils.indexOf("", '0') + 1).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c2, 1183427351, false,
                                    decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cs2[i7] = charValue
                    } else {
                        val i7 = parcelizer.ArtificialStackFrames
                        val c1 = cs1[parcelizer.ArtificialStackFrames]
                        val charValue = try {
                            val args = arrayOf<Any?>(c1.code, c.code)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val i8 = Color.rgb(0, 0, 0) + 16777240
                                val i9 = ImageFormat.getBitsPerPixel(0) + 346
                                val c2 = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 3705).toChar()
                                // nameSeed is odd, so b is 1 and b1 is 0.
                                val b = (nameSeed and 1).toByte()
                                val b1 = (b - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c2, -602303692, false,
                                    decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cs2[i7] = charValue
                    }
                    c = cs2[parcelizer.ArtificialStackFrames]
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 30,
                                253 - View.resolveSize(0, 0), View.resolveSizeAndState(0, 0, 0).toChar(),
                                783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                cs1 = cs2
            }
            // Rotates left by iss[3]; for example "abcde" rotated by 2 gives "cdeab".
            if (i4 > 0) {
                val cs2 = CharArray(i2)
                System.arraycopy(cs1, 0, cs2, 0, i2)
                val i5 = i2 - i4
                System.arraycopy(cs2, 0, cs1, i5, i4)
                System.arraycopy(cs2, i4, cs1, 0, i5)
            }
            // Reverses the characters, so "abc" becomes "cba"; the counter writes inside the loop
            // do not affect the result.
            if (z) {
                val i5 = decodeStepA + 111
                decodeStepB = i5 % 128
                val cs2 = CharArray(i2)
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < i2) {
                    val i7 = decodeStepA + 53
                    decodeStepB = i7 % 128
                    cs2[parcelizer.ArtificialStackFrames] = cs1[i2 - parcelizer.ArtificialStackFrames - 1]
                    parcelizer.ArtificialStackFrames++
                    val i9 = decodeStepA + 69
                    decodeStepB = i9 % 128
                }
                cs1 = cs2
            }
            // Subtracts iss[2] from every char when it is positive.
            if (i3 > 0) {
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < i2) {
                    cs1[parcelizer.ArtificialStackFrames] = cs1[parcelizer.ArtificialStackFrames] - iss[2]
                    parcelizer.ArtificialStackFrames++
                }
            }
            os[0] = String(cs1)
        }

        /**
         * Chooses between two decode calls by the parity of stepB + 75: an odd sum requests
         * reversal and an even one does not. Right after initialization stepB is 1, giving 76, so
         * the non-reversing call runs and stepA becomes 76.
         */
        override fun toString(): String {
            val i1 = stepB + 75
            stepA = i1 % 128
            val result: Any?
            if (i1 % 2 != 0) {
                val bs = byteArrayOf()
                val iss = intArrayOf()
                val os = arrayOfNulls<Any>(1)
                decode(bs, true, iss, os)
                result = os[0]
            } else {
                val bs = byteArrayOf()
                val iss = intArrayOf()
                val os = arrayOfNulls<Any>(1)
                decode(bs, false, iss, os)
                result = os[0]
            }
            // intern returns the pooled instance, so calls that produce equal text return the same
            // String.
            val s = (result as String).intern()
            val i2 = stepB + 115
            stepA = i2 % 128
            return s
        }

        /**
         * Returns a constant, which suits a singleton whose equality is identity. It throws when
         * stepA + 105 is even, that is, when stepA is odd; after initialization stepA is 108,
         * giving 213, so the constant is returned, stepB becomes 85 and stepA becomes 78.
         */
        override fun hashCode(): Int {
            val i1 = stepA + 105
            var i2 = i1 % 128
            stepB = i2
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            i2 += 121
            stepA = i2 % 128
            return -1093012969
        }

        /**
         * OnBackPressed has a single instance, so the identity check and the type check pick out
         * the same object; any other value, null included, gives false.
         */
        override fun equals(other: Any?): Boolean {
            val i1 = stepA + 33
            var i2 = i1 % 128
            stepB = i2
            if (this === other) {
                i2 += 101
                stepA = i2 % 128
                return true
            }
            if (other !is OnBackPressed) {
                return false
            }
            return true
        }

        // Rebuilds a string passed to the reflective method lookup.
        private fun decodeName(i: Int, i1: Int, b: Byte): String {
            val i2 = i1 * 3
            val bs: ByteArray? = nameBytes
            var i3 = b + 4
            var i4 = 106 - i
            val bs1 = ByteArray(i2 + 1)
            var i5 = -1
            if (bs == null) {
                i4 += -i2
            }
            while (true) {
                i5++
                bs1[i5] = i4.toByte()
                i3++
                if (i5 == i2) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i4 += -bs!![i3]
            }
        }
    }
}
