/*
 * Wraps an OtpContactPoint so it can travel through an Android Parcel, reading and setting its
 * Long and String fields by reflection through Parceler's InjectionUtil. The field names and one
 * error message are produced at run time by decode, which depends on decryptionKey being set when
 * the companion is initialised. write and read share an IdentityCollection, so an instance met
 * twice in one parcel is written once and afterwards sent only as its identity id. The parcel
 * layout is an identity int, a presence int, an optional long and a string, and read must consume
 * them in exactly that order.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the point to be written, or the one rebuilt by CREATOR, and may be null.
 */
class `OtpContactPoint$$Parcelable`(
    private val otpContactPoint: OtpContactPoint?
) : Parcelable, ParcelWrapper<Any?> {

    /**
     * Returns the same wrapped instance as getPoint, as ParcelWrapper requires.
     */
    override fun getParcel(): Any? {
        return getPoint()
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A fresh IdentityCollection per call keeps identity ids local to this one top-level
        // write.
        write(otpContactPoint, out, flags, IdentityCollection())
    }

    fun getPoint(): OtpContactPoint? {
        return otpContactPoint
    }

    companion object Statics {
        /**
         * Stays zero until initKey runs from the init block below, and decode mixes it into every
         * value it produces.
         */
        private var decryptionKey: Long = 0L

        // Encoded bytes from which reflective method names are built
        private val nameData = byteArrayOf()

        init {
            initKey()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`OtpContactPoint$$Parcelable`> =
            object : Parcelable.Creator<`OtpContactPoint$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `OtpContactPoint$$Parcelable` {
                    return readFromParcel(parcel)
                }

                // Each read starts its own IdentityCollection, matching writeToParcel.
                fun readFromParcel(parcel: Parcel): `OtpContactPoint$$Parcelable` {
                    return `OtpContactPoint$$Parcelable`(
                        read(
                            parcel,
                            IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`OtpContactPoint$$Parcelable`?> {
                    return newPointArray(size)
                }

                // Returns an array whose slots are all null.
                fun newPointArray(size: Int): Array<`OtpContactPoint$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(
            contactPoint: OtpContactPoint?,
            out: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            // getKey gives -1 for an instance not yet written; otherwise only its earlier id is
            // written and the fields are skipped.
            val identity = identityCollection.getKey(contactPoint)
            if (identity != -1) {
                out.writeInt(identity)
                return
            }
            // put assigns a new id, written before the fields so read can register the instance
            // under it.
            out.writeInt(identityCollection.put(contactPoint))
            // complexToFraction of a zero value returns 0, so the sign term is 0 and fieldKey is
            // 9491, the same key read uses for the field it sets from a Long.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val fieldKey = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 9491
            val fieldName = arrayOfNulls<Any>(1)
            decode(fieldKey, charArrayOf(), fieldName)
            // A null field writes marker -1 and no long, and read then leaves the field null.
            if (InjectionUtil.getField(Any::class.java,
                    OtpContactPoint::class.java,
                    contactPoint,
                    (fieldName[0] as String).intern()
                ) == null
            ) {
                out.writeInt(-1)
            } else {
                out.writeInt(1)
                // Any jump tap timeout below 65536 shifts to 0, giving 9491 again, so the value
                // written comes from the field just checked for null.
                val valueKey = (ViewConfiguration.getJumpTapTimeout() shr 16) + 9491
                val valueName = arrayOfNulls<Any>(1)
                decode(valueKey, charArrayOf(), valueName)
                out.writeLong(
                    InjectionUtil.getField(Any::class.java,
                        OtpContactPoint::class.java,
                        contactPoint,
                        (valueName[0] as String).intern()
                    ) as Long
                )
            }
            // A positive timeout gives textKey 26591, the key read computes for the string field.
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val textKey = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 26590
            val textName = arrayOfNulls<Any>(1)
            decode(textKey, charArrayOf(), textName)
            // Parcel.writeString accepts null, so the string needs no presence marker.
            out.writeString(
                InjectionUtil.getField(Any::class.java,
                    OtpContactPoint::class.java,
                    contactPoint,
                    (textName[0] as String).intern()
                ) as String?
            )
        }

        @JvmStatic
        fun read(
            input: Parcel,
            identityCollection: IdentityCollection
        ): OtpContactPoint? {
            // The first int is the identity id that write emitted.
            val id = input.readInt()
            if (identityCollection.containsKey(id)) {
                // isReserved covers an id handed out by reserve that has no instance yet; that
                // case throws instead of returning anything.
                if (identityCollection.isReserved(id)) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // elapsedRealtime is positive once the device has booted, so messageKey is
                    // 5419.
                    val messageKey =
                        5420 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val message = arrayOfNulls<Any>(1)
                    decode(messageKey, charArrayOf(), message)
                    throw ParcelerRuntimeException((message[0] as String).intern())
                }
                // An id seen before returns the instance already built, so shared references stay
                // shared.
                return identityCollection.get(id) as OtpContactPoint?
            }
            // The new instance is registered under the reserved slot before its fields are read,
            // and under the incoming id only at the end.
            val mark = identityCollection.reserve()
            val contactPoint = OtpContactPoint()
            identityCollection.put(mark, contactPoint)
            var contactId: Long? = null
            // write emits 1 or -1 here, and only a non-negative marker is followed by a long.
            if (input.readInt() >= 0) {
                contactId = input.readLong()
            }
            // getOffsetAfter on an empty string at offset 0 returns 0, so idKey is 9491, matching
            // write.
            val idKey = TextUtils.getOffsetAfter("", 0) + 9491
            val idName = arrayOfNulls<Any>(1)
            decode(idKey, charArrayOf(), idName)
            InjectionUtil.setField(OtpContactPoint::class.java, contactPoint, (idName[0] as String).intern(), contactId)
            // Thread priorities run from -20 to 19, so adding 20 and shifting by 6 gives 0 and
            // textKey is 26591, matching write.
            val textKey = 26591 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val textName = arrayOfNulls<Any>(1)
            decode(textKey, charArrayOf(), textName)
            // The string is read last, mirroring its place in write.
            InjectionUtil.setField(OtpContactPoint::class.java, contactPoint, (textName[0] as String).intern(), input.readString())

            identityCollection.put(id, contactPoint)
            return contactPoint
        }

        private fun initKey() {
            // Runs from the companion init block, which completes before CREATOR, write or read
            // can be used.
            decryptionKey = 7086152531485366528L
        }

        // Decodes data through reflective helpers and stores the text in result[0]
        private fun decode(key: Int, data: CharArray, result: Array<Any?>) {
            // A fresh state object per call carries the key into both reflective helpers, and the
            // loops read their position from it.
            val state = RemoteActionCompatParcelizer()
            state.ArtificialStackFrames = key
            val length = data.size
            val values = LongArray(length)
            state.a = 0
            // The first pass turns each char into a long; the loop has no explicit increment, and
            // its position is read back from state after the helper calls.
            while (state.a < data.size) {
                val index = state.a
                val ch = data[state.a]
                val value = try {
                    // The method is first requested by an integer id; only when that returns null
                    // is the longer call made to obtain it, and the result is invoked statically
                    // with the char code and state.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            -16777179 - Color.rgb(0, 0, 0),
                            View.combineMeasuredStates(0, 0) + 283,
                            Drawable.resolveOpacity(0, 0).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, ch.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                // The stored key is combined with a fixed constant before the xor, so a change to
                // initKey changes every decoded char.
                values[index] = value xor (decryptionKey xor 0x63ac783c8156cb00L)
                try {
                    // A second helper taking only state runs after each value in this pass.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            21 - Color.red(0),
                            660 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 23601).toChar(),
                            -930504990,
                            false,
                            buildName(zero, zero, zero),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.a = 0
            while (state.a < data.size) {
                // The second pass keeps the low 16 bits of each long as one char, again calling
                // the state-only helper after each.
                chars[state.a] = values[state.a].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 21,
                            AndroidCharacter.getMirror('0').code + 612,
                            (23600 - MotionEvent.axisFromString("")).toChar(),
                            -930504990,
                            false,
                            buildName(zero, zero, zero),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers read the text from result[0] and intern it before use.
            result[0] = String(chars)
        }

        /**
         * Builds lengthPart*4+1 bytes: the first is seedPart*2+100, and each later one subtracts
         * the next nameData byte, reading from offset 4 - indexPart*4 onward; for lengthPart 1 the
         * result has 5 chars.
         */
        private fun buildName(lengthPart: Byte, seedPart: Byte, indexPart: Byte): String {
            val source = nameData
            var index = 3 - indexPart * 4
            val last = lengthPart * 4
            var value = seedPart * 2 + 100
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The arithmetic is done in Int, and only the low 8 bits survive the toByte
                // conversion on the next pass.
                value = -source[index] + value
            }
        }
    }
}
