package com.velberen.android.appauth3.signals

import java.util.UUID

/**
 * A fact about the device or the host app that the signal SDK collects for app authentication.
 */
sealed class Signal {

    abstract val id: Id

    /** The signals that can be asked for; each is keyed in the payload by its [uuid]. */
    enum class Id {
        Appauth3,
        Busy,
        C1Df,
        HostAppInfo,
        RootBeerChecks,
        SafetyNet,
        Step;

        /**
         * A name-based (version 3) UUID of the constant's name: the same on every device and run,
         * but renaming a constant changes its key in the payload.
         */
        val uuid: UUID get() = UUID.nameUUIDFromBytes(name.toByteArray(Charsets.UTF_8))
    }

    /** The host app's package name and the SHA digests of its signing keys. */
    class HostAppInfo(
        private val packageName: String,
        private val signingKeyShas: List<String>
    ) : Signal() {
        /**
         * Fields stay private; the payload reads them through info and attributes.
         */
        override val id: Id get() = Id.HostAppInfo
        fun info(): String = packageName
        fun attributes(): List<String> = signingKeyShas
    }

    /** RootBeer's two root checks. */
    class RootBeer(
        val isRooted: Boolean,
        val isRootedWithoutBusyBoxCheck: Boolean
    ) : Signal() {
        override val id: Id get() = Id.RootBeerChecks
    }

    /** The device fingerprint the fingerprint SDK reports, with its result and reason codes. */
    class C1DeviceFingerprint(
        private val fingerprint: String,
        private val resultCode: Int,
        private val reasonCode: Int
    ) : Signal() {
        /**
         * Keyed as C1Df. The fingerprint is private and read only through dispatch.
         */
        override val id: Id get() = Id.C1Df
        fun value(): Int = resultCode
        fun details(): Int = reasonCode

        /**
         * dispatch uses args[0] alone and ignores the three ints; anything but a
         * C1DeviceFingerprint there throws ClassCastException.
         */
        companion object {
            /** The obfuscator's forwarder: reads the fingerprint of `args[0]`. */
            @JvmStatic
            fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
                (args[0] as C1DeviceFingerprint).fingerprint
        }
    }

    /** The outcome of a SafetyNet attestation. */
    sealed class SafetyNet : Signal() {
        /**
         * Success and failure share one id, so the payload key alone does not tell them apart.
         */
        override val id: Id get() = Id.SafetyNet

        class Success(
            val jws: String,
            val basicIntegrity: Boolean,
            val ctsProfileMatch: Boolean,
            val certificateChain: List<String>,
            val nonce: String,
            val apkPackageName: String
        ) : SafetyNet()

        class Failure(
            val status: Status,
            val code: Int? = null,
            val rawErrorMessage: String
        ) : SafetyNet() {
            enum class Status { ERROR, EXCEPTION }
        }
    }
}
