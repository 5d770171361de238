package com.velberen.android.identity.govid.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Government ID error states.
 *
 * @property isBlocking whether the error is blocking
 */
sealed class GovIdError(val isBlocking: Boolean) {

    /**
     * Error screens that take the whole display. They are Parcelable so they can be passed in a
     * Bundle or Intent and survive process recreation.
     */
    sealed class Fullscreen(isBlocking: Boolean) : GovIdError(isBlocking), Parcelable {

        /**
         * A singleton with no state, so the parcel only needs to carry a placeholder before it
         * hands back this same instance.
         */
        object ExpiredPolicyProcessId : Fullscreen(true) {

            // Parity counters; some of their values make the calls below throw
            private var counter = 0
            private var seed = 1

            @JvmField
            val CREATOR: Parcelable.Creator<ExpiredPolicyProcessId>

            /**
             * With counter at 0, the expression below is 0 + 30 - 1 = 29, so seed starts at 29.
             */
            init {
                val creator = Creator()
                val i = counter
                val i1 = (i and 0x1e) + (i or 0x1e) - 1
                seed = i1 % 128
                val i2 = i1 % 2
                CREATOR = creator
                if (i2 == 0) {
                    val i3 = 37 / 0
                }
            }

            /**
             * Reads and allocates ExpiredPolicyProcessId for the Parcelable machinery. Every call
             * goes through dispatch with fixed selector constants.
             */
            class Creator : Parcelable.Creator<ExpiredPolicyProcessId> {

                override fun newArray(size: Int): Array<ExpiredPolicyProcessId?> {
                    // These constants make dispatch pick the array path. The size is passed as the
                    // third selector argument.
                    return dispatch(arrayOf(this, size), 1118367056, -1118367056, size) as Array<ExpiredPolicyProcessId?>
                }

                override fun createFromParcel(parcel: Parcel): ExpiredPolicyProcessId {
                    // System.identityHashCode is only the third selector argument. Routing depends
                    // on the result of the combined expression.
                    return dispatch(arrayOf(this, parcel), 154908504, -154908503, System.identityHashCode(this)) as ExpiredPolicyProcessId
                }

                companion object {

                    private var seed = 1
                    private var counter = 0

                    // Picks the implementation from the value computed out of the selector arguments
                    @JvmStatic
                    fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
                        // Each integer constant used at a call site must keep producing the same
                        // result here. Changing one constant reroutes that call to a different
                        // implementation.
                        val i3 = i.inv()
                        val i4 = i * 303 + i1 * -301 + ((i2.inv() or i3 or i1).inv() or (i or i1 or i2).inv()) * -302 +
                                (i3 or i1 or i2).inv() * -604 + ((i or i1.inv()).inv() or (i1 or i2).inv()) * 302
                        return when (i4) {
                            1 -> createFromParcelImpl(os)
                            2 -> allocateArray(os)
                            3 -> readInstance(os)
                            else -> newArrayImpl(os)
                        }
                    }

                    /**
                     * Consumes the one int written by writeToParcelImpl and returns the singleton,
                     * so no fields are rebuilt. The read must stay paired with that write, or
                     * later values in the same parcel shift.
                     */
                    private fun readInstance(os: Array<Any?>): Any? {
                        val parcel = os[0] as Parcel
                        val i1 = seed
                        val i2 = ((i1 xor 0x43) or (i1 and 0x43)) shl 1
                        val i3 = -((i1.inv() and 0x43) or (i1 and 0x43.inv()))
                        val i4 = (i2 and i3) + (i3 or i2)
                        counter = i4 % 128
                        val id: ExpiredPolicyProcessId
                        if (i4 % 2 != 0) {
                            parcel.readInt()
                            id = ExpiredPolicyProcessId
                            val i5 = 12 / 0
                        } else {
                            parcel.readInt()
                            id = ExpiredPolicyProcessId
                        }
                        return id
                    }

                    /**
                     * Returns a null-filled array of the requested size. A negative size makes
                     * arrayOfNulls throw NegativeArraySizeException.
                     */
                    private fun allocateArray(os: Array<Any?>): Any? {
                        val intValue = (os[0] as Number).toInt()
                        val i1 = seed
                        val i2 = i1 and 0x77
                        val i3 = (i1 xor 0x77) or i2
                        val i4 = (i2 xor i3) + ((i3 and i2) shl 1)
                        val i5 = i4 % 128
                        counter = i5
                        val ids = arrayOfNulls<ExpiredPolicyProcessId>(intValue)
                        val i7 = i5 and 0x37
                        val i8 = i7 - (-(-((i5 xor 0x37) or i7))).inv() - 1
                        seed = i8 % 128
                        if (i8 % 2 == 0) {
                            throw NullPointerException()
                        }
                        return ids
                    }

                    /**
                     * Unwraps the Parcel from the argument array and forwards it alone, so
                     * readInstance finds it at index 0.
                     */
                    private fun createFromParcelImpl(os: Array<Any?>): Any? {
                        os[0] as Creator?
                        val os1 = arrayOf<Any?>(os[1] as Parcel?)
                        val i1 = seed
                        val i2 = i1 and 0xd
                        val i3 = (((i1 xor 0xd) or i2) shl 1) - ((i1 or 0xd) and i2.inv())
                        counter = i3 % 128
                        val id = dispatch(os1, 1814814840, -1814814837, System.currentTimeMillis().toInt()) as ExpiredPolicyProcessId
                        val i5 = seed
                        val i6 = ((i5 xor 9) or (i5 and 9)) shl 1
                        val i7 = -((i5.inv() and 9) or (i5 and 9.inv()))
                        val i8 = (i6 xor i7) + ((i7 and i6) shl 1)
                        counter = i8 % 128
                        return id
                    }

                    /**
                     * Index 0 holds the Creator and index 1 holds the requested size. Only the
                     * size is forwarded to the allocation path.
                     */
                    private fun newArrayImpl(os: Array<Any?>): Any? {
                        os[0] as Creator?
                        val intValue = (os[1] as Number).toInt()
                        val current = counter
                        val i1 = current and 1
                        val i2 = (current xor 1) or i1
                        val i3 = (i1 xor i2) + ((i2 and i1) shl 1)
                        seed = i3 % 128
                        val ids: Array<ExpiredPolicyProcessId?>
                        if (i3 % 2 == 0) {
                            ids = dispatch(arrayOf(intValue), -631044473, 631044475, intValue) as Array<ExpiredPolicyProcessId?>
                            val i4 = 87 / 0
                        } else {
                            ids = dispatch(arrayOf(intValue), -631044473, 631044475, intValue) as Array<ExpiredPolicyProcessId?>
                        }
                        val next = counter
                        val i5 = next xor 0xd
                        val i6 = (((next and 0xd) or i5) shl 1) - i5
                        seed = i6 % 128
                        return ids
                    }

                    /**
                     * Shortcut to the allocation path using the same selector constants as
                     * newArrayImpl.
                     */
                    private fun arrayOfSize(i: Int): Array<ExpiredPolicyProcessId?> {
                        return dispatch(arrayOf(i), -631044473, 631044475, i) as Array<ExpiredPolicyProcessId?>
                    }

                    /**
                     * Shortcut to the read path using the same selector constants as
                     * createFromParcelImpl.
                     */
                    private fun fromParcel(parcel: Parcel): ExpiredPolicyProcessId {
                        return dispatch(arrayOf(parcel), 1814814840, -1814814837, System.currentTimeMillis().toInt()) as ExpiredPolicyProcessId
                    }

                }

            }

            /**
             * The flags value p1 also serves as the third selector argument. The constants route
             * this call to writeToParcelImpl.
             */
            override fun writeToParcel(p0: Parcel, p1: Int) {
                dispatch(arrayOf(this, p0, p1), -577478916, 577478917, p1)
            }

            /**
             * The constants route this call to describeContentsImpl, whose result is cast to Int.
             */
            override fun describeContents(): Int {
                return dispatch(arrayOf(this), 229928186, -229928186, System.identityHashCode(this)) as Int
            }

            // Picks the implementation from the value computed out of the selector arguments
            @JvmStatic
            fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
                // Exactly one selector combination yields 1 and goes to writeToParcelImpl. Every
                // other value falls through to describeContentsImpl.
                val i3 = i.inv()
                val i4 = i2.inv()
                return if (i * 302 + i1 * 603 + ((i3 or i4).inv() or i1) * -602 +
                    ((i or i4 or i1).inv() or ((i2 or i3).inv() or (i1.inv() or i3).inv())) * -301 +
                    (i4 or i1).inv() * 301 != 1
                ) describeContentsImpl(os) else writeToParcelImpl(os)
            }

            /**
             * The parcel format is a single int, 1. The readers skip it, so its value is only a
             * marker, but its presence keeps writes and reads aligned.
             */
            private fun writeToParcelImpl(os: Array<Any?>): Any? {
                os[0] as ExpiredPolicyProcessId?
                val parcel = os[1] as Parcel
                (os[2] as Number).toInt()
                val i1 = counter + 21
                seed = i1 % 128
                parcel.writeInt(1)
                val i3 = counter
                val i4 = i3 and 0x37
                val i5 = (i3 or 0x37) and i4.inv()
                val i6 = i4 shl 1
                val i7 = (i5 and i6) + (i5 or i6)
                seed = i7 % 128
                if (i7 % 2 == 0) {
                    throw NullPointerException()
                }
                return null
            }

            /**
             * Always returns 0, meaning the parcel carries no file descriptors.
             */
            private fun describeContentsImpl(os: Array<Any?>): Any? {
                os[0] as ExpiredPolicyProcessId?
                val i1 = counter
                val i2 = i1 and 0x77
                val i3 = i2 - ((i1 xor 0x77) or i2).inv() - 1
                val i4 = i3 % 128
                seed = i4
                val i6 = i4 and 0x19
                val i7 = -(-(i4 or 0x19))
                val i8 = ((i6 or i7) shl 1) - (i7 xor i6)
                counter = i8 % 128
                return 0
            }

        }

        /**
         * A stateless singleton, parcelled the same way as ExpiredPolicyProcessId: one int out,
         * the same instance back.
         */
        object ExpiredReferenceId : Fullscreen(true) {

            // Parity counters; some of their values make the calls below throw
            private var seed = 1
            private var counter = 0

            @JvmField
            val CREATOR: Parcelable.Creator<ExpiredReferenceId>

            /**
             * With seed at 1, the expression below is 1 + 39 = 40, so counter starts at 40.
             */
            init {
                val creator = Creator()
                val i = seed
                val i1 = (i and 0x27) + (i or 0x27)
                counter = i1 % 128
                val i2 = i1 % 2
                CREATOR = creator
                if (i2 != 0) {
                    throw NullPointerException()
                }
            }

            /**
             * Reads and allocates ExpiredReferenceId. It uses its own dispatch and selector
             * constants, separate from the ExpiredPolicyProcessId creator.
             */
            class Creator : Parcelable.Creator<ExpiredReferenceId> {

                override fun newArray(size: Int): Array<ExpiredReferenceId?> {
                    return dispatch(arrayOf(this, size), -1821898465, 1821898466, size) as Array<ExpiredReferenceId?>
                }

                override fun createFromParcel(parcel: Parcel): ExpiredReferenceId {
                    return dispatch(arrayOf(this, parcel), -1184219265, 1184219268, System.identityHashCode(this)) as ExpiredReferenceId
                }

                companion object {

                    private var seed = 1
                    private var counter = 0

                    // Picks the implementation from the value computed out of the selector arguments
                    @JvmStatic
                    fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
                        // The same rule applies here: each call-site constant triple is tied to
                        // one branch of the when below.
                        val i3 = i.inv()
                        val i4 = i2.inv()
                        val i5 = (i or i1).inv()
                        val i6 = i3 or i1.inv()
                        val i7 = i * -716 + i1 * 1435 + (i1 or i3) * -1434 +
                                ((i4 or i1).inv() or i5 or (i6 or i2).inv()) * 717 +
                                (i5 or (i6 or i4).inv() or (i1 or i2).inv()) * 717
                        return when (i7) {
                            1 -> newArrayImpl(os)
                            2 -> allocateArray(os)
                            3 -> createFromParcelImpl(os)
                            else -> readInstance(os)
                        }
                    }

                    /**
                     * The first two steps compute seed xor 9 and the carry, so i4 equals seed + 9.
                     * For example, with seed 1, counter becomes 10 and seed becomes (10 + 103) %
                     * 128 = 113.
                     */
                    private fun allocateArray(os: Array<Any?>): Any? {
                        val intValue = (os[0] as Number).toInt()
                        val i1 = seed
                        val i2 = (i1 and 9.inv()) or (i1.inv() and 9)
                        val i3 = -(-((i1 and 9) shl 1))
                        val i4 = (i2 and i3) + (i3 or i2)
                        val i5 = i4 % 128
                        counter = i5
                        val ids = arrayOfNulls<ExpiredReferenceId>(intValue)
                        val i7 = i5 + 103
                        seed = i7 % 128
                        return ids
                    }

                    /**
                     * Reads the one int written by writeToParcelImpl and returns the singleton.
                     * This read must match that write.
                     */
                    private fun readInstance(os: Array<Any?>): Any? {
                        val parcel = os[0] as Parcel
                        val i1 = seed + 21
                        counter = i1 % 128
                        parcel.readInt()
                        val id = ExpiredReferenceId
                        val i3 = seed
                        val i4 = i3 and 0x3f
                        val i5 = ((i3 xor 0x3f) or i4) shl 1
                        val i6 = -((i3 or 0x3f) and i4.inv())
                        val i7 = (i5 xor i6) + ((i6 and i5) shl 1)
                        counter = i7 % 128
                        if (i7 % 2 != 0) {
                            val i8 = 81 / 0
                        }
                        return id
                    }

                    /**
                     * Forwards only the Parcel, in a new one-element array, to the read path.
                     */
                    private fun createFromParcelImpl(os: Array<Any?>): Any? {
                        os[0] as Creator?
                        val os1 = arrayOf<Any?>(os[1] as Parcel?)
                        val i1 = seed
                        val i2 = i1 and 0x33
                        val i3 = (i1 xor 0x33) or i2
                        val i4 = ((i2 or i3) shl 1) - (i3 xor i2)
                        counter = i4 % 128
                        val id: ExpiredReferenceId
                        if (i4 % 2 != 0) {
                            id = dispatch(os1, -1986015282, 1986015282, System.currentTimeMillis().toInt()) as ExpiredReferenceId
                            val i5 = 83 / 0
                        } else {
                            id = dispatch(os1, -1986015282, 1986015282, System.currentTimeMillis().toInt()) as ExpiredReferenceId
                        }
                        return id
                    }

                    /**
                     * Index 1 holds the requested size, which is forwarded alone to the allocation
                     * path.
                     */
                    private fun newArrayImpl(os: Array<Any?>): Any? {
                        os[0] as Creator?
                        val intValue = (os[1] as Number).toInt()
                        val current = counter
                        val i1 = ((current xor 0x6f) or (current and 0x6f)) shl 1
                        val i2 = -((current.inv() and 0x6f) or (current and 0x6f.inv()))
                        val i3 = (i1 and i2) + (i2 or i1)
                        seed = i3 % 128
                        val i4 = i3 % 2
                        val os1 = arrayOfNulls<Any>(1)
                        val ids: Array<ExpiredReferenceId?>
                        if (i4 == 0) {
                            os1[0] = intValue
                            ids = dispatch(os1, 647819456, -647819454, intValue) as Array<ExpiredReferenceId?>
                            val i5 = 90 / 0
                        } else {
                            os1[0] = intValue
                            ids = dispatch(os1, 647819456, -647819454, intValue) as Array<ExpiredReferenceId?>
                        }
                        return ids
                    }

                    private fun arrayOfSize(i: Int): Array<ExpiredReferenceId?> {
                        return dispatch(arrayOf(i), 647819456, -647819454, i) as Array<ExpiredReferenceId?>
                    }

                    private fun fromParcel(parcel: Parcel): ExpiredReferenceId {
                        return dispatch(arrayOf(parcel), -1986015282, 1986015282, System.currentTimeMillis().toInt()) as ExpiredReferenceId
                    }

                }

            }

            /**
             * The constants route this call to writeToParcelImpl, with the flags value as the
             * third selector argument.
             */
            override fun writeToParcel(p0: Parcel, p1: Int) {
                dispatch(arrayOf(this, p0, p1), -2058365647, 2058365648, p1)
            }

            // Picks the implementation from the value computed out of the selector arguments
            @JvmStatic
            fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
                // Only a selector result of 1 writes. Every other value returns the
                // describeContents result.
                val i3 = i.inv()
                val i4 = i2.inv()
                val i5 = i1.inv()
                val i6 = (i or i5 or i2).inv()
                return if (i * 714 + i1 * -712 + ((i3 or i1).inv() or (i3 or i4).inv() or i6) * -713 +
                    i6 * 1426 + (i5 or i4).inv() * 713 != 1
                ) describeContentsImpl(os) else writeToParcelImpl(os)
            }

            /**
             * Writes the one-int marker that readInstance consumes. The flags value is read but
             * has no effect on the output.
             */
            private fun writeToParcelImpl(os: Array<Any?>): Any? {
                os[0] as ExpiredReferenceId?
                val parcel = os[1] as Parcel
                (os[2] as Number).toInt()
                val current = counter
                val i1 = (current xor 0x36) + ((current and 0x36) shl 1) - 1
                seed = i1 % 128
                parcel.writeInt(1)
                val i3 = seed
                val i4 = i3 xor 0x7d
                val i5 = -(-((i3 and 0x7d) shl 1))
                val i6 = ((i4 or i5) shl 1) - (i5 xor i4)
                counter = i6 % 128
                return null
            }

            /**
             * Always returns 0, because no file descriptors are written.
             */
            private fun describeContentsImpl(os: Array<Any?>): Any? {
                os[0] as ExpiredReferenceId?
                val current = counter
                val i1 = current xor 0x37
                val i2 = (((current and 0x37) or i1) shl 1) - (-i1).inv() - 1
                seed = i2 % 128
                val i4 = (current and 0x46) + (current or 0x46) - 1
                seed = i4 % 128
                return 0
            }

            override fun describeContents(): Int {
                return dispatch(arrayOf(this), -675234725, 675234725, System.identityHashCode(this)) as Int
            }

        }

        /**
         * Kept separate from each singleton's own counters, so those objects do not share state
         * through this companion.
         */
        private companion object {
            private var counter = 0
            private var seed = 1
        }

    }

    private companion object {
        private var counter = 0
        private var seed = 1
    }

}
