/*
 * Builds four fixed analytics page descriptors for the card-reading flow and exposes them through
 * static getters on the nested Page object. When Page is first used, its initializer decodes a
 * series of strings with decryptString and feeds each one, together with a previously built page,
 * into buildPage, so every page is derived from a parent page. decryptString resolves helper
 * methods by reflection, using method names built by decodeEncodedString from encodedBytes. Small
 * counters kept modulo 128 are updated in the initializers, the getters and the decoder, and the
 * getters' exception branches depend on their parity.
 */
package com.velberen.android.identity.contactless.helper

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.buildAnalytic as buildPage
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Holds only counter state, plus the nested CardRead object that holds the pages.
 */
object AnalyticConstants {
    /**
     * Only the initializer below reads counterSeed, and nothing in this object writes it, so the
     * initializer sees 0.
     */
    private var counterSeed: Int = 0
    private var counter: Int = 1

    init {
        val base = counterSeed
        // With base 0, doubled is ((0 xor 0x55) or 0) shl 1 = 170, and negated is -((all ones and
        // 0x55) or 0) = -85.
        val doubled = ((base xor 0x55) or (base and 0x55)) shl 1
        val negated = -((base.inv() and 0x55) or (base and 0x55.inv()))
        // (a xor b) + ((a and b) shl 1) equals a + b, so sum is 170 + (-85) = 85.
        val sum = (doubled xor negated) + ((negated and doubled) shl 1)
        // Kotlin's % keeps the sign of the dividend, so counter becomes 85 here.
        counter = sum % 128
        // 85 is odd, so this branch is skipped when counterSeed is 0.
        if (sum % 2 == 0) {
            val failure = 11 / 0
        }
    }

    /**
     * Sets up its own counter when first used and groups the Page descriptors.
     */
    object CardRead {
        private var counterSeed: Int = 0
        private var counter: Int = 1

        init {
            val base = counterSeed
            // With base 0 this is (0x37 shl 1) - 0x37 = 110 - 55 = 55, so counter becomes 55.
            val sum = ((base or 0x37) shl 1) - (base xor 0x37)
            counter = sum % 128
            val parity = sum % 2
        }

        /**
         * All four pages are built once, in this object's initializer, the first time any of its
         * members is used; the getters only return the stored references.
         */
        object Page {
            /**
             * Byte table that decodeEncodedString reads entry by entry to build method names for
             * the reflective lookups.
             */
            private val encodedBytes: ByteArray = byteArrayOf()

            private val keyOffset: Int = 67
            /**
             * opIndex and opStep are read and written only inside decryptString, so they never
             * affect the page getters.
             */
            private var opIndex: Int = 0
            private var opStep: Int = 1
            /**
             * stateA and stateB are shared by the initializer and the four getters; each getter
             * reads one and rewrites the other.
             */
            private var stateA: Int = 0
            private var stateB: Int = 1

            /**
             * Both are filled by initKeys and read at the start of every decryptString call, so
             * initKeys must run before the first decode.
             */
            private var keyChars: CharArray? = null
            private var keyChar: Char = '\u0000'

            /**
             * Assigned exactly once, in the initializer, and returned unchanged by the matching
             * getter.
             */
            private val pageFirst: IdentityAnalytic.Page
            private val pageSecond: IdentityAnalytic.Page
            private val pageThird: IdentityAnalytic.Page
            private val pageFourth: IdentityAnalytic.Page

            init {
                // Must come first, because every decryptString call below reads keyChars and
                // keyChar.
                initKeys()
                // Each array is a two-slot argument list for buildPage: slot 0 takes the parent
                // page and slot 1 takes a decoded, interned string.
                val callArgs12 = arrayOfNulls<Any>(2)
                val callArgs11 = arrayOfNulls<Any>(2)
                val callArgs10 = arrayOfNulls<Any>(2)
                val callArgs9 = arrayOfNulls<Any>(2)
                val callArgs8 = arrayOfNulls<Any>(2)
                val callArgs7 = arrayOfNulls<Any>(2)
                val callArgs6 = arrayOfNulls<Any>(2)
                val callArgs5 = arrayOfNulls<Any>(2)
                val callArgs4 = arrayOfNulls<Any>(2)
                val callArgs3 = arrayOfNulls<Any>(2)
                val callArgs2 = arrayOfNulls<Any>(2)
                val callArgs1 = arrayOfNulls<Any>(2)
                val creator: Any? = IdentityAnalytic.Page.CREATOR

                // Each length and key pairs a platform call with a fixed argument and a constant;
                // combineMeasuredStates(0, 0) is 0, so length1 is 9, and getCapsMode on an empty
                // string is 0, so key1 is 8.
                val length1 = View.combineMeasuredStates(0, 0) + 9
                val key1 = (TextUtils.getCapsMode("", 0, 0) + 8).toByte()
                val decoded1 = arrayOfNulls<Any>(1)
                // decryptString returns its result through decoded1[0], which is read back and
                // cast to String on the next line.
                decryptString(length1, key1, charArrayOf(), decoded1)
                // Root of the chain, built directly from the first decoded name; it later becomes
                // the parent in callArgs1 and callArgs7.
                val basePage = IdentityAnalytic.Page((decoded1[0] as String).intern())
                callArgs1[0] = basePage

                // elapsedRealtime is positive on a running device, so compareTo(0L) is 1 and
                // length2 is 4.
                val length2 = SystemClock.elapsedRealtime().compareTo(0L) + 3
                val minVolume = AudioTrack.getMinVolume()
                // The float is reduced to its sign, -1, 0 or 1, before the constant is added.
                val key2 = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 7).toByte()
                val decoded2 = arrayOfNulls<Any>(1)
                decryptString(length2, key2, charArrayOf(), decoded2)
                callArgs1[1] = (decoded2[0] as String).intern()
                // The result is cast to Page, so buildPage must return a Page for this argument
                // layout, or a ClassCastException ends the initializer.
                val page1 = buildPage(callArgs1, -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
                // page1 is the parent for both callArgs2 and callArgs3.
                callArgs2[0] = page1

                val length3 = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 6
                val key3 = ((Process.myPid() shr 22) + 118).toByte()
                val decoded3 = arrayOfNulls<Any>(1)
                decryptString(length3, key3, charArrayOf(), decoded3)
                callArgs2[1] = (decoded3[0] as String).intern()
                callArgs3[0] = page1
                // The returned page is cast and then dropped; no field keeps it.
                buildPage(callArgs2, -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page

                val length4 = 7 - TextUtils.getCapsMode("", 0, 0)
                val key4 = (6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
                val decoded4 = arrayOfNulls<Any>(1)
                decryptString(length4, key4, charArrayOf(), decoded4)
                callArgs3[1] = (decoded4[0] as String).intern()
                // page3 becomes the parent for callArgs4, callArgs5 and callArgs6, and each of
                // those results is dropped.
                val page3 = buildPage(callArgs3, -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
                callArgs4[0] = page3

                val length5 = (ViewConfiguration.getEdgeSlop() shr 16) + 10
                val key5 = (TextUtils.getOffsetAfter("", 0) + 125).toByte()
                val decoded5 = arrayOfNulls<Any>(1)
                decryptString(length5, key5, charArrayOf(), decoded5)
                callArgs4[1] = (decoded5[0] as String).intern()
                callArgs5[0] = page3
                buildPage(callArgs4, -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page

                val length6 = 10 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val key6 = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 20).toByte()
                val decoded6 = arrayOfNulls<Any>(1)
                decryptString(length6, key6, charArrayOf(), decoded6)
                callArgs5[1] = (decoded6[0] as String).intern()
                callArgs6[0] = page3
                buildPage(callArgs5, -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page

                // Color.argb(0, 0, 0, 0) is 0, so length7 is 22, and getMirror('0') returns '0'
                // (code 48), so key7 is 91.
                val length7 = Color.argb(0, 0, 0, 0) + 22
                val key7 = (139 - AndroidCharacter.getMirror('0').code).toByte()
                val decoded7 = arrayOfNulls<Any>(1)
                decryptString(length7, key7, charArrayOf(), decoded7)
                callArgs6[1] = (decoded7[0] as String).intern()
                // callArgs7 starts again from basePage, so page7 and every stored page descend
                // from basePage rather than from page3.
                callArgs7[0] = basePage
                buildPage(callArgs6, -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page

                val length8 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10
                val key8 = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 33).toByte()
                val decoded8 = arrayOfNulls<Any>(1)
                decryptString(length8, key8, charArrayOf(), decoded8)
                callArgs7[1] = (decoded8[0] as String).intern()
                // page7 is the parent of pageFirst and of page8.
                val page7 = buildPage(callArgs7, -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
                callArgs8[0] = page7

                // getPackedPositionForGroup(0) is 0, so length9 is 7; lastIndexOf on an empty
                // string gives -1, so key9 is 118.
                val length9 = 7 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                val key9 = (117 - TextUtils.lastIndexOf("", '0')).toByte()
                val decoded9 = arrayOfNulls<Any>(1)
                decryptString(length9, key9, charArrayOf(), decoded9)
                callArgs8[1] = (decoded9[0] as String).intern()
                callArgs9[0] = page7
                pageFirst = buildPage(callArgs8, -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page

                val length10 = 7 - (ViewConfiguration.getScrollBarSize() shr 8)
                val key10 = (7 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toByte()
                val decoded10 = arrayOfNulls<Any>(1)
                decryptString(length10, key10, charArrayOf(), decoded10)
                callArgs9[1] = (decoded10[0] as String).intern()
                // page8 is the shared parent of pageSecond, pageThird and pageFourth.
                val page8 = buildPage(callArgs9, -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
                callArgs10[0] = page8

                // complexToFloat(0) is 0.0, so its sign is 0 and length11 is 10.
                val complexValue = TypedValue.complexToFloat(0)
                val length11 = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 10
                val key11 = ((Process.myTid() shr 22) + 125).toByte()
                val decoded11 = arrayOfNulls<Any>(1)
                decryptString(length11, key11, charArrayOf(), decoded11)
                callArgs10[1] = (decoded11[0] as String).intern()
                callArgs11[0] = page8
                pageSecond = buildPage(callArgs10, -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page

                val length12 = 10 - View.MeasureSpec.getSize(0)
                val key12 = ((ViewConfiguration.getEdgeSlop() shr 16) + 20).toByte()
                val decoded12 = arrayOfNulls<Any>(1)
                decryptString(length12, key12, charArrayOf(), decoded12)
                callArgs11[1] = (decoded12[0] as String).intern()
                callArgs12[0] = page8
                pageThird = buildPage(callArgs11, -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page

                val complexValue1 = TypedValue.complexToFloat(0)
                val length13 = 22 - (if (complexValue1 > 0.0f) 1 else if (complexValue1 == 0.0f) 0 else -1)
                val key13 = (92 - SystemClock.uptimeMillis().compareTo(0L)).toByte()
                val decoded13 = arrayOfNulls<Any>(1)
                decryptString(length13, key13, charArrayOf(), decoded13)
                callArgs12[1] = (decoded13[0] as String).intern()
                pageFourth = buildPage(callArgs12, -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page

                // stateA is still 0 here, so stateB becomes 41, which is odd. The getters rely on
                // stateA being even and stateB being odd.
                val next = stateA + 41
                stateB = next % 128
                val parity = next % 2
            }

            /**
             * Sets stateA to (stateB + 25) % 128; the value written first is overwritten by the
             * second write. An odd stateB gives an even stateA, so the parity rule the other
             * getters need is kept.
             */
            @JvmStatic
            fun getPageSecond(): IdentityAnalytic.Page {
                val zero = 2 % 2
                val current = stateB
                val step = current + 23
                stateA = step % 128
                val parity = step % 2
                val page = pageSecond
                val next = current + 25
                stateA = next % 128
                val nextParity = next % 2
                return page
            }

            /**
             * Throws only when (stateB + 49) % 128 + 113 is even, which happens only when stateB
             * is even. Among the shown writes stateB is set only to odd values, so the throw never
             * fires in single-threaded use. For example, stateB 41 gives stateA 90, then next is
             * 203, which is odd, so stateB becomes 75.
             */
            @JvmStatic
            fun getPageFourth(): IdentityAnalytic.Page {
                val zero = 2 % 2
                val step = stateB + 49
                stateA = step % 128
                val current = stateA
                val parity = step % 2
                val page = pageFourth
                val next = current + 113
                stateB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return page
            }

            /**
             * Throws only when stateA + 69 is even, which means when stateA is odd. The
             * initializer and every getter leave stateA even, so from a start of 0 this gives
             * stateB 69 and returns pageFirst.
             */
            @JvmStatic
            fun getPageFirst(): IdentityAnalytic.Page {
                val zero = 2 % 2
                val current = stateA
                val step = current + 5
                stateB = step % 128
                val parity = step % 2
                val page = pageFirst
                val next = current + 69
                stateB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return page
            }

            /**
             * Sets stateB to (stateA + 63) % 128; with an even stateA the result is odd, so a
             * later getPageFourth does not throw. There is no throwing branch in this getter.
             */
            @JvmStatic
            fun getPageThird(): IdentityAnalytic.Page {
                val zero = 2 % 2
                val current = stateA
                val step = current + 97
                stateB = step % 128
                val parity = step % 2
                val page = pageThird
                val next = current + 63
                stateB = next % 128
                val nextParity = next % 2
                return page
            }

            // Decodes [length] characters of [akey] into s[0], using the key table and reflective helpers.
            private fun decryptString(
                length: Int,
                dkey: Byte,
                akey: CharArray,
                s: Array<Any?>
            ) {
                val zero = 2 % 2
                // One working object for the whole call; the pair loop uses its fields as cursor
                // and scratch values and passes the same instance several times to the reflective
                // helpers.
                val service = ICustomTabsService()
                // When keyChars is set, each of its characters is passed through a reflective
                // Int-to-Char function into a new array; when it is null, table stays null.
                var table = keyChars
                if (table != null) {
                    val size = table.size
                    val mapped = CharArray(size)
                    for (index in 0 until size) {
                        val c = table[index]
                        val charValue = try {
                            val args = arrayOf<Any?>(c.code)
                            // Looks up a method by its numeric id. If that yields null, the longer
                            // overload is called with a name from decodeEncodedString and the
                            // listed parameter types.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                val lookupLength = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 40
                                val lookupOffset = 1218 - View.MeasureSpec.getSize(0)
                                val lookupChar = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                                val nameStart: Byte = 0
                                val nameSize: Byte = nameStart
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupLength, lookupOffset, lookupChar, 1453215924, false,
                                    decodeEncodedString(nameStart.toShort(), nameSize.toInt(), nameSize.toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflective invocation wraps exceptions thrown by the target, so the
                            // cause is rethrown to let callers see the original exception.
                            throw e.cause ?: e
                        }
                        mapped[index] = charValue
                    }
                    table = mapped
                }

                // keyChar goes through the same reflective function; its code is used below as the
                // width that row and column indexes are multiplied by and wrapped with.
                val c = keyChar
                val keyValue = try {
                    val args = arrayOf<Any?>(c.code)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val lookupLength = (Process.myPid() shr 22) + 41
                        val lookupOffset = ExpandableListView.getPackedPositionGroup(0L) + 1218
                        val lookupChar = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        val nameStart: Byte = 0
                        val nameSize: Byte = nameStart
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupLength, lookupOffset, lookupChar, 1453215924, false,
                            decodeEncodedString(nameStart.toShort(), nameSize.toInt(), nameSize.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // For an odd length the last character cannot form a pair, so it is decoded alone
                // by subtracting dkey. For example, length 9 handles index 8 here and leaves 0..7
                // to the pair loop.
                val out = CharArray(length)
                val evenLength: Int
                if (length % 2 != 0) {
                    val step = opIndex + 75
                    opStep = step % 128
                    val parity = step % 2
                    evenLength = length - 1
                    out[evenLength] = (akey[evenLength].code - dkey).toChar()
                } else {
                    evenLength = length
                }

                // Walks akey two characters at a time, with service.ICustomTabsCallbackStub as the
                // index of the first character of each pair.
                if (evenLength > 1) {
                    service.ICustomTabsCallbackStub = 0
                    while (service.ICustomTabsCallbackStub < evenLength) {
                        val step = opIndex + 97
                        opStep = step % 128
                        val parity = step % 2
                        service.CoroutineDebuggingKt = akey[service.ICustomTabsCallbackStub]
                        service.ICustomTabsCallback = akey[service.ICustomTabsCallbackStub + 1]
                        // A pair of identical characters is not looked up in the table; each
                        // character is simply shifted down by dkey.
                        if (service.CoroutineDebuggingKt == service.ICustomTabsCallback) {
                            val sameStep = opIndex + 3
                            opStep = sameStep % 128
                            val sameParity = sameStep % 2
                            out[service.ICustomTabsCallbackStub] = (service.CoroutineDebuggingKt.code - dkey).toChar()
                            out[service.ICustomTabsCallbackStub + 1] = (service.ICustomTabsCallback.code - dkey).toChar()
                        } else {
                            // A reflective helper computes a position from the service fields and
                            // keyValue; comparing it with service.ICustomTabsService selects one
                            // of three table rules.
                            val position = try {
                                val args = arrayOf<Any?>(
                                    service, service, keyValue.code, service, service, keyValue.code,
                                    service, service, keyValue.code, service, service, keyValue.code, service
                                )
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                                if (method == null) {
                                    val lookupLength = 23 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                    val lookupOffset = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1925
                                    val lookupChar = (4346 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
                                    val nameStart: Byte = 0
                                    val nameSize = (nameStart + 3).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        lookupLength, lookupOffset, lookupChar, -1009003530, false,
                                        decodeEncodedString(nameStart.toShort(), nameSize.toInt(), (nameSize - 3).toByte().toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (position == service.ICustomTabsService) {
                                val matchStep = opStep + 49
                                opIndex = matchStep % 128
                                val matchParity = matchStep % 2
                                // On a match, the first output index comes from another reflective
                                // helper, and the second is computed inline as field
                                // ArtificialStackFrames times keyValue plus ICustomTabsService.
                                val firstIndex = try {
                                    val args = arrayOf<Any?>(
                                        service, service, keyValue.code, keyValue.code, service, service,
                                        keyValue.code, keyValue.code, service, keyValue.code, service
                                    )
                                    var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                    if (method == null) {
                                        val lookupLength = 68 - TextUtils.indexOf("", "", 0, 0)
                                        val lookupOffset = (Process.myTid() shr 22) + 1150
                                        val lookupChar = (41096 - Color.alpha(0)).toChar()
                                        val nameSize = encodedBytes.size.toByte()
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                            lookupLength, lookupOffset, lookupChar, -423821741, false,
                                            decodeEncodedString(0.toShort(), nameSize.toInt(), (nameSize - 4).toByte().toShort()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                                Int::class.java, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = service.ArtificialStackFrames * keyValue.code + service.ICustomTabsService
                                out[service.ICustomTabsCallbackStub] = table!![firstIndex]
                                out[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            } else if (service.a == service.ArtificialStackFrames) {
                                service.ICustomTabsCallbackStubProxy =
                                    (service.ICustomTabsCallbackStubProxy + keyValue.code - 1) % keyValue.code
                                service.ICustomTabsService = (service.ICustomTabsService + keyValue.code - 1) % keyValue.code
                                val firstIndex = service.a * keyValue.code + service.ICustomTabsCallbackStubProxy
                                val secondIndex = service.ArtificialStackFrames * keyValue.code + service.ICustomTabsService
                                out[service.ICustomTabsCallbackStub] = table!![firstIndex]
                                out[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                                val rowStep = opStep + 25
                                opIndex = rowStep % 128
                                val rowParity = rowStep % 2
                            } else {
                                // In the remaining case each character takes the other one's
                                // column field, while keeping its own row field.
                                val firstIndex = service.a * keyValue.code + service.ICustomTabsService
                                val secondIndex = service.ArtificialStackFrames * keyValue.code +
                                        service.ICustomTabsCallbackStubProxy
                                out[service.ICustomTabsCallbackStub] = table!![firstIndex]
                                out[service.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            }
                        }
                        // Advances to the next pair; the loop stops once the index reaches
                        // evenLength.
                        service.ICustomTabsCallbackStub += 2
                    }
                }

                // opIndex starts at 0, and every write to it adds an odd number to an odd opStep,
                // so it stays even. As a result step is odd, and each character is XORed with
                // 0x359a while pos advances by one.
                var pos = 0
                while (pos < length) {
                    val step = opIndex + 71
                    opStep = step % 128
                    if (step % 2 == 0) {
                        out[pos] = (out[pos].code xor 0x4a9d).toChar()
                        pos += 96
                        continue
                    }
                    out[pos] = (out[pos].code xor 0x359a).toChar()
                    pos++
                }
                // The caller reads this slot, casts it to String and interns it.
                s[0] = String(out)
            }

            /**
             * Supplies the table and key character that decryptString reads; the initializer calls
             * it once, before any decode.
             */
            @JvmStatic
            private fun initKeys() {
                keyChars = charArrayOf()
                keyChar = '\ucfcf'
            }

            // Builds the reflective method name from the encoded byte table.
            private fun decodeEncodedString(lengthFactor: Short, startFactor: Int, indexFactor: Short): String {
                // Builds bytes as a running sum: value starts at startFactor * 2 + 113, and each
                // later byte adds the next encodedBytes entry. The loop returns once pos reaches
                // last, which is lengthFactor * 3, so a lengthFactor of 0 gives a one-byte result
                // and reads nothing from the table.
                val bytes: ByteArray? = encodedBytes
                var value = startFactor * 2 + 113
                val last = lengthFactor * 3
                // encodedBytes is read from this index onward, one entry for each byte after the
                // first.
                var index = indexFactor * 4 + 4
                val result = ByteArray(last + 1)
                var pos: Int
                if (bytes == null) {
                    val start = index
                    pos = 0
                    index++
                    value = last + start
                } else {
                    pos = 0
                }
                while (true) {
                    result[pos] = value.toByte()
                    if (pos == last) {
                        // ISO-8859-1 maps each byte to exactly one character, so the name has last
                        // + 1 characters.
                        return String(result, Charsets.ISO_8859_1)
                    }
                    pos++
                    val b = bytes!![index]
                    index++
                    value += b
                }
            }
        }
    }
}
