package com.velberen.android.identity.govid.models

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.Intrinsics

sealed class GovIdError(
    val active: Boolean
) {
    companion object {
        // Call counters; each call steps them and some parities end in a deliberate throw.
        private var state = 0
        private var seed = 1
    }

    sealed class Fullscreen(active: Boolean) : GovIdError(active), Parcelable {

        companion object {
            private var state = 0
            private var seed = 1
        }

        internal object CouldNotVerifyPassport : Fullscreen(true) {
            // Call counters; each call steps them and some parities end in a deliberate throw.
            private var seed = 1
            private var state = 0

            /**
             * CREATOR is assigned in the init block below rather than inline, so it is set once,
             * when the object is first loaded.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<CouldNotVerifyPassport>

            init {
                val creator = Creator()
                // With the counters at their starting values, step is 73. That leaves seed at 73
                // and state at (73 + 5) % 128 = 78.
                val step = state + 73
                seed = step % 128
                CREATOR = creator
                state = (seed + 5) % 128
            }

            // The sum of the two codes picks the handler: 1 writes, anything else describes.
            @JvmStatic
            fun dispatch(args: Array<Any?>, code: Int, codeOffset: Int, noise: Int): Any? =
                if (code + codeOffset != 1) describe(args) else write(args)

            private fun write(args: Array<Any?>): Any? {
                args[0] as CouldNotVerifyPassport
                val parcel = args[1] as Parcel
                val checkArgs = arrayOf<Any?>(parcel, "")
                (args[2] as Number).toInt()
                state = (seed + 45) % 128
                Intrinsics.ICustomTabsCallback(checkArgs, 904977976, -904977975, System.currentTimeMillis().toInt())
                parcel.writeInt(1)
                // Nothing here changes seed. After init it stays at 73, so step is 180, which is
                // even, and this check never throws.
                val step = seed + 107
                state = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return null
            }

            private fun describe(args: Array<Any?>): Any? {
                args[0] as CouldNotVerifyPassport
                val current = seed
                state = (current + 75) % 128
                state = (current + 107) % 128
                // Zero means the parcel holds no special objects such as file descriptors.
                return 0
            }

            override fun describeContents() = dispatch(
                arrayOf<Any?>(this), -266714517, 266714517, System.identityHashCode( this)) as Int

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The written form is a single int 1. readInstance reads that int back and
                // discards it.
                dispatch(arrayOf<Any?>(this, dest, flags), -706214584, 706214585, flags)
            }

            internal class Creator : Parcelable.Creator<CouldNotVerifyPassport> {
                override fun createFromParcel(parcel: Parcel) =
                    dispatchCreator(arrayOf<Any?>(this, parcel), -331909512, 331909515, System.identityHashCode(
                        this)) as CouldNotVerifyPassport

                override fun newArray(size: Int) = dispatchCreator(
                    arrayOf<Any?>(this, size), 1116565940, -1116565938, size) as Array<CouldNotVerifyPassport?>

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

                    private fun readInstance(args: Array<Any?>): Any? {
                        val parcel = args[0] as Parcel
                        // The parcel contents never select the result. This always returns the
                        // shared object. Only the int is consumed, so the read position stays in
                        // step with the one writeInt.
                        val step = state + 83
                        seed = step % 128
                        Intrinsics.ICustomTabsCallback(arrayOf<Any?>(parcel, ""), 904977976, -904977975,
                            System.currentTimeMillis().toInt())
                        parcel.readInt()
                        // On the first read, state is 0, so step is 83, which is odd, and no throw
                        // happens. Seed becomes 83 and state becomes 98.
                        if (step % 2 == 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        state = (seed + 15) % 128
                        return CouldNotVerifyPassport
                    }

                    private fun allocateArray(args: Array<Any?>): Any? {
                        val size = (args[0] as Number).toInt()
                        // createArray never changes seed. With seed at 1, step is 60, which is
                        // even, so this does not throw.
                        val step = seed + 59
                        state = step % 128
                        val passports = arrayOfNulls<CouldNotVerifyPassport>(size)
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        return passports
                    }

                    private fun createInstance(args: Array<Any?>): Any? {
                        args[0] as Creator
                        val readArgs = arrayOf<Any?>(args[1] as Parcel)
                        // This must run before the nested read, because readInstance derives its
                        // parity from state, not seed.
                        seed = (state + 37) % 128
                        val passport = dispatchCreator(readArgs, 2020565522, -2020565522,
                            System.currentTimeMillis().toInt()) as CouldNotVerifyPassport
                        // On the first call, seed is 83 after the read, so step is 206, which is
                        // even, and state ends at 78.
                        val step = seed + 123
                        state = step % 128
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        return passport
                    }

                    private fun createArray(args: Array<Any?>): Any? {
                        args[0] as Creator
                        val size = (args[1] as Number).toInt()
                        state = (seed + 103) % 128
                        // The result is an array of nulls of the requested size. Entries are
                        // filled by the caller.
                        val passports = dispatchCreator(arrayOf<Any?>(size), 960984113, -960984112, size) as Array<CouldNotVerifyPassport?>
                        state = (seed + 99) % 128
                        return passports
                    }
                }
            }
        }

        internal object CouldNotVerifySelfie : Fullscreen(true) {
            // Call counters; each call steps them and some parities end in a deliberate throw.
            private var state = 0
            private var seed = 1

            @JvmField
            val CREATOR: Parcelable.Creator<CouldNotVerifySelfie>

            init {
                val creator = Creator()
                // At load time, step is 1 + 1 = 2, which is even, so loading never throws. Seed
                // then becomes (2 + 51) % 128 = 53.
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

            private fun write(args: Array<Any?>): Any? {
                args[0] as CouldNotVerifySelfie
                val parcel = args[1] as Parcel
                val checkArgs = arrayOf<Any?>(parcel, "")
                (args[2] as Number).toInt()
                seed = (state + 99) % 128
                Intrinsics.ICustomTabsCallback(checkArgs, 904977976, -904977975, System.currentTimeMillis().toInt())
                // Same single-int format as the passport object. readInstance reads it back and
                // discards it.
                parcel.writeInt(1)
                return null
            }

            private fun describe(args: Array<Any?>): Any? {
                args[0] as CouldNotVerifySelfie
                // Only init changes state here, leaving it at 2. So step is always 97, which is
                // odd, and the call returns 0 without throwing.
                val current = state
                seed = (current + 31) % 128
                val step = current + 95
                seed = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return 0
            }

            override fun describeContents() = dispatch(
                arrayOf<Any?>(this), -912917551, 912917551, System.identityHashCode( this)) as Int

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dispatch(arrayOf<Any?>(this, dest, flags), -278645917, 278645918, flags)
            }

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

                    private fun readInstance(args: Array<Any?>): Any? {
                        val parcel = args[0] as Parcel
                        // Parity comes from the seed that createInstance sets just before. On the
                        // first read, seed is 57, so step is 80, which is even, and state becomes
                        // 80.
                        val step = seed + 23
                        state = step % 128
                        Intrinsics.ICustomTabsCallback(arrayOf<Any?>(parcel, ""), 904977976, -904977975,
                            System.currentTimeMillis().toInt())
                        parcel.readInt()
                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                        return CouldNotVerifySelfie
                    }

                    private fun createArray(args: Array<Any?>): Any? {
                        args[0] as Creator
                        val size = (args[1] as Number).toInt()
                        // On the first call, seed is 1, so state becomes 62. allocateArray then
                        // sees step 30, which is even, and this step is 30 + 39 = 69, which is
                        // odd, so neither throws. Seed ends at 69.
                        state = (seed + 61) % 128
                        val selfies = dispatchCreator(arrayOf<Any?>(size), -336999568, 336999570, size) as Array<CouldNotVerifySelfie?>
                        val step = state + 39
                        seed = step % 128
                        if (step % 2 == 0) {
                            throw NullPointerException()
                        }
                        return selfies
                    }

                    private fun createInstance(args: Array<Any?>): Any? {
                        args[0] as Creator
                        val readArgs = arrayOf<Any?>(args[1] as Parcel)
                        // With state at 0, seed becomes 57. After the read, step is 57 + 71 = 128,
                        // which is even, so state returns to 0 and every later call repeats the
                        // same numbers.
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
    }
}
