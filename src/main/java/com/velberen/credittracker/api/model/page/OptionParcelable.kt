/*
 * Wraps an Option so it can travel through an Android Parcel. writeToParcel and CREATOR hand off
 * to the static write and read, which share an IdentityCollection so an Option met twice in one
 * pass is written once and later referenced by its integer handle. write emits the handle and then
 * three strings taken reflectively from the Option through InjectionUtil. read consumes them in
 * the same order and sets the same fields. The field names and the exception message are built at
 * runtime by decryptStrings from encodedChars and a per-call byte mask.
 */
package com.velberen.credittracker.api.model.page

import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * The wrapped Option may be null; getParcel returns it as it was wrapped or read.
 */
class `Option$$Parcelable`(private var option: Option?) : Parcelable, ParcelWrapper<Option> {

    override fun getParcel(): Option? {
        return option
    }

    /**
     * Each top-level write starts a fresh IdentityCollection, so handles are numbered anew per
     * parcel; createFromParcel does the same on the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(option, dest, flags, IdentityCollection())
    }

    /**
     * Returns 0 because only ints and strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Option$$Parcelable`> = object : Parcelable.Creator<`Option$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `Option$$Parcelable` {
                return `Option$$Parcelable`(read(parcel, IdentityCollection()))
            }

            // Every slot of the returned array starts out null.
            override fun newArray(size: Int): Array<`Option$$Parcelable`?> {
                return arrayOfNulls<`Option$$Parcelable`>(size)
            }
        }

        /**
         * decodeLiteral adds bytes from this table to its running value, one byte for each output
         * character after the first.
         */
        private val lookupBytes: ByteArray = byteArrayOf()

        /**
         * Source characters for decryptStrings. They are set once by the companion init, and each
         * call maps a fresh copy without storing the mapped result back.
         */
        private var encodedChars: CharArray? = null

        // Builds a short string from the lookup table; used as a lookup key for the decoder methods.
        private fun decodeLiteral(constantA: Short, constantB: Byte, constantC: Short): String {
            // out holds constantB*3+1 bytes. The first byte is 106 - constantC, and each later
            // byte adds the next table byte, starting at index constantA+5, to the previous value.
            var index = constantA + 4
            val bytes = lookupBytes
            var value = 106 - constantC
            val last = constantB * 3
            val out = ByteArray(last + 1)
            var position = -1
            if (bytes == null) {
                position = -1
                value = index + last
            }
            while (true) {
                position++
                index++
                out[position] = value.toByte()
                if (position == last) break
                value = bytes[index] + value
            }
            // ISO_8859_1 maps each byte to the char with the same code in 0..255, so negative
            // bytes become 128..255.
            return String(out, Charsets.ISO_8859_1)
        }

        @JvmStatic
        fun write(option: Option?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an Option not yet written in this pass. Otherwise only its
            // handle is written, and read resolves that handle back to the same instance.
            val handle: Int = identityMap.getKey(option)
            if (handle != -1) {
                parcel.writeInt(handle)
            } else {
                // A new handle comes first, then the three strings in a fixed order that read must
                // consume identically. Each mask here matches the one read uses at the same
                // position, so each string returns to the field it came from.
                parcel.writeInt(identityMap.put(option))
                val firstName = arrayOfNulls<Any>(1)
                decryptStrings(byteArrayOf(), true, intArrayOf(), firstName)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Option::class.java, option, (firstName[0] as String).intern()) as String?)
                val secondName = arrayOfNulls<Any>(1)
                decryptStrings(byteArrayOf(0, 1, 0, 0, 0, 0, 0, 1), true, intArrayOf(), secondName)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Option::class.java, option, (secondName[0] as String).intern()) as String?)
                val thirdName = arrayOfNulls<Any>(1)
                decryptStrings(byteArrayOf(0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 1, 1), true, intArrayOf(), thirdName)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Option::class.java, option, (thirdName[0] as String).intern()) as String?)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Option? {
            val handle: Int = parcel.readInt()
            // A handle that is already known refers to an Option seen earlier in this parcel.
            if (identityMap.containsKey(handle)) {
                // A handle that is known but still reserved makes read throw a
                // ParcelerRuntimeException, with its message built by decryptStrings.
                if (identityMap.isReserved(handle)) {
                    val message = arrayOfNulls<Any>(1)
                    decryptStrings(null, true, intArrayOf(), message)
                    throw ParcelerRuntimeException((message[0] as String).intern())
                }
                return identityMap.get<Option>(handle)
            }

            // The empty Option is stored under a reserved slot before any field is read. At the
            // end it is also stored under the handle read from the parcel.
            val some: Int = identityMap.reserve()
            // Every constructor parameter defaults to null, so this compiles. The fields are then
            // filled reflectively by name rather than through the constructor.
            val `object` = Option()
            identityMap.put(some, `object`)
            val firstName = arrayOfNulls<Any>(1)
            decryptStrings(byteArrayOf(), true, intArrayOf(), firstName)
            InjectionUtil.setField(Option::class.java, `object`, (firstName[0] as String).intern(), parcel.readString())
            val secondName = arrayOfNulls<Any>(1)
            decryptStrings(byteArrayOf(0, 1, 0, 0, 0, 0, 0, 1), true, intArrayOf(), secondName)
            InjectionUtil.setField(Option::class.java, `object`, (secondName[0] as String).intern(), parcel.readString())
            val thirdName = arrayOfNulls<Any>(1)
            decryptStrings(byteArrayOf(0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 1, 1), true, intArrayOf(), thirdName)
            InjectionUtil.setField(Option::class.java, `object`, (thirdName[0] as String).intern(), parcel.readString())
            // Later references to this handle in the same parcel return this instance.
            identityMap.put(handle, `object`)
            return `object`
        }

        // Decodes an obfuscated string from the encoded character table into array[0].
        private fun decryptStrings(arr: ByteArray?, shouldReverse: Boolean, mods: IntArray, array: Array<Any?>) {
            // Its ArtificialStackFrames field serves as the loop index. The loop body at 184 never
            // increments it, so that loop only ends if the reflected call made after each
            // character changes it.
            val verbitNot: IconCompatParcelizer = IconCompatParcelizer()
            // mods supplies offset, count, shift and rotation in that order.
            val offset = mods[0]
            val count = mods[1]
            val shift = mods[2]
            val rotation = mods[3]

            // Each source char first goes through a reflected one-int method, and the results
            // replace the source for this call only.
            var source = encodedChars
            if (source != null) {
                val length = source.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = source[i]
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // The keyed lookup is tried first, and only a null result leads to the
                        // longer call.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            // Each sign test yields -1, 0 or 1, which is added to a fixed base.
                            // For example, a positive elapsedRealtimeNanos gives 41 - 1 = 40.
                            val first = 41 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val second = 118 - KeyEvent.normalizeMetaState(0)
                            val minVolume = AudioTrack.getMinVolume()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 31112).toChar(),
                                    -1142533773, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        mapped[i] = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors from the invoked method in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // error.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }

            var codes = CharArray(count)
            // Copies count chars starting at offset and throws if offset + count exceeds the
            // source length.
            System.arraycopy(source, offset, codes, 0, count)

            // arr masks each char and needs at least count entries. A 1 selects one reflected
            // two-int method and any other value selects the other. Both receive the current char
            // and the previous output char, so each result depends on the one before it.
            if (arr != null) {
                val newCodes = CharArray(count)
                verbitNot.ArtificialStackFrames = 0
                var manglePrev: Char = '\u0000'

                while (verbitNot.ArtificialStackFrames < count) {
                    val index = verbitNot.ArtificialStackFrames
                    val current = codes[verbitNot.ArtificialStackFrames]
                    if (arr[verbitNot.ArtificialStackFrames] == 1.toByte()) {
                        try {
                            val args = arrayOf<Any?>(current.code, manglePrev.code)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val first = TextUtils.indexOf("", '0', 0, 0) + 37
                                val second = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 532
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val key = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key, 1183427351, false,
                                        decodeLiteral(b.toShort(), b1, b1.toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            newCodes[index] = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            val args = arrayOf<Any?>(current.code, manglePrev.code)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val first = 24 - (Process.myPid() shr 22)
                                val second = View.MeasureSpec.getMode(0) + 345
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val key = (3706 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, key, -602303692, false,
                                        decodeLiteral(b.toShort(), b1, (b1 + 1).toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            newCodes[index] = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // This output char feeds the next step as the previous value.
                    manglePrev = newCodes[verbitNot.ArtificialStackFrames]
                    try {
                        val args = arrayOf<Any?>(verbitNot, verbitNot)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(29 - TextUtils.indexOf("", '0'),
                                    253 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(), 783396860, false,
                                    "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The masked result replaces codes for the rotation, reversal and shift below.
                codes = newCodes
            }

            // Rotates left by rotation, which must not exceed count. For example, count 5 and
            // rotation 2 turn abcde into cdeab: split is 3, a and b move to the end, and c, d, e
            // move to the front.
            if (rotation > 0) {
                val newCodes = CharArray(count)
                System.arraycopy(codes, 0, newCodes, 0, count)
                val split = count - rotation
                System.arraycopy(newCodes, 0, codes, split, rotation)
                System.arraycopy(newCodes, rotation, codes, 0, split)
            }
            // Every call in this class passes true, so the chars always end up reversed.
            if (shouldReverse) {
                val newCodes = CharArray(count)
                verbitNot.ArtificialStackFrames = 0
                while (verbitNot.ArtificialStackFrames < count) {
                    newCodes[verbitNot.ArtificialStackFrames] = codes[count - verbitNot.ArtificialStackFrames - 1]
                    verbitNot.ArtificialStackFrames = verbitNot.ArtificialStackFrames + 1
                }
                codes = newCodes
            }
            // Subtracts shift from every char. Char minus Int wraps within 16 bits.
            if (shift > 0) {
                verbitNot.ArtificialStackFrames = 0
                while (verbitNot.ArtificialStackFrames < count) {
                    codes[verbitNot.ArtificialStackFrames] = codes[verbitNot.ArtificialStackFrames] - mods[2]
                    verbitNot.ArtificialStackFrames++
                }
            }

            // The function returns nothing, so the result goes into array[0]. Callers cast it to
            // String and intern it.
            array[0] = String(codes)
        }

        private fun initEncodedChars() {
            encodedChars = charArrayOf()
        }

        /**
         * Runs when the companion is first initialised, before write or read can touch
         * encodedChars.
         */
        init {
            initEncodedChars()
        }
    }
}
