/*
 * Models the errors of an ID verification flow as a sealed hierarchy. Fullscreen kinds are
 * Parcelable, so they can be put in a Parcel and read back. Dialog kinds are not, and each maps to
 * an analytics page. For every hand-written singleton, the parcel format is one int marker:
 * reading consumes it and returns the shared object. TerminalErrorForceExit writes its message
 * string instead. Three objects route their Parcelable calls through dispatch methods that pick a
 * handler by adding two integer codes. Those methods also step mod-128 counters kept in object or
 * companion fields, so whether a parity check throws depends on earlier calls.
 */
package com.velberen.android.identity.govid.models

import android.os.Parcel
import android.os.Parcelable
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import kotlinx.parcelize.Parcelize
import kotlin.jvm.internal.Intrinsics

/**
 * Each kind fixes active when it is constructed. Dialog always passes false, and Fullscreen kinds
 * pass true or false per object.
 */
sealed class GovIdError(
    val active: Boolean
) {
    companion object {
        // Call counters; each call steps them and some parities end in a deliberate throw.
        private var state = 0
        private var seed = 1
    }

    /**
     * Subclasses supply describeContents, writeToParcel and a CREATOR, either by hand or through
     * the parcelize plugin. Because the singletons come back as their shared instance, a read-back
     * value compares equal by identity.
     */
    sealed class Fullscreen(active: Boolean) : GovIdError(active), Parcelable {

        companion object {
            private var state = 0
            private var seed = 1
        }

        /**
         * Parcelable calls go through dispatch and the Creator's dispatchCreator. The two code
         * arguments sum to the handler number, and the third argument takes no part in the choice.
         */
        internal object CouldNotVerifyPassport : Fullscreen(true) {
            // Call counters; each call steps them and some parities end in a deliberate throw.
            private var seed = 1
            private var state = 0

            @JvmField
            val CREATOR: Parcelable.Creator<CouldNotVerifyPassport>

            /**
             * The field initialisers have already set seed to 1 and state to 0. So step is 73,
             * seed becomes 73 and state becomes 78. CREATOR has no initialiser, so it must be
             * assigned here.
             */
            init {
                val creator = Creator()
                val step = state + 73
                seed = step % 128
                CREATOR = creator
                state = (seed + 5) % 128
            }

            // The sum of the two codes picks the handler: 1 writes, anything else describes.
            @JvmStatic
            fun dispatch(args: Array<Any?>, code: Int, codeOffset: Int, noise: Int): Any? =
                if (code + codeOffset != 1) describe(args) else write(args)

            /**
             * args must be [this object, Parcel, Int], or a cast throws ClassCastException. Only
             * init writes seed, so with seed at 73 step is 180, which is even, and the call
             * returns null after writing the marker 1. An odd step would throw
             * NullPointerException after the write.
             */
            private fun write(args: Array<Any?>): Any? {
                args[0] as CouldNotVerifyPassport
                val parcel = args[1] as Parcel
                val checkArgs = arrayOf<Any?>(parcel, "")
                (args[2] as Number).toInt()
                state = (seed + 45) % 128
                Intrinsics.checkNotNullParameter(checkArgs[0], checkArgs[1] as String)
                parcel.writeInt(1)
                val step = seed + 107
                state = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return null
            }

            /**
             * Returns 0, the Parcelable value for contents with no special objects. It moves state
             * but leaves seed unchanged.
             */
            private fun describe(args: Array<Any?>): Any? {
                args[0] as CouldNotVerifyPassport
                val current = seed
                state = (current + 75) % 128
                state = (current + 107) % 128
                return 0
            }

            /**
             * The codes sum to -266714517 + 266714517 = 0, which is not 1, so describe runs and
             * its 0 is cast to Int.
             */
            override fun describeContents() = dispatch(
                arrayOf<Any?>(this), -266714517, 266714517, System.identityHashCode( this)) as Int

            /**
             * The codes sum to -706214584 + 706214585 = 1, so write runs with [this, dest, flags].
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dispatch(arrayOf<Any?>(this, dest, flags), -706214584, 706214585, flags)
            }

            /**
             * createFromParcel sums to -331909512 + 331909515 = 3, which is createInstance; that
             * re-enters with a sum of 0 and reaches readInstance. newArray sums to 2, which is
             * createArray; that re-enters with a sum of 1 and reaches allocateArray.
             */
            internal class Creator : Parcelable.Creator<CouldNotVerifyPassport> {
                override fun createFromParcel(parcel: Parcel) =
                    dispatchCreator(arrayOf<Any?>(this, parcel), -331909512, 331909515, System.identityHashCode(
                        this)) as CouldNotVerifyPassport

                override fun newArray(size: Int) = dispatchCreator(
                    arrayOf<Any?>(this, size), 1116565940, -1116565938, size) as Array<CouldNotVerifyPassport?>

                /**
                 * These counters live in the companion, so every Creator instance shares them.
                 * Each handler's outcome depends on the calls made before it.
                 */
                companion object {
                    private var state = 0
                    private var seed = 1

                    // The sum of the two codes picks the handler.
                    @JvmStatic
                    fun dispatchCreator(args: Array<Any?>, code: Int, codeOffset: Int, noise: Int): Any? =
                        when (code + codeOffset) {
                            1 -> allocateArray(args)
                            2 -> createArray(args)
                            3 -> createInstance(args)
                            else -> readInstance(args)
                        }

                    // args[0] is the Parcel itself, because createInstance repacks it without the
                    // creator. It reads the one int marker. Starting from state 0: step is 83,
                    // seed becomes 83, step is odd so no ArithmeticException, and state becomes
                    // 98. The next call gives step 181, seed 53 and state 68. An even step throws.
                    private fun readInstance(args: Array<Any?>): Any? {
                        val parcel = args[0] as Parcel
                        val step = state + 83
                        seed = step % 128
                        Intrinsics.checkNotNullParameter(parcel, "")
                        parcel.readInt()
                        if (step % 2 == 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        state = (seed + 15) % 128
                        return CouldNotVerifyPassport
                    }

                    // args holds only the size. A negative size makes arrayOfNulls throw
                    // NegativeArraySizeException. Starting from seed 1, step is 60, which is even,
                    // so the nulls array is returned. An odd step throws NullPointerException.
                    private fun allocateArray(args: Array<Any?>): Any? {
                        val size = (args[0] as Number).toInt()
                        val step = seed + 59
                        state = step % 128
                        val passports = arrayOfNulls<CouldNotVerifyPassport>(size)
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        return passports
                    }

                    // Drops the creator and passes only the Parcel, with codes summing to
                    // 2020565522 - 2020565522 = 0, which is readInstance. The current time is
                    // noise the dispatcher ignores. Starting from state 0: seed becomes 37,
                    // readInstance sets seed to 83, step is 206 (even), and state becomes 78
                    // before the object is returned.
                    private fun createInstance(args: Array<Any?>): Any? {
                        args[0] as Creator
                        val readArgs = arrayOf<Any?>(args[1] as Parcel)
                        seed = (state + 37) % 128
                        val passport = dispatchCreator(readArgs, 2020565522, -2020565522,
                            System.currentTimeMillis().toInt()) as CouldNotVerifyPassport
                        val step = seed + 123
                        state = step % 128
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        return passport
                    }

                    // Re-enters with 960984113 - 960984112 = 1, which is allocateArray, passing
                    // only the size. Starting from seed 1, state becomes 104, then 60 inside
                    // allocateArray, then (1 + 99) % 128 = 100.
                    private fun createArray(args: Array<Any?>): Any? {
                        args[0] as Creator
                        val size = (args[1] as Number).toInt()
                        state = (seed + 103) % 128
                        val passports = dispatchCreator(arrayOf<Any?>(size), 960984113, -960984112, size) as Array<CouldNotVerifyPassport?>
                        state = (seed + 99) % 128
                        return passports
                    }
                }
            }
        }

        /**
         * Uses the same routing as CouldNotVerifyPassport, but the handler numbers differ and so
         * do the counter steps.
         */
        internal object CouldNotVerifySelfie : Fullscreen(true) {
            // Call counters; each call steps them and some parities end in a deliberate throw.
            private var state = 0
            private var seed = 1

            @JvmField
            val CREATOR: Parcelable.Creator<CouldNotVerifySelfie>

            /**
             * Fields start at state 0 and seed 1. So step is 2 and state becomes 2; the step is
             * even, so no NullPointerException is thrown, and seed becomes 53.
             */
            init {
                val creator = Creator()
                val step = seed + 1
                state = step % 128
                CREATOR = creator
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                seed = (state + 51) % 128
            }

            // The sum of the two codes picks the handler: 1 writes, anything else describes.
            @JvmStatic
            fun dispatch(args: Array<Any?>, code: Int, codeOffset: Int, noise: Int): Any? =
                if (code + codeOffset != 1) describe(args) else write(args)

            /**
             * Sets seed to (state + 99) % 128. Only init writes state, so seed becomes 101. It
             * then writes the marker 1 and returns null.
             */
            private fun write(args: Array<Any?>): Any? {
                args[0] as CouldNotVerifySelfie
                val parcel = args[1] as Parcel
                val checkArgs = arrayOf<Any?>(parcel, "")
                (args[2] as Number).toInt()
                seed = (state + 99) % 128
                Intrinsics.checkNotNullParameter(checkArgs[0], checkArgs[1] as String)
                parcel.writeInt(1)
                return null
            }

            /**
             * With state at 2, seed becomes 33 and then 97. Step 97 is odd, so it returns 0; an
             * even step would throw NullPointerException.
             */
            private fun describe(args: Array<Any?>): Any? {
                args[0] as CouldNotVerifySelfie
                val current = state
                seed = (current + 31) % 128
                val step = current + 95
                seed = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return 0
            }

            /**
             * The codes sum to -912917551 + 912917551 = 0, so describe runs.
             */
            override fun describeContents() = dispatch(
                arrayOf<Any?>(this), -912917551, 912917551, System.identityHashCode( this)) as Int

            /**
             * The codes sum to -278645917 + 278645918 = 1, so write runs with [this, dest, flags].
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dispatch(arrayOf<Any?>(this, dest, flags), -278645917, 278645918, flags)
            }

            /**
             * createFromParcel sums to 1, which is createInstance; that re-enters with 3 and
             * reaches readInstance. newArray sums to 0, which falls to createArray; that re-enters
             * with 2 and reaches allocateArray.
             */
            internal class Creator : Parcelable.Creator<CouldNotVerifySelfie> {
                override fun createFromParcel(parcel: Parcel) =
                    dispatchCreator(arrayOf<Any?>(this, parcel), -644760923, 644760924, System.identityHashCode(
                        this)) as CouldNotVerifySelfie

                override fun newArray(size: Int) = dispatchCreator(
                    arrayOf<Any?>(this, size), 318439241, -318439241, size) as Array<CouldNotVerifySelfie?>

                companion object {
                    private var state = 0
                    private var seed = 1

                    // The sum of the two codes picks the handler.
                    @JvmStatic
                    fun dispatchCreator(args: Array<Any?>, code: Int, codeOffset: Int, noise: Int): Any? =
                        when (code + codeOffset) {
                            1 -> createInstance(args)
                            2 -> allocateArray(args)
                            3 -> readInstance(args)
                            else -> createArray(args)
                        }

                    // Starting from seed 1, step is 30 and state becomes 30. The step is even, so
                    // the nulls array is returned; an odd step throws after allocating.
                    private fun allocateArray(args: Array<Any?>): Any? {
                        val size = (args[0] as Number).toInt()
                        val selfies = arrayOfNulls<CouldNotVerifySelfie>(size)
                        val step = seed + 29
                        state = step % 128
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        return selfies
                    }

                    // Starting from seed 1, step is 24, which is even. The marker int is read and
                    // the shared object is returned. An odd step throws after the read.
                    private fun readInstance(args: Array<Any?>): Any? {
                        val parcel = args[0] as Parcel
                        val step = seed + 23
                        state = step % 128
                        Intrinsics.checkNotNullParameter(parcel, "")
                        parcel.readInt()
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        return CouldNotVerifySelfie
                    }

                    // Starting from seed 1, state becomes 62, allocateArray then sets state to 30,
                    // and step becomes 69. Seed becomes 69; the step is odd, so the array is
                    // returned. An even step would throw NullPointerException.
                    private fun createArray(args: Array<Any?>): Any? {
                        args[0] as Creator
                        val size = (args[1] as Number).toInt()
                        state = (seed + 61) % 128
                        val selfies = dispatchCreator(arrayOf<Any?>(size), -336999568, 336999570, size) as Array<CouldNotVerifySelfie?>
                        val step = state + 39
                        seed = step % 128
                        if (step % 2 == 0) {
                            throw NullPointerException()
                        }
                        return selfies
                    }

                    // Starting from state 0: seed becomes 57, readInstance sees step 80 and sets
                    // state to 80, then step is 128. State becomes 0, which is even, so the object
                    // is returned.
                    private fun createInstance(args: Array<Any?>): Any? {
                        args[0] as Creator
                        val readArgs = arrayOf<Any?>(args[1] as Parcel)
                        seed = (state + 57) % 128
                        val selfie = dispatchCreator(readArgs, 965673009, -965673006,
                            System.currentTimeMillis().toInt()) as CouldNotVerifySelfie
                        val step = seed + 71
                        state = step % 128
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        return selfie
                    }
                }
            }
        }

        /**
         * Uses the same handler split, but counters are stepped through bitwise identities. (a and
         * b) + (a or b) equals a + b, and 2(a or b) - (a xor b) also equals a + b, so each step
         * below is an addition mod 128.
         */
        object ExpiredPolicyProcessId : Fullscreen(true) {

            // Parity counters; some of their values make the calls below throw
            private var counter = 0
            private var seed = 1

            @JvmField
            val CREATOR: Parcelable.Creator<ExpiredPolicyProcessId>

            /**
             * counter is 0, so i1 = 0 + 30 - 1 = 29 and seed becomes 29. i2 is 1, so the division
             * by zero is skipped; an even i1 would raise ArithmeticException.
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
             * Both entry points go through the companion's dispatch, each with its own code pair
             * plus a third argument.
             */
            class Creator : Parcelable.Creator<ExpiredPolicyProcessId> {

                override fun newArray(size: Int): Array<ExpiredPolicyProcessId?> {
                    return dispatch(arrayOf(this, size), 1118367056, -1118367056, size) as Array<ExpiredPolicyProcessId?>
                }

                override fun createFromParcel(parcel: Parcel): ExpiredPolicyProcessId {
                    return dispatch(arrayOf(this, parcel), 154908504, -154908503, System.identityHashCode(this)) as ExpiredPolicyProcessId
                }

                companion object {

                    private var seed = 1
                    private var counter = 0

                    // Picks the implementation from the value computed out of the selector arguments
                    @JvmStatic
                    fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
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
                     * i4 reduces to seed + 0x43. Starting from seed 1 that is 68, so counter
                     * becomes 68; the value is even, so the marker is read and the object
                     * returned. An odd value reads the marker and then divides by zero.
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
                     * counter becomes (seed + 0x77) % 128, then seed becomes (counter + 0x37) %
                     * 128. Starting from seed 1: counter is 120 and i8 is 175, which is odd. So
                     * seed becomes 47 and the nulls array is returned; an even i8 throws
                     * NullPointerException.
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
                     * counter becomes (seed + 13) % 128 before the inner dispatch call. Afterwards
                     * it becomes (seed + 9) % 128, which overwrites whatever the callee set. With
                     * seed 1, counter goes to 14 and then 10.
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
                     * seed becomes (counter + 1) % 128. If that is even, the inner call runs and
                     * then the division by zero throws. Afterwards seed becomes (counter + 13) %
                     * 128. Starting from counter 0, the value is 1, so the odd branch runs and
                     * seed ends at 13.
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
                     * This and fromParcel pass the same code triples as the inner calls in
                     * newArrayImpl and createFromParcelImpl, so they reach whichever handlers
                     * those calls reach.
                     */
                    private fun arrayOfSize(i: Int): Array<ExpiredPolicyProcessId?> {
                        return dispatch(arrayOf(i), -631044473, 631044475, i) as Array<ExpiredPolicyProcessId?>
                    }

                    private fun fromParcel(parcel: Parcel): ExpiredPolicyProcessId {
                        return dispatch(arrayOf(parcel), 1814814840, -1814814837, System.currentTimeMillis().toInt()) as ExpiredPolicyProcessId
                    }

                }

            }

            /**
             * The argument layout is [this, parcel, flags]. flags is also the third selector
             * input, so it takes part in choosing the handler.
             */
            override fun writeToParcel(p0: Parcel, p1: Int) {
                dispatch(arrayOf(this, p0, p1), -577478916, 577478917, p1)
            }

            /**
             * The identity hash enters the selector here, and the chosen handler's result is cast
             * to Int.
             */
            override fun describeContents(): Int {
                return dispatch(arrayOf(this), 229928186, -229928186, System.identityHashCode(this)) as Int
            }

            // Picks the implementation from the value computed out of the selector arguments
            @JvmStatic
            fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
                val i3 = i.inv()
                val i4 = i2.inv()
                return if (i * 302 + i1 * 603 + ((i3 or i4).inv() or i1) * -602 +
                    ((i or i4 or i1).inv() or ((i2 or i3).inv() or (i1.inv() or i3).inv())) * -301 +
                    (i4 or i1).inv() * 301 != 1
                ) describeContentsImpl(os) else writeToParcelImpl(os)
            }

            /**
             * The final seed is (counter + 0x37) % 128, which is written after the marker int.
             * From counter 0 that is 55, which is odd, so it returns null; an even value throws
             * with the marker already written.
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
             * seed becomes (counter + 119) % 128, then counter becomes (seed + 25) % 128. From
             * counter 0: seed is 119 and counter is 16. A following writeToParcelImpl then
             * computes 16 + 55 = 71, which is odd.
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

        object RetakePassport : Fullscreen(false) {
            @JvmField
            val CREATOR: Parcelable.Creator<RetakePassport> = Creator()

            /**
             * This plain Parcelable singleton needs no counters. The marker keeps writer and
             * reader in step.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Singleton: only a marker is written, the reader returns the shared instance.
                dest.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<RetakePassport> {
                override fun createFromParcel(source: Parcel): RetakePassport {
                    // Consuming the int keeps the parcel's read position aligned with what
                    // writeToParcel wrote. The value itself is discarded.
                    return source.run {
                        readInt()
                        RetakePassport
                    }
                }

                /**
                 * The framework supplies size, and the slots stay null until filled.
                 */
                override fun newArray(size: Int): Array<RetakePassport?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object RetakeFront409 : Fullscreen(false) {
            @JvmField
            val CREATOR: Parcelable.Creator<RetakeFront409> = Creator()

            /**
             * This follows the same one-int marker format as RetakePassport.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Singleton: only a marker is written, the reader returns the shared instance.
                dest.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<RetakeFront409> {
                override fun createFromParcel(source: Parcel): RetakeFront409 {
                    return source.run {
                        readInt()
                        RetakeFront409
                    }
                }

                override fun newArray(size: Int): Array<RetakeFront409?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * message is the only parcelled field. writeToParcel and createFromParcel must keep
         * writing and reading just this one string in the same order.
         */
        data class TerminalErrorForceExit(val message: String) : Fullscreen(true) {
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<TerminalErrorForceExit> = Creator()
            }

            class Creator : Parcelable.Creator<TerminalErrorForceExit> {
                override fun createFromParcel(p0: Parcel): TerminalErrorForceExit {
                    // readString yields null when a null was written. The !! then throws
                    // NullPointerException, but writeToParcel only writes the non-null message.
                    val p0Message = p0.readString()!!
                    return TerminalErrorForceExit(message = p0Message)
                }
                override fun newArray(size: Int): Array<TerminalErrorForceExit?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(p0: Parcel, p1: Int) {
                p0.writeString(message)
            }

            override fun toString(): String = StringBuilder().append(message).append(')').toString()
        }

        object ExpiredToken : Fullscreen(true) {
            @JvmField
            val CREATOR: Parcelable.Creator<ExpiredToken> = Creator()

            /**
             * ExpiredToken writes one marker int, and its Creator reads it back and returns the
             * shared object.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            override fun describeContents(): Int = 0

            class Creator : Parcelable.Creator<ExpiredToken> {
                override fun createFromParcel(source: Parcel): ExpiredToken {
                    source.readInt()
                    return ExpiredToken
                }

                override fun newArray(size: Int): Array<ExpiredToken?> = arrayOfNulls(size)
            }
        }

        // The kinds below are parcelled by the parcelize plugin; terminal ones end the flow.
        @Parcelize
        object TooManyAttempts : Fullscreen(true)

        @Parcelize
        object CouldNotVerifyIdCard : Fullscreen(true)

        @Parcelize
        object RetakeFront1st : Fullscreen(false)

        @Parcelize
        object RetakeFront2nd : Fullscreen(false)

        @Parcelize
        object RetakeBack2nd : Fullscreen(false)

        @Parcelize
        object RetakeBack409 : Fullscreen(false)

        @Parcelize
        object RetakeSelfie : Fullscreen(false)

        @Parcelize
        object RetakeBoth : Fullscreen(false)

        @Parcelize
        object ExpiredReferenceId : Fullscreen(true)

        @Parcelize
        object DocExpired : Fullscreen(true)

        @Parcelize
        object DocExpiredPassport : Fullscreen(true)
    }

    /** The errors shown in a dialog over the screen: the flow goes on after them. */
    sealed class Dialog : GovIdError(false) {
        /**
         * readPage maps every Timeout to the same page, whatever expired holds.
         */
        data class Timeout(val expired: Boolean) : Dialog()
        object Connectivity : Dialog()
        /**
         * snagName is appended to the snag page name to form a distinct analytics page.
         */
        data class HitASnag(val snagName: String) : Dialog()

        companion object {
            /** The analytics page of the dialog that shows [error]. */
            fun readPage(error: Dialog): IdentityAnalytic.Page = when (error) {
                is Timeout -> IdentityAnalytic.Page(AnalyticConstants.Timeout.PAGE)
                // Connectivity is an object, so the match is by equality. The when is exhaustive
                // over the sealed Dialog, so adding a Dialog kind stops this from compiling until
                // a branch is added.
                Connectivity -> IdentityAnalytic.Page(AnalyticConstants.Connectivity.PAGE)
                is HitASnag -> IdentityAnalytic.Page(AnalyticConstants.Snag.PAGE + error.snagName)
            }
        }
    }
}
