package com.velberen.android.identity.signin.lla

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.MutableEventKt
import com.velberen.android.identity.events.extensions.KeyPairEventHandlingExtensionsKt
import java.lang.reflect.Method
import runtime.CipherState
import runtime.MethodCache

/*
 * Builds the LLA key pair, encrypted LLC, status and AES events,
 * each tagged with the key string given to the constructor.
 */
class LLAEvents(private val keyString: String) {
    private val deleteSuccessEvent: Event = wrapEvent(LLAKeyPair.Delete.Success.event())
    private val deleteFailureEvent: Event = wrapEvent(LLAKeyPair.Delete.Failure.event())
    @JvmField
    var expiriesSuccessEvent: Event = wrapEvent(LLAKeyPair.Expiries.Success.event())
    @JvmField
    var expiriesFailureEvent: Event = wrapEvent(LLAKeyPair.Expiries.Failure.event())
    @JvmField
    var encryptedReadSuccessEvent: Event = wrapEvent(EncryptedLlc.Read.Success.event())
    @JvmField
    var encryptedReadFailureEvent: Event = wrapEvent(EncryptedLlc.Read.Failure.event())
    private val aesSuccessEvent: Event = wrapEvent(Aes.Generate.Success.event())
    private val aesFailureEvent: Event = wrapEvent(Aes.Generate.Failure.event())

    /*
        Copies the event and tags it with this instance's key string
     */
    private fun wrapEvent(event: Event): Event {
        val i1 = counterA + 9
        counterB = i1 % 128
        val mutableEvent = MutableEventKt.dispatch(
            arrayOf<Any?>(event),
            -127034793, 127034793, System.currentTimeMillis().toInt()
        ) as MutableEvent
        val offset = Color.rgb(0, 0, 0) + 16777362
        val rotation = KeyEvent.normalizeMetaState(0) + 7
        val length = 7 - ExpandableListView.getPackedPositionType(0L)
        val input = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        decode(offset, rotation, length, input, false, result)
        KeyPairEventHandlingExtensionsKt.putAttribute(mutableEvent, (result[0] as String).intern(), keyString)
        val wrapped = KeyPairEventHandlingExtensionsKt.toEvent(mutableEvent)
        val i6 = counterA + 71
        counterB = i6 % 128
        if (i6 % 2 == 0) {
            throw NullPointerException()
        }
        return wrapped
    }

    fun aesGenerateSuccess(): Event {
        val i1 = counterB + 73
        counterA = i1 % 128
        val event = aesSuccessEvent
        if (i1 % 2 != 0) {
            val trap = 39 / 0
        }
        return event
    }

    fun deleteFailure(): Event {
        val i1 = counterA + 125
        counterB = i1 % 128
        val event = deleteFailureEvent
        if (i1 % 2 == 0) {
            val trap = 93 / 0
        }
        return event
    }

    fun statusReadFailure(): Event {
        val i1 = counterA + 35
        counterB = i1 % 128
        val event: Event
        if (i1 % 2 == 0) {
            event = wrapEvent(LLAStatus.Read.Failure.event())
            val trap = 34 / 0
        } else {
            event = wrapEvent(LLAStatus.Read.Failure.event())
        }
        val i2 = counterB + 83
        counterA = i2 % 128
        return event
    }

    fun aesGenerateFailure(): Event {
        val current = counterA
        val i2 = current + 91
        counterB = i2 % 128
        val event = aesFailureEvent
        val i4 = current + 33
        counterB = i4 % 128
        return event
    }

    fun statusWriteFailure(): Event {
        val i1 = counterA + 69
        counterB = i1 % 128
        val event = wrapEvent(LLAStatus.Write.Failure.event())
        val i3 = counterB + 69
        counterA = i3 % 128
        return event
    }

    fun encryptedSaveFailure(): Event {
        val i1 = counterA + 49
        counterB = i1 % 128
        if (i1 % 2 == 0) {
            wrapEvent(EncryptedLlc.Save.Failure.event())
            throw NullPointerException()
        }
        val event = wrapEvent(EncryptedLlc.Save.Failure.event())
        val i2 = counterA + 125
        counterB = i2 % 128
        if (i2 % 2 == 0) {
            val trap = 73 / 0
        }
        return event
    }

    fun deleteSuccess(): Event {
        var current = counterB
        val i2 = current + 57
        counterA = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        val event = deleteSuccessEvent
        current += 103
        counterA = current % 128
        return event
    }

    fun statusReadSuccess(status: LLA.Status): Event {
        val i1 = counterA + 109
        counterB = i1 % 128
        if (i1 % 2 == 0) {
            wrapEvent(LLAStatus.Read.Success.event(status))
            throw NullPointerException()
        }
        val event = wrapEvent(LLAStatus.Read.Success.event(status))
        val i2 = counterB + 73
        counterA = i2 % 128
        return event
    }

    fun statusWriteSuccess(status: LLA.Status): Event {
        return dispatch(arrayOf(this, status), 52587747, -52587747, System.identityHashCode(this)) as Event
    }

    fun encryptedSaveSuccess(value: String): Event {
        return dispatch(arrayOf(this, value), -394701901, 394701902, System.identityHashCode(this)) as Event
    }

    object Aes {
        private var seed = 1
        private var state = 0

        init {
            val current = seed
            val i = (((current xor 0x65) or (current and 0x65)) shl 1) -
                (-((current.inv() and 0x65) or (current and 0x65.inv()))).inv() - 1
            state = i % 128
        }

        object Generate {
            private var seed = 1
            private var state = 0

            init {
                val current = seed
                val masked = current and 0x7d
                val doubled = ((current xor 0x7d) or masked) shl 1
                val negated = -((current or 0x7d) and masked.inv())
                val sum = ((doubled or negated) shl 1) - (negated xor doubled)
                state = sum % 128
            }
        }
    }

    companion object {
        private var keySeed: Int = 0
        private var tableSeed: Int = 0
        private var tableReady: Boolean = false
        private var keyReady: Boolean = false
        private var charTable: CharArray? = null
        private val nameBytes = byteArrayOf()
        private val nameSeed: Int
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1

        init {
            nameSeed = 34
            stateA = 0
            stateB = 1
            counterA = 0
            counterB = 1
            initTables()
            android.os.Process.getGidForName("")
            android.os.Process.myPid()
            Drawable.resolveOpacity(0, 0)
            ViewConfiguration.getGlobalActionKeyTimeout()
            ExpandableListView.getPackedPositionForGroup(0)
            ViewConfiguration.getTouchSlop()
            TextUtils.getTrimmedLength("")
            android.os.Process.myPid()
            ViewConfiguration.getPressedStateDuration()
            AndroidCharacter.getMirror('0')
            TextUtils.indexOf("", "", 0)
            Drawable.resolveOpacity(0, 0)
            ViewConfiguration.getMinimumFlingVelocity()
            View.resolveSizeAndState(0, 0, 0)
            Color.alpha(0)
            Color.blue(0)
            ViewConfiguration.getWindowTouchSlop()
            Color.rgb(0, 0, 0)
            Gravity.getAbsoluteGravity(0, 0)
            KeyEvent.getMaxKeyCode()
            TextUtils.indexOf("", '0', 0, 0)
            View.MeasureSpec.getMode(0)
            PointF.length(0.0f, 0.0f)
            ViewConfiguration.getEdgeSlop()
            Color.argb(0, 0, 0, 0)
            TextUtils.getOffsetAfter("", 0)
            ViewConfiguration.getMaximumDrawingCacheSize()
            ExpandableListView.getPackedPositionType(0L)
            ViewConfiguration.getDoubleTapTimeout()
            val i = counterB + 95
            counterA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun buildEncryptedSaveSuccess(args: Array<Any?>): Any? {
            val events = args[0] as LLAEvents
            val value = args[1] as String
            val i1 = counterA + 63
            counterB = i1 % 128
            if (i1 % 2 == 0) {
                events.wrapEvent(EncryptedLlc.Save.Success.event(value))
                throw NullPointerException()
            }
            return events.wrapEvent(EncryptedLlc.Save.Success.event(value))
        }

        private fun buildStatusWriteSuccess(args: Array<Any?>): Any? {
            val events = args[0] as LLAEvents
            val status = args[1] as LLA.Status
            val i1 = counterB + 93
            counterA = i1 % 128
            val event = events.wrapEvent(LLAStatus.Write.Success.event(status.name))
            val i3 = counterB + 73
            counterA = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return event
        }

        /*
            Picks the status write or the encrypted save builder from the three keys
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val i3 = i.inv()
            val i4 = i2.inv()
            return if (i * 302 + i1 * 603 + ((i3 or i4).inv() or i1) * -602 +
                ((i or i4 or i1).inv() or ((i2 or i3).inv() or (i1.inv() or i3).inv())) * -301 +
                (i4 or i1).inv() * 301 != 1
            ) buildStatusWriteSuccess(args) else buildEncryptedSaveSuccess(args)
        }

        /*
            Decodes an obfuscated string through reflectively loaded helpers
         */
        private fun decode(offset: Int, rotation: Int, length: Int, input: CharArray, reverse: Boolean, out: Array<Any?>) {
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val i4 = stateA + 95
                stateB = i4 % 128
                state.current = input[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val key = keySeed
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    var method: Any? = MethodCache.get(1597861499)
                    if (method == null) {
                        val i8 = (ViewConfiguration.getEdgeSlop() shr 16) + 26
                        val c1 = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val i9 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2049
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodCache.resolve(
                            i8, c1, i9, -893906802, false, decodeName(b, b1, b1.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.get(-912511529)
                    if (method == null) {
                        val i8 = KeyEvent.getModifierMetaStateMask().toByte() + 36
                        val c1 = (KeyEvent.getDeadChar(0, 0) + 54575).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val i9 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 597
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodCache.resolve(
                            i8, c1, i9, 1545163554, false, decodeName(b, b1, (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                val i4 = stateB + 85
                stateA = i4 % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodCache.get(-912511529)
                        if (method == null) {
                            val i4 = View.resolveSize(0, 0) + 35
                            val c = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 54575).toChar()
                            val i5 = 598 - Color.alpha(0)
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodCache.resolve(
                                i4, c, i5, 1545163554, false, decodeName(b, b1, (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val i4 = stateB + 81
                stateA = i4 % 128
                chars = reversed
            }
            out[0] = String(chars)
        }

        @JvmStatic
        internal fun initTables() {
            keySeed = 937157156
            charTable = charArrayOf()
            tableSeed = 2080594408
            tableReady = true
            keyReady = true
        }

        private fun decodeName(b: Byte, b1: Byte, s: Short): String {
            val bs = nameBytes
            var i = b1 * 2 + 120
            val i1 = b * 2 + 1
            var i2 = 3 - s * 3
            val bs1 = ByteArray(i1)
            var i3: Int
            if (bs == null) {
                i3 = 0
                i = i2 + -i1
            } else {
                i3 = 0
            }
            while (true) {
                i2++
                val i4 = i3 + 1
                bs1[i3] = i.toByte()
                if (i4 == i1) {
                    return java.lang.String(bs1, 0).toString()
                }
                val b2 = bs[i2]
                i3 = i4
                i -= b2
            }
        }
    }
}
