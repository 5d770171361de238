/*
 * Holds a username, email and token as an Android Parcelable value and rebuilds it from a Parcel
 * through the nested Creator. Most members also update shared static counters with mod-128
 * arithmetic: stateA and stateB in the outer companion, and stateCounter and defaultFlag in
 * Creator's companion. The getters return their fields whatever those counters hold. writeToParcel
 * and readSession must agree on field order. Creator sends both of its calls through dispatch,
 * while toString builds its text in describe from pieces that decrypt produces.
 */
package com.velberen.android.identity.signin.forgots

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.redacted.RedactedKey
import decoding.DecodeCursor
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * The three constructor strings are the whole state: equals compares them, hashCode mixes them and
 * the parcel stores exactly these three.
 */
class ForgotsSession(private val username: String, private val email: String, private val token: String) : Parcelable {
    fun getUsername(): String {
        val current = stateB
        // Starting from stateB = 1, this sets stateA to 12, and the later write replaces it with
        // (1 + 87) % 128 = 88.
        stateA = (current + 11) % 128
        val value = username
        stateA = (current + 87) % 128
        return value
    }

    fun getEmail(): String {
        val step = stateB + 93
        // With stateB = 1, stateA becomes 94 and then stateB becomes 95, so calling this again
        // starts from a different value.
        stateA = step % 128
        val value = email
        stateB = (stateA + 1) % 128
        return value
    }

    fun getToken(): String {
        val step = stateA + 125
        // With stateA = 0, stateB becomes 125 and stateA becomes (125 + 71) % 128 = 68.
        stateB = step % 128
        val value = token
        stateA = (stateB + 71) % 128
        return value
    }

    /**
     * Returning 0 tells the Parcelable framework that the parcel carries no special objects such
     * as file descriptors.
     */
    override fun describeContents(): Int {
        val step = stateB + 41
        stateA = step % 128
        val next = stateA + 71
        stateB = next % 128
        if (next % 2 == 0) {
            val ignored = 8 / 0
        }
        return 0
    }

    /**
     * The flags argument is not read, and the same three strings are written whatever it holds.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        stateA = (stateB + 71) % 128
        // readSession reads the strings back in this same order: username, email, token.
        // Reordering one side without the other swaps the fields on the way back.
        parcel.writeString(username)
        parcel.writeString(email)
        parcel.writeString(token)
        stateA = (stateB + 7) % 128
    }

    /**
     * describe reads only args[0]. The two numbers and the identity hash passed here are not used
     * by it.
     */
    override fun toString(): String =
        describe(arrayOf<Any?>(this), 1938198888, -1938198888, System.identityHashCode(this)) as String

    override fun hashCode(): Int {
        val step = stateA + 109
        stateB = step % 128
        val parity = step % 2
        val hashCode = username.hashCode()
        return if (parity == 0) {
            val emailHash = email.hashCode()
            token.hashCode() / ((emailHash % (hashCode shl 45)) shr 16)
        } else {
            val emailHash = email.hashCode()
            // Gives username*961 + email*31 + token over the String hashes; for example, hashes 1,
            // 2 and 3 give 3 + (2 + 1*31)*31 = 1026.
            token.hashCode() + (emailHash + hashCode * 31) * 31
        }
    }

    override fun equals(other: Any?): Boolean {
        var current = stateB
        val step = current + 57
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        if (this === other) {
            current += 45
            stateA = current % 128
            if (current % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        // Null and any other type are unequal here. After this check, the smart cast lets the code
        // read other's private fields directly.
        if (!(other is ForgotsSession)) {
            return false
        }

        // Strings compare by content, so two sessions built from equal text are equal even if they
        // are distinct objects.
        if (this.username != other.username) {
            val next = stateB + 83
            stateA = next % 128
            if (next % 2 != 0) {
                val ignored = 31 / 0
            }
            return false
        }
        if (this.email != other.email) {
            return false
        }
        if (this.token != other.token) {
            stateB = (stateA + 9) % 128
            return false
        }
        return true
    }

    /**
     * Both overrides pass their arguments into dispatch, which picks a handler from the sum of the
     * two selector numbers. createFromParcel's pair sums to 2, which reaches createFromArgs, and
     * newArray's pair sums to 3, which reaches newArrayFor.
     */
    class Creator : Parcelable.Creator<ForgotsSession> {
        override fun createFromParcel(parcel: Parcel): ForgotsSession =
            dispatch(arrayOf<Any?>(this, parcel), 1122632785, -1122632783, System.identityHashCode(this)) as ForgotsSession

        override fun newArray(size: Int): Array<ForgotsSession?> =
            dispatch(arrayOf<Any?>(this, size), 1881640108, -1881640105, size) as Array<ForgotsSession?>

        companion object {
            private var stateCounter = 0
            private var defaultFlag = 1

            // Routes to a handler chosen by selectorA + selectorB.
            @JvmStatic
            fun dispatch(args: Array<Any?>, selectorA: Int, selectorB: Int, salt: Int): Any? {
                val notSelector = selectorA.inv()
                val notSalt = salt.inv()
                // The terms reduce bit by bit to selectorA + selectorB, and the salt terms cancel
                // out, so salt never affects the choice. For example, 1122632785 + (-1122632783) =
                // 2.
                val selector = selectorA * -665 + selectorB * 334 + notSelector * -333 +
                        ((notSelector or notSalt).inv() or (selectorB or salt).inv()) * 333 +
                        ((notSelector or salt).inv() or (selectorB or notSalt).inv()) * 333
                return when (selector) {
                    1 -> allocateArray(args)
                    2 -> createFromArgs(args)
                    3 -> newArrayFor(args)
                    else -> readSession(args)
                }
            }

            private fun readSession(args: Array<Any?>): Any {
                // In this handler args[0] is the Parcel itself, not the Creator. Each readString
                // is forced with !!, so a null string in the parcel throws NullPointerException.
                val parcel = args[0] as Parcel
                val session = ForgotsSession(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                val current = stateCounter
                val mixed = current xor 0x63
                val doubled = ((current and 0x63) or mixed) shl 1
                val negated = -mixed
                // Since (a and b) + (a or b) equals a + b, step works out to stateCounter + 0x63.
                // For example, a counter of 0 gives 99.
                val step = (doubled and negated) + (doubled or negated)
                defaultFlag = step % 128
                if (step % 2 == 0) {
                    val ignored = 29 / 0
                }
                return session
            }

            private fun allocateArray(args: Array<Any?>): Any {
                // A negative size makes arrayOfNulls throw NegativeArraySizeException.
                val size = (args[0] as Number).toInt()
                val sessions = arrayOfNulls<ForgotsSession>(size)
                val current = defaultFlag
                // This reduces to defaultFlag + 0x4f, so a flag of 1 gives step 80 and
                // stateCounter 80.
                val step = ((current or 0x4f) shl 1) - (current xor 0x4f)
                stateCounter = step % 128
                if (step % 2 != 0) {
                    val ignored = 64 / 0
                }
                return sessions
            }

            private fun newArrayFor(args: Array<Any?>): Any {
                // args[0] holds the Creator, so the requested size is read from args[1].
                val size = (args[1] as Number).toInt()
                val current = stateCounter
                // This reduces to stateCounter + 0x49.
                val step = (current xor 0x49) + ((current and 0x49) shl 1)
                defaultFlag = step % 128
                // The selector pair sums to 1, so the size is handled by allocateArray, which
                // reads it from args[0] of this new array.
                val sessions = dispatch(arrayOf<Any?>(size), 599994468, -599994467, size) as Array<ForgotsSession?>
                val next = stateCounter
                val low = next and 0x3f
                val doubled = ((next xor 0x3f) or low) shl 1
                val negated = -((next or 0x3f) and low.inv())
                // This reduces to stateCounter + 0x3f, and the result replaces the defaultFlag
                // value written above.
                val nextStep = (doubled and negated) + (negated or doubled)
                defaultFlag = nextStep % 128
                return sessions
            }

            private fun createFromArgs(args: Array<Any?>): Any {
                // Only the Parcel is passed on, so that readSession finds it at index 0.
                val parcelArgs = arrayOf<Any?>(args[1] as Parcel)
                val current = stateCounter
                val mixed = current xor 0x57
                val carry = -(-((current and 0x57) shl 1))
                // This reduces to stateCounter + 0x57.
                val step = ((mixed or carry) shl 1) - (carry xor mixed)
                defaultFlag = step % 128
                // The selectors sum to 0, which falls through to readSession. The time-based salt
                // does not change that choice.
                val session = dispatch(parcelArgs, -254423209, 254423209, System.currentTimeMillis().toInt()) as ForgotsSession
                val next = stateCounter
                val low = next and 0x79
                // (next and 0x79) + (next or 0x79) equals next + 0x79.
                val nextStep = low + ((next xor 0x79) or low)
                defaultFlag = nextStep % 128
                if (nextStep % 2 == 0) {
                    val ignored = 18 / 0
                }
                return session
            }

            // Takes the same route as newArrayFor: the selector sum is 1, which reaches
            // allocateArray.
            private fun newSessionArray(size: Int): Array<ForgotsSession?> =
                dispatch(arrayOf<Any?>(size), 599994468, -599994467, size) as Array<ForgotsSession?>

            // The selector sum is 0, so this call lands in readSession.
            private fun readFromParcel(parcel: Parcel): ForgotsSession =
                dispatch(arrayOf<Any?>(parcel), -254423209, 254423209, System.currentTimeMillis().toInt()) as ForgotsSession
        }
    }

    companion object {
        private val encodedTable = byteArrayOf()
        private const val encodedSeed = 221
        /**
         * opIndex and opNext are touched only inside decrypt. stateA and stateB are shared by the
         * instance methods, describe and init.
         */
        private var opIndex: Int = 0
        private var opNext: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * charTable stays null until initDecoderTable runs. When it is non-null, decrypt maps
         * every entry through a reflected method before using it.
         */
        private var charTable: CharArray? = null
        private var key = 1089839158
        private var useChars: Boolean = true
        private var useBytes: Boolean = true

        @JvmField
        val CREATOR: Parcelable.Creator<ForgotsSession>

        /**
         * Resets the table, key and both flags. With useBytes set to true, decrypt takes its
         * byte-array path.
         */
        internal fun initDecoderTable() {
            charTable = charArrayOf()
            key = 1089839158
            useChars = true
            useBytes = true
        }

        /**
         * The companion initializes its fields first and then runs this block, so the table and
         * flags are set before CREATOR exists. stateA starts at (1 + 115) % 128 = 116.
         */
        init {
            initDecoderTable()
            CREATOR = Creator()
            stateA = (stateB + 115) % 128
            if (stateA % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Each decrypt call writes one piece of text into a one-element array, and the piece is
         * interned. The pieces are interleaved with RedactedKey.redactedName, the email and the
         * token, and a closing parenthesis ends the text. The username field is never appended.
         */
        @JvmStatic
        fun describe(args: Array<Any?>, selectorA: Int, selectorB: Int, salt: Int): Any {
            val session = args[0] as ForgotsSession
            val keyPart = arrayOfNulls<Any>(1)
            decrypt(126 - TextUtils.lastIndexOf("", '0'), null, byteArrayOf(), null, keyPart)
            val builder = StringBuilder((keyPart[0] as String).intern())
            val withKey = builder.append(RedactedKey.redactedName)
            val emailPart = arrayOfNulls<Any>(1)
            decrypt(TextUtils.getCapsMode("", 0, 0) + 127, null, byteArrayOf(), null, emailPart)
            val withEmail = withKey.append((emailPart[0] as String).intern()).append(session.email)
            val tokenPart = arrayOfNulls<Any>(1)
            decrypt((ViewConfiguration.getPressedStateDuration() shr 16) + 127, null, byteArrayOf(), null, tokenPart)
            val text = withEmail.append((tokenPart[0] as String).intern()).append(session.token).append(')').toString()
            stateA = (stateB + 87) % 128
            return text
        }

        /**
         * Builds half*2 + 1 bytes. The first byte is seed*2 + 104, and each later byte is the
         * running value minus the next table entry, starting at index 4 - offset*3. The bytes are
         * then read as ISO-8859-1.
         */
        private fun decodeLiteral(seed: Short, half: Int, offset: Byte): String {
            var index = 3 - offset * 3
            val length = half * 2 + 1
            val table = encodedTable
            var value = seed * 2 + 104
            val data = ByteArray(length)
            var i = 0
            if (table == null) {
                value = length + -index
            }
            while (true) {
                index++
                data[i] = value.toByte()
                if (++i == length) {
                    return String(data, Charsets.ISO_8859_1)
                }
                value += -table[index]
            }
        }

        // Decodes an embedded literal into out[0].
        private fun decrypt(shift: Int, codes: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            val cursor = DecodeCursor()
            var table = charTable
            // Each table character is passed as its int code to a static reflected method. When
            // the one-argument lookup yields null, the seven-argument overload supplies the
            // Method, and the returned Char replaces that entry in a new array.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val value = try {
                        val invokeArgs = arrayOf<Any?>(c.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                        if (method == null) {
                            val nameLength = 26 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val offset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 2200
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, offset,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 55233).toChar(),
                                350973864, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *invokeArgs) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a failure in an exception whose cause is the real
                        // error, so the cause is rethrown when there is one.
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                opNext = (opIndex + 51) % 128
                table = mapped
            }
            // The stored key goes through another reflected int method, and every decoded
            // character has this result subtracted from its table entry.
            val keyValue = try {
                val invokeArgs = arrayOf<Any?>(key)
                val cached = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                ((cached ?: MediaBrowserCompat.CoroutineDebuggingKt(View.MeasureSpec.getMode(0) + 40,
                    166 - AndroidCharacter.getMirror('0').code,
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 31112).toChar(), -1142432620, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))) as Method).invoke(null, *invokeArgs) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Walks bytes from the last to the first: character i comes from table[bytes[length -
            // 1 - i] + shift] minus keyValue. A null bytes array throws here because of the !!.
            if (useBytes) {
                opNext = (opIndex + 49) % 128
                cursor.length = bytes!!.size
                val data = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    data[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + shift].code - keyValue).toChar()
                    try {
                        // The loop body never changes cursor.index itself, so progress through the
                        // loop depends on this reflected call, which receives the cursor twice.
                        val invokeArgs = arrayOf<Any?>(cursor, cursor)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val nameLength = 35 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val offset = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1983
                            val mark = (8567 - KeyEvent.keyCodeFromString("")).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, offset, mark, 433909899, false,
                                decodeLiteral(zero.toShort(), zero.toInt(), zero), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *invokeArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(data)
                return
            }
            // Used only when useBytes is false. It reads chars in reverse, taking each char's code
            // minus shift as the table index.
            if (useChars) {
                cursor.length = chars!!.size
                val data = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    opNext = (opIndex + 59) % 128
                    data[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - shift].code - keyValue).toChar()
                    try {
                        val invokeArgs = arrayOf<Any?>(cursor, cursor)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            val nameLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 34
                            val offset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1983
                            val mark = (8567 - Color.argb(0, 0, 0, 0)).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, offset, mark, 433909899, false,
                                decodeLiteral(zero.toShort(), zero.toInt(), zero), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *invokeArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val text = String(data)
                opNext = (opIndex + 3) % 128
                out[0] = text
                return
            }
            // This path runs only when both flags are false and needs a non-null codes array.
            cursor.length = codes!!.size
            val data = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val step = opNext + 115
                opIndex = step % 128
                val next: Int
                if (step % 2 != 0) {
                    data[cursor.index] = (table!![codes[(cursor.length shl 1) + cursor.index] - shift].code - keyValue).toChar()
                    next = cursor.index
                } else {
                    // Reads codes from the end backwards, subtracts shift to index the table and
                    // then moves to the next position.
                    data[cursor.index] = (table!![codes[cursor.length - 1 - cursor.index] - shift].code - keyValue).toChar()
                    next = cursor.index + 1
                }
                cursor.index = next
            }
            out[0] = String(data)
        }
    }
}
