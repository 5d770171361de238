/*
 * Flattens an Accessibility into an Android Parcel and rebuilds it, in the format the Parceler
 * runtime expects. writeToParcel and CREATOR hand off to the companion's write and read, which
 * share an IdentityCollection so that an instance met twice is written once and later referenced
 * only by its id. Fields are reached through InjectionUtil by name, and each name is produced at
 * run time by decodeParcelString, which calls methods found through MethodLoader and keyed by
 * cipherKey. write and read must handle the trait name, the label and the hidden flag in the same
 * order.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CharCipherState
import cipher.MethodLoader
import java.lang.reflect.Method
import kotlin.math.sign
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `Accessibility$$Parcelable` : ParcelWrapper<Accessibility>, Parcelable {
    private var accessibility: Accessibility? = null

    constructor(accessibility: Accessibility?) {
        this.accessibility = accessibility
    }

    override fun getParcel(): Accessibility? {
        return accessibility
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A fresh IdentityCollection for each top-level write means ids are shared only among
     * references inside this one call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(accessibility, parcel, flags, IdentityCollection())
    }

    companion object {
        private val keyBytes = byteArrayOf()
        private const val keySeed = 1
        /**
         * Set by initCipherKey from the companion's init block, which runs before the CREATOR
         * initializer below; it is the second argument of every per-character decode call.
         */
        private var cipherKey = 0

        init {
            initCipherKey()
        }

        @JvmField val CREATOR: Parcelable.Creator<`Accessibility$$Parcelable`> = object : Parcelable.Creator<`Accessibility$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Accessibility$$Parcelable` {
                return `Accessibility$$Parcelable`(read(parcel, IdentityCollection()))
            }
            override fun newArray(size: Int): Array<`Accessibility$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(input: Accessibility?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means this instance has not yet been written in this call; any other value is its
            // earlier id, and writing only that id lets read return the shared instance instead of
            // a copy.
            val hashCode = identityMap.getKey(input)
            if (hashCode != -1) {
                parcel.writeInt(hashCode)
            } else {
                // The id goes out before the fields, matching read, which takes the id first and
                // only then decides whether field data follows.
                parcel.writeInt(identityMap.put(input))
                val traitField = arrayOfNulls<Any>(1)
                // The field name for getField comes back in traitField[0]; the numeric arguments
                // are computed from platform queries at run time and supply the rotation, length,
                // reverse flag and offset.
                decodeParcelString((Process.myPid() shr 22) + 4, charArrayOf(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 18, true, (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 209, traitField)
                // The trait is written by its enum name, or as a null string when unset, so read
                // can restore it with valueOf.
                parcel.writeString((InjectionUtil.getField(Any::class.java, Accessibility::class.java, input, (traitField[0] as String).intern()) as AccessibilityTrait?)?.name)
                val labelField = arrayOfNulls<Any>(1)
                decodeParcelString(5 - MotionEvent.axisFromString(""), charArrayOf(), 17 - TextUtils.indexOf("", '0', 0, 0), true, 206 - TextUtils.lastIndexOf("", '0', 0, 0), labelField)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Accessibility::class.java, input, (labelField[0] as String).intern()) as String?)
                val hiddenField = arrayOfNulls<Any>(1)
                decodeParcelString(5 - SystemClock.elapsedRealtimeNanos().sign, charArrayOf(), 8 - (ViewConfiguration.getDoubleTapTimeout() shr 16), false, SystemClock.uptimeMillis().sign + 204, hiddenField)
                // true is written as 1 and false as 0; read treats only 1 as true.
                parcel.writeInt(if ((InjectionUtil.getField(Any::class.java, Accessibility::class.java, input, (hiddenField[0] as String).intern()) as Boolean)) 1 else 0)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Accessibility? {
            val id = parcel.readInt()
            if (identityMap.containsKey(id)) {
                // A reserved id belongs to an instance whose own read has not finished, so a
                // reference back to it cannot be resolved and reading stops with an exception.
                if (identityMap.isReserved(id)) {
                    val message = arrayOfNulls<Any>(1)
                    decodeParcelString(62 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), 169 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), false, 198 - (ViewConfiguration.getPressedStateDuration() shr 16), message)
                    throw ParcelerRuntimeException((message[0] as String).intern())
                }
            } else {
                // The new instance is registered under a reserved key before its fields are read,
                // and under the parcel's id once it is complete.
                val it = identityMap.reserve()
                val uuid = Accessibility()
                identityMap.put(it, uuid)
                // A null string leaves the trait null; a name matching no AccessibilityTrait
                // constant makes valueOf throw IllegalArgumentException.
                val accessibilityTrait: AccessibilityTrait? = parcel.readString()?.let { AccessibilityTrait.valueOf(it) }
                val traitField = arrayOfNulls<Any>(1)
                decodeParcelString(4 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(), 17 - TextUtils.lastIndexOf("", '0'), true, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 209, traitField)
                InjectionUtil.setField(Accessibility::class.java, uuid, (traitField[0] as String).intern(), accessibilityTrait)
                val labelField = arrayOfNulls<Any>(1)
                decodeParcelString((ViewConfiguration.getScrollBarSize() shr 8) + 6, charArrayOf(), 18 - Color.red(0), true, 207 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), labelField)
                InjectionUtil.setField(Accessibility::class.java, uuid, (labelField[0] as String).intern(), parcel.readString())
                val isHidden = parcel.readInt() == 1
                val hiddenField = arrayOfNulls<Any>(1)
                decodeParcelString(SystemClock.uptimeMillis().sign + 3, charArrayOf(), 9 - Process.getElapsedCpuTime().sign, false, 205 - (ViewConfiguration.getPressedStateDuration() shr 16), hiddenField)
                InjectionUtil.setField(Accessibility::class.java, uuid, (hiddenField[0] as String).intern(), isHidden)
                identityMap.put(id, uuid)
                return uuid
            }
            // Reached only when the id is already known and not reserved, returning the instance
            // an earlier read stored in the same IdentityCollection.
            return identityMap.get<Accessibility>(id)
        }

        /** Decodes an obfuscated string and stores it in out[0]. */
        private fun decodeParcelString(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // state carries the loop index, the current encoded char and the rotation; it is
            // handed twice to the loaded advance method, whose return value is ignored.
            val state = CharCipherState()
            var chars = CharArray(length)
            state.index = 0
            // The body never increments state.index itself, so the loop ends only once the advance
            // method invoked below moves it forward.
            while (state.index < length) {
                state.current = encoded[state.index]
                // Each encoded char is shifted by offset, then replaced by what the loaded decode
                // method returns for that code and cipherKey.
                chars[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val c = chars[index]
                val decoded = try {
                    // The cache is checked by id first, and the method is loaded only on a miss,
                    // with a name built by buildParcelKeyString.
                    var decodeMethod = MethodLoader.findCached(492690937)
                    if (decodeMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val seed = (keySeed - 1).toByte()
                        val next = seed
                        decodeMethod = MethodLoader.load(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 67,
                            1149 - ImageFormat.getBitsPerPixel(0),
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 41096).toChar(),
                            -107704919,
                            false,
                            buildParcelKeyString(seed.toInt(), next.toShort(), next),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (decodeMethod as Method).invoke(null, c.code, cipherKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors thrown by the called method, so the cause is
                    // rethrown to surface the original error; a Throwable without a cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    var advanceMethod = MethodLoader.findCached(491453738)
                    if (advanceMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val seed = keySeed.toByte()
                        val next = (seed - 1).toByte()
                        advanceMethod = MethodLoader.load(
                            32 - packedPosition.sign,
                            2064 - KeyEvent.keyCodeFromString(""),
                            (20751 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            -108810886,
                            false,
                            buildParcelKeyString(seed.toInt(), next.toShort(), next),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // rotate the decoded characters left by the given amount
            if (rotation > 0) {
                // Example with length 5 and rotation 2: copy is abcde, its first 2 chars move to
                // the end and the other 3 to the front, giving cdeab. A rotation larger than
                // length makes arraycopy throw.
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so cdeab from the rotation example would end as baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var advanceMethod = MethodLoader.findCached(491453738)
                        if (advanceMethod == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val seed = keySeed.toByte()
                            val next = (seed - 1).toByte()
                            advanceMethod = MethodLoader.load(
                                32 - ExpandableListView.getPackedPositionChild(0L),
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2064,
                                (20751 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                -108810886,
                                false,
                                buildParcelKeyString(seed.toInt(), next.toShort(), next),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The caller reads the result from out[0], casts it to String and interns it.
            out[0] = String(chars)
        }

        /** Builds the name of a reflectively loaded method from [keyBytes]. */
        private fun buildParcelKeyString(base: Int, length: Short, start: Byte): String {
            // With length 0, as in every call here, last is 0, so the loop stores a single byte
            // and returns before keyBytes is indexed.
            val last = length * 4
            // The first byte is base*2+112, so base 0 gives 112 and base 1 gives 114; later bytes
            // add keyBytes entries to the running value.
            var value = base * 2 + 112
            val bytes = keyBytes
            // position is incremented before each read, so the first keyBytes entry used is at 4 -
            // start*3.
            var position = 3 - start * 3
            val result = ByteArray(last + 1)
            var i = 0
            while (true) {
                result[i] = value.toByte()
                position++
                if (i == last) {
                    // ISO_8859_1 maps each byte to one char, so the name has exactly last + 1
                    // chars.
                    return String(result, Charsets.ISO_8859_1)
                }
                i++
                value = bytes[position] + value
            }
        }

        private fun initCipherKey() {
            cipherKey = 1474948391
        }
    }
}
