package com.velberen.android.identity.challenge.analytics

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.childPage
import java.lang.reflect.Method
import runtime.DecodeState
import runtime.MethodCache

object AnalyticConstants {
    private var cursorA = 0
    private var cursorB = 0

    object Contactless {
        private var cursorB = 1
        private var cursorA = 0

        init {
            val start = cursorB
            val low = start and 0x1f
            val next = ((start or 0x1f) and low.inv()) + (low shl 1)
            cursorA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        object Page {
            private var stubSeed = 0
            private val encodedBytes: ByteArray = byteArrayOf()
            private val keySeed = 235
            private var decodeCursorA = 0
            private var decodeCursorB = 1
            private var cursorA = 0
            private var cursorB = 1
            private val stubPage: IdentityAnalytic.Page
            private val callbackPage: IdentityAnalytic.Page
            private val framePage: IdentityAnalytic.Page
            private val defaultPage: IdentityAnalytic.Page
            private val proxyPage: IdentityAnalytic.Page

            init {
                initStubSeed()
                val proxyArgs = arrayOfNulls<Any>(2)
                val defaultArgs = arrayOfNulls<Any>(2)
                val groupArgs = arrayOfNulls<Any>(2)
                val frameArgs = arrayOfNulls<Any>(2)
                val callbackArgs = arrayOfNulls<Any>(2)
                val stubArgs = arrayOfNulls<Any>(2)
                val sectionArgs = arrayOfNulls<Any>(2)
                IdentityAnalytic.Page.CREATOR

                val rootName = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getTapTimeout() shr 16) + 206,
                    Gravity.getAbsoluteGravity(0, 0) + 11,
                    11 - Color.green(0),
                    charArrayOf(),
                    true,
                    rootName
                )
                val rootPage = IdentityAnalytic.Page((rootName[0] as String).intern())
                sectionArgs[0] = rootPage

                val sectionStart = 201 - Gravity.getAbsoluteGravity(0, 0)
                val sectionOffset = (ViewConfiguration.getTapTimeout() shr 16) + 6
                val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                val sectionLength = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 15
                val sectionName = arrayOfNulls<Any>(1)
                decodeString(sectionStart, sectionOffset, sectionLength, charArrayOf(), false, sectionName)
                sectionArgs[1] = (sectionName[0] as String).intern()
                stubArgs[0] = rootPage
                val sectionPage = childPage(
                    sectionArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val stubStart = 249 - AndroidCharacter.getMirror('0').code
                val stubOffset = View.resolveSize(0, 0) + 10
                val threadTime = SystemClock.currentThreadTimeMillis()
                val stubLength = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 16
                val stubName = arrayOfNulls<Any>(1)
                decodeString(stubStart, stubOffset, stubLength, charArrayOf(), false, stubName)
                stubArgs[1] = (stubName[0] as String).intern()
                callbackArgs[0] = sectionPage
                stubPage = childPage(
                    stubArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val callbackStart = 197 - TextUtils.getOffsetAfter("", 0)
                val callbackOffset = 9 - KeyEvent.getModifierMetaStateMask().toByte()
                val callbackLength = 14 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val callbackName = arrayOfNulls<Any>(1)
                decodeString(callbackStart, callbackOffset, callbackLength, charArrayOf(), true, callbackName)
                callbackArgs[1] = (callbackName[0] as String).intern()
                frameArgs[0] = sectionPage
                callbackPage = childPage(
                    callbackArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val length = PointF.length(0.0F, 0.0F)
                val frameStart = 199 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1)
                val frameOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 7
                val frameLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 14
                val frameName = arrayOfNulls<Any>(1)
                decodeString(frameStart, frameOffset, frameLength, charArrayOf(), true, frameName)
                frameArgs[1] = (frameName[0] as String).intern()
                groupArgs[0] = rootPage
                framePage = childPage(
                    frameArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val groupStart = Color.blue(0) + 189
                val groupOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18
                val uptime = SystemClock.uptimeMillis()
                val groupLength = 23 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                val groupName = arrayOfNulls<Any>(1)
                decodeString(groupStart, groupOffset, groupLength, charArrayOf(), false, groupName)
                groupArgs[1] = (groupName[0] as String).intern()
                val groupPage = childPage(
                    groupArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page
                defaultArgs[0] = groupPage

                val defaultStart = 202 - KeyEvent.keyCodeFromString("")
                val defaultOffset = TextUtils.indexOf("", '0', 0, 0) + 4
                val defaultLength = 8 - Color.blue(0)
                val defaultName = arrayOfNulls<Any>(1)
                decodeString(defaultStart, defaultOffset, defaultLength, charArrayOf(), false, defaultName)
                defaultArgs[1] = (defaultName[0] as String).intern()
                proxyArgs[0] = groupPage
                defaultPage = childPage(
                    defaultArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val proxyStart = 202 - TextUtils.lastIndexOf("", '0')
                val proxyOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4
                val proxyLength = KeyEvent.getDeadChar(0, 0) + 10
                val proxyName = arrayOfNulls<Any>(1)
                decodeString(proxyStart, proxyOffset, proxyLength, charArrayOf(), true, proxyName)
                proxyArgs[1] = (proxyName[0] as String).intern()
                proxyPage = childPage(
                    proxyArgs, 984474686, -984474681, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page

                val next = cursorB + 29
                cursorA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }

            @JvmStatic
            fun getStubPage(): IdentityAnalytic.Page {
                val start = cursorB
                cursorA = (start + 109) % 128
                val res = stubPage
                cursorA = (start + 5) % 128
                return res
            }

            @JvmStatic
            fun getDefaultPage(): IdentityAnalytic.Page {
                val next = cursorA + 1
                var state = next % 128
                cursorB = state
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                val res = defaultPage
                state += 73
                cursorA = state % 128
                if (state % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return res
            }

            private fun loadCallbackPage(args: Array<Any?>): Any? {
                val next = cursorB + 55
                var state = next % 128
                cursorA = state
                val res: IdentityAnalytic.Page
                if (next % 2 != 0) {
                    res = callbackPage
                    throw ArithmeticException("/ by zero")
                } else {
                    res = callbackPage
                }
                state += 111
                cursorB = state % 128
                if (state % 2 == 0) {
                    throw NullPointerException()
                }
                return res
            }

            @JvmStatic
            fun getProxyPage(): IdentityAnalytic.Page {
                val start = cursorB
                cursorA = (start + 31) % 128
                val res = proxyPage
                val next = start + 73
                cursorA = next % 128
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return res
            }

            @JvmStatic
            fun invokeCallbackPage(args: Array<Any?>, key: Int, negatedKey: Int, timestamp: Int): Any? {
                return loadCallbackPage(args)
            }

            @JvmStatic
            fun getFramePage(): IdentityAnalytic.Page {
                val next = cursorA + 51
                val state = next % 128
                cursorB = state
                val res = framePage
                val after = state + 33
                cursorA = after % 128
                if (after % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return res
            }

            // Decodes dataBlock into a string stored in decodedResult[0], using helper methods
            // looked up at run time; the result is rotated by offset and optionally reversed.
            private fun decodeString(
                start: Int,
                offset: Int,
                length: Int,
                dataBlock: CharArray,
                shouldReverse: Boolean,
                decodedResult: Array<Any?>
            ) {
                try {
                    val keyChars = DecodeState()
                    var decoded = CharArray(length)
                    keyChars.index = 0
                    while (keyChars.index < length) {
                        keyChars.current = dataBlock[keyChars.index]
                        decoded[keyChars.index] = (start + keyChars.current.code).toChar()
                        val position = keyChars.index
                        val shifted = decoded[position]
                        val seed = stubSeed
                        val mixed = try {
                            val mixArgs = arrayOfNulls<Any>(2)
                            mixArgs[1] = seed
                            mixArgs[0] = shifted.code
                            var mixMethod = MethodCache.cachedMethod(1597861499)
                            if (mixMethod == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val lengthKey: Byte = 0
                                val startKey = (lengthKey + 1).toByte()
                                mixMethod = MethodCache.resolveMethod(
                                    KeyEvent.getDeadChar(0, 0) + 26,
                                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2051,
                                    -893906802,
                                    false,
                                    buildKeyString(lengthKey, startKey, (startKey - 1).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (mixMethod as Method).invoke(null, *mixArgs) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = mixed
                        try {
                            val advanceArgs = arrayOf<Any?>(keyChars, keyChars)
                            var advanceMethod = MethodCache.cachedMethod(-912511529)
                            if (advanceMethod == null) {
                                val lengthKey: Byte = 0
                                val startKey = lengthKey
                                advanceMethod = MethodCache.resolveMethod(
                                    35 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (Color.argb(0, 0, 0, 0) + 54575).toChar(),
                                    598 - (ViewConfiguration.getTapTimeout() shr 16),
                                    1545163554,
                                    false,
                                    buildKeyString(lengthKey, startKey, startKey),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (advanceMethod as Method).invoke(null, *advanceArgs)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decodeCursorA = (decodeCursorB + 1) % 128
                    }
                    if (offset > 0) {
                        keyChars.shift = offset
                        val copy = CharArray(length)
                        System.arraycopy(decoded, 0, copy, 0, length)
                        System.arraycopy(copy, 0, decoded, length - keyChars.shift, keyChars.shift)
                        System.arraycopy(copy, keyChars.shift, decoded, 0, length - keyChars.shift)
                        decodeCursorA = (decodeCursorB + 85) % 128
                    }
                    if (shouldReverse) {
                        val next = decodeCursorB + 45
                        decodeCursorA = next % 128
                        val reversed: CharArray
                        if (next % 2 != 0) {
                            reversed = CharArray(length)
                            keyChars.index = 1
                        } else {
                            reversed = CharArray(length)
                            keyChars.index = 0
                        }
                        while (keyChars.index < length) {
                            decodeCursorA = (decodeCursorB + 23) % 128
                            reversed[keyChars.index] = decoded[length - keyChars.index - 1]
                            try {
                                val advanceArgs = arrayOf<Any?>(keyChars, keyChars)
                                var advanceMethod = MethodCache.cachedMethod(-912511529)
                                if (advanceMethod == null) {
                                    val lengthKey: Byte = 0
                                    val startKey = lengthKey
                                    advanceMethod = MethodCache.resolveMethod(
                                        (ViewConfiguration.getPressedStateDuration() shr 16) + 35,
                                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 54575).toChar(),
                                        TextUtils.indexOf("", '0', 0) + 599,
                                        1545163554,
                                        false,
                                        buildKeyString(lengthKey, startKey, startKey),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (advanceMethod as Method).invoke(null, *advanceArgs)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        decoded = reversed
                    }
                    decodedResult[0] = String(decoded)
                } catch (undeclared: Throwable) {
                    throw rethrow(undeclared)
                }
            }

            private fun initStubSeed() {
                stubSeed = 937157231
            }

            @JvmStatic
            fun getCallbackPage(): IdentityAnalytic.Page {
                return invokeCallbackPage(
                    arrayOfNulls(0), 419258261, -419258261, System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page
            }

            // Builds the name of a helper method from encodedBytes.
            private fun buildKeyString(shiftKey: Byte, scanIntensity: Byte, headerMask: Byte): String {
                var value = 122 - scanIntensity * 2
                val bytes = encodedBytes
                var position = headerMask * 4 + 4
                val last = shiftKey * 3
                val byteArray = ByteArray(last + 1)
                var index: Int
                if (bytes == null) {
                    var nextPosition = position
                    index = 0
                    nextPosition++
                    value = position + -last
                    position = nextPosition
                } else {
                    index = 0
                }
                while (true) {
                    byteArray[index] = value.toByte()
                    if (index == last) {
                        return String(byteArray, Charsets.ISO_8859_1)
                    }
                    index++
                    val next = bytes[position]
                    position++
                    value += -next
                }
            }

            private fun rethrow(thrown: Throwable): RuntimeException {
                throw thrown
            }
        }
    }
}
