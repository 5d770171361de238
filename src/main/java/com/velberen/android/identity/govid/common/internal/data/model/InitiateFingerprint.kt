package com.velberen.android.identity.govid.common.internal.data.model

/**
 * The client fingerprint that goes with the initiate command. Its callers read no field of it: it
 * is built by its [Builder] and handed to the validate and upload fingerprints and the commands.
 */
class InitiateFingerprint {

    class Builder {

        fun build(): InitiateFingerprint = InitiateFingerprint()

        /**
         * args[0] must be a Builder, or the cast throws ClassCastException. The key, salt and seed
         * are not read.
         */
        companion object {
            // The builder's forwarder: its one caller (ValidateFingerprint.Builder) builds through it.
            @JvmStatic
            fun dispatch(args: Array<Any?>, key: Int, salt: Int, seed: Int): Any? = (args[0] as Builder).build()
        }
    }
}
