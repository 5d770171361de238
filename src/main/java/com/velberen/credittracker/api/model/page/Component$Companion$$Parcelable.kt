/*
 * Lets a Component.Companion cross an Android Parcel through the org.parceler ParcelWrapper
 * contract. The companion contributes no field data: write stores only an identity key from an
 * IdentityCollection. read maps that key back to an instance it has already seen, or builds one
 * through InjectionUtil's no-argument constructor call and registers it. CREATOR rebuilds the
 * wrapper by calling read with a fresh IdentityCollection, and most methods also advance the
 * shared guardFlagA/guardFlagB counters, which never reach the parcel.
 */
package com.velberen.credittracker.api.model.page

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parcelable wrapper that Parceler uses for Component.Companion
class `Component$Companion$$Parcelable`(private val companion: Component.Companion) : Parcelable,
    ParcelWrapper<Any> {

    /**
     * Each call starts a fresh IdentityCollection, so the companion always receives a new key here
     * and that single int is all this wrapper writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val i1 = 2 % 2
        write(companion, parcel, flags, IdentityCollection())
        val i2 = guardFlagB + 31
        guardFlagA = i2 % 128
        if (i2 % 2 != 0) {
            val i3 = 1 / 0
        }
    }

    /**
     * Returns 0 because the parcel holds only an int and no file descriptors.
     */
    override fun describeContents(): Int {
        val i = 2 % 2
        val i1 = guardFlagA + 113
        guardFlagB = i1 % 128
        val i2 = i1 % 2
        return 0
    }

    /**
     * Returns the same companion instance that was passed to the constructor.
     */
    fun getParcelCompanion(): Component.Companion {
        val i = 2 % 2
        val i1 = guardFlagA + 51
        guardFlagB = i1 % 128
        val i2 = i1 % 2
        val parcelCompanion = this.companion
        if (i2 == 0) {
            val i3 = 60 / 0
        }
        return parcelCompanion
    }

    /**
     * Delegates to getParcelCompanion, so both accessors return the same instance.
     */
    override fun getParcel(): Any {
        val i = 2 % 2
        val i1 = guardFlagA + 97
        guardFlagB = i1 % 128
        val i2 = i1 % 2
        val parcelCompanion = getParcelCompanion()
        val i3 = guardFlagA + 77
        guardFlagB = i3 % 128
        val i4 = i3 % 2
        return parcelCompanion
    }

    companion object {
        /**
         * Assigned by initCipherKey from the first init block and read only by decodeChars, which
         * XORs it into every value it produces.
         */
        private var cipherKey: Long = 0L
        private val byteTable = byteArrayOf()
        private const val BYTE_SEED = 7

        // Counters updated by the obfuscated control flow
        private var callCounter = 0
        private var callIndex = 1
        /**
         * Each step sets one flag from the other plus a constant, reduced mod 128, so starting
         * from 0 and 1 both stay within 0..127.
         */
        private var guardFlagA = 0
        private var guardFlagB = 1

        /**
         * Companion initialisers run in declaration order, so cipherKey is set before CREATOR
         * exists and before decodeChars can run.
         */
        init {
            initCipherKey()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`Component$Companion$$Parcelable`> =
            object : Parcelable.Creator<`Component$Companion$$Parcelable`> {
                // These two counters belong only to this Creator object and are separate from
                // guardFlagA/guardFlagB.
                private var createFromParcelGuardB = 1

                private var createFromParcelGuardA = 0

                override fun createFromParcel(parcel: Parcel): `Component$Companion$$Parcelable` {
                    val i: Int = 2 % 2
                    // The bit steps reduce to a1 + 5: with a1 = 0, i1 = 0 and i2 = 5, so i3 = 0 +
                    // 5 and createFromParcelGuardB becomes 5.
                    val a1: Int = createFromParcelGuardA
                    val i1: Int = a1 and 5
                    val i2: Int = (a1 xor 5) or i1
                    val i3: Int = (i1 and i2) + (i2 or i1)
                    createFromParcelGuardB = i3 % 128
                    val i4: Int = i3 % 2
                    val createFromParcelInner: `Component$Companion$$Parcelable` =
                        this.createFromParcelInner(parcel)
                    if (i4 == 0) {
                        val i5 = 84 / 0
                    }
                    return createFromParcelInner
                }

                override fun newArray(size: Int): Array<`Component$Companion$$Parcelable`?> {
                    val i: Int = 2 % 2
                    // The steps reduce to i2 + 3: with i2 = 1, i3 = 6 and i4 = -2, so i5 = 4 and
                    // createFromParcelGuardA becomes 4.
                    val i2: Int = createFromParcelGuardB
                    val i3: Int = ((i2 xor 3) or (i2 and 3)) shl 1
                    val i4: Int = -((i2.inv() and 3) or (i2 and 3.inv()))
                    val i5: Int = (i3 and i4) + (i4 or i3)
                    createFromParcelGuardA = i5 % 128
                    val i6: Int = i5 % 2
                    val newArrayInner: Array<`Component$Companion$$Parcelable`?> =
                        this.newArrayInner(size)
                    if (i6 != 0) {
                        val i7 = 44 / 0
                    }
                    return newArrayInner
                }

                fun createFromParcelInner(parcel: Parcel): `Component$Companion$$Parcelable` {
                    val i: Int = 2 % 2
                    // Reads the companion with a new IdentityCollection, so keys from other reads
                    // on the same parcel are never reused here.
                    val parcelable = `Component$Companion$$Parcelable`(
                        this@Companion.read(
                            parcel,
                            IdentityCollection()
                        )
                    )
                    val i1: Int = createFromParcelGuardB
                    val i2: Int = i1 and 3
                    val i3: Int = ((i1 xor 3) or i2) shl 1
                    val i4: Int = -((i1 or 3) and i2.inv())
                    val i5: Int = (i3 and i4) + (i4 or i3)
                    createFromParcelGuardA = i5 % 128
                    val i6: Int = i5 % 2
                    return parcelable
                }

                fun newArrayInner(size: Int): Array<`Component$Companion$$Parcelable`?> {
                    val i: Int = 2 % 2
                    val a1: Int = createFromParcelGuardA
                    // i2 reduces to a1 + 105 and i5 to i3 + 33: from a1 = 0,
                    // createFromParcelGuardB becomes 105 and createFromParcelGuardA becomes 138 %
                    // 128 = 10.
                    val i2: Int =
                        (((a1 xor 0x69) or (a1 and 0x69)) shl 1) - ((a1.inv() and 0x69) or (a1 and 0x69.inv()))
                    val i3: Int = i2 % 128
                    createFromParcelGuardB = i3
                    val i4: Int = i2 % 2
                    // Slots start null and are filled by the caller; a negative size makes
                    // arrayOfNulls throw.
                    val arrayOfNulls: Array<`Component$Companion$$Parcelable`?> =
                        arrayOfNulls<`Component$Companion$$Parcelable`>(size)
                    val i5: Int = (i3 xor 0x22) + ((i3 and 0x22) shl 1) - 1
                    createFromParcelGuardA = i5 % 128
                    val i6: Int = i5 % 2
                    return arrayOfNulls
                }
            }

        init {
            // Runs after CREATOR is built; with guardFlagA still 0 it sets guardFlagB to 71.
            val i: Int = guardFlagA + 71
            guardFlagB = (i % 128)
            val i1: Int = i % 2
        }

        @JvmStatic
        fun write(companion: Component.Companion, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val i: Int = 2 % 2
            val i2: Int = guardFlagA + 101
            guardFlagB = (i2 % 128)
            val i3: Int = i2 % 2
            // A key other than -1 means this instance was already written with this collection, so
            // only that same key is written again and read can hand back the same object.
            val iDintValue: Int = identityCollection.getKey(companion)
            if (iDintValue != -1) {
                val i4: Int = guardFlagB + 39
                guardFlagA = (i4 % 128)
                val i5: Int = i4 % 2
                parcel.writeInt(iDintValue)
                return
            }

            // put registers the companion and returns its new key, and that key is the only value
            // written for a first occurrence.
            parcel.writeInt(identityCollection.put(companion))
            val i6: Int = guardFlagB + 43
            guardFlagA = (i6 % 128)
            if (i6 % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string through reflectively resolved helper methods
        private fun decodeChars(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // Runs two passes over encoded: the first maps each char to a long through a reflected
            // call and masks it, and the second narrows each long to a char. Both loops compare a
            // field of the parcelizer with encoded.size and never advance it themselves, so
            // progress depends on the reflected calls that receive the parcelizer.
            val i1 = 2 % 2
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = seed
            val length = encoded.size
            val values = LongArray(length)
            parcelizer.a = 0
            val i2 = callCounter + 13
            callIndex = i2 % 128
            val i3 = i2 % 2
            while (parcelizer.a < encoded.size) {
                val i4 = callCounter + 57
                callIndex = i4 % 128
                val i5 = i4 % 2
                val index = parcelizer.a
                val c = encoded[parcelizer.a]
                val longValue: Long = try {
                    // The Method is looked up by number first and only built from the listed
                    // arguments when that lookup returns null; it is then invoked with a null
                    // receiver, as a static method.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        val i6 = 37 - (ViewConfiguration.getTouchSlop() shr 8)
                        val i7 = Gravity.getAbsoluteGravity(0, 0) + 283
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            i6,
                            i7,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, parcelizer, parcelizer) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps the callee's exception in InvocationTargetException,
                    // so rethrowing the cause surfaces the original failure.
                    throw e.cause ?: e
                }
                // The mask is cipherKey XORed with a fixed constant, applied the same way to every
                // position.
                values[index] = longValue xor (cipherKey xor 0x63ac783c8156cb00L)
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val i6 = ExpandableListView.getPackedPositionGroup(0L) + 21
                        val i7 = 659 - TextUtils.indexOf("", '0', 0)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val c1 = (23602 - (if (currentThreadTimeMillis < -1L) -1
                        else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            i6,
                            i7,
                            c1,
                            -930504990,
                            false,
                            decodeBytes(b, b1, (b1 - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcelizer, parcelizer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val decoded = CharArray(length)
            parcelizer.a = 0
            while (parcelizer.a < encoded.size) {
                // toInt() then toChar() keeps only the low 16 bits of each long.
                decoded[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val i4 = (ViewConfiguration.getScrollBarSize() shr 8) + 21
                        val i5 = 660 - TextUtils.getOffsetBefore("", 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val c = (23601 - (if (packedPositionForGroup < 0L) -1
                        else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            i4,
                            i5,
                            c,
                            -930504990,
                            false,
                            decodeBytes(b, b1, (b1 - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcelizer, parcelizer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i4 = callIndex + 95
                callCounter = i4 % 128
                val i5 = i4 % 2
            }
            // The result goes back through out[0] because the function returns Unit.
            out[0] = String(decoded)
        }

        @JvmStatic
        fun read(parcel: Parcel?, collection: IdentityCollection): Component.Companion {
            val i = 2 % 2
            // The parcel parameter is nullable, but a null parcel fails at !! with
            // NullPointerException.
            val readInt = parcel!!.readInt()
            if (collection.containsKey(readInt)) {
                // A key that is only reserved has no finished instance yet, so instead of
                // returning it read throws ParcelerRuntimeException with text produced by
                // decodeChars.
                if (!collection.isReserved(readInt)) {
                    val i1 = guardFlagA + 67
                    guardFlagB = i1 % 128
                    val i2 = i1 % 2
                    val companion = collection.get(readInt) as Component.Companion
                    val i3 = guardFlagA + 49
                    guardFlagB = i3 % 128
                    val i4 = i3 % 2
                    return companion
                }
                val complexToFloat = TypedValue.complexToFloat(0)
                val i1 = 19417 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val cs = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                decodeChars(i1, cs, os)
                val s = (os[0] as String).intern()
                throw ParcelerRuntimeException(s)
            }
            // An unseen key gets a reserved id, a new companion from the no-argument constructor,
            // and entries under both ids. If a parcel carries key 3 twice, the first read builds
            // and stores the instance and the second returns that same object.
            val reservedId = collection.reserve()
            val instantiateCompanion: Component.Companion =
                InjectionUtil.callConstructor(
                    Component.Companion::class.java,
                    arrayOf<Class<*>>(),
                    arrayOf<Any>()
                )
            collection.put(reservedId, instantiateCompanion)
            collection.put(readInt, instantiateCompanion)
            return instantiateCompanion
        }

        /**
         * Called from the first init block, so cipherKey is set before decodeChars reads it.
         */
        @JvmStatic
        internal fun initCipherKey() {
            cipherKey = 8324171702934836573L
        }

        private fun decodeBytes(
            lengthSeed: Byte,
            startSeed: Byte,
            indexSeed: Byte,
        ): String {
            // Output length is 1 - 2 * lengthSeed. Both call sites pass 0, so length is 1 and the
            // loop returns after its first byte without indexing table.
            val length = 1 - lengthSeed * 2
            val table: ByteArray? = byteTable
            var index = indexSeed + 4
            var value = startSeed * 2 + 100
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                value = length + value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // The hibyte-0 String constructor maps each byte to one char in the range
                    // 0..255.
                    return java.lang.String(bytes, 0).toString()
                }
                value += table!![index]
                position = next
            }
        }
    }
}
