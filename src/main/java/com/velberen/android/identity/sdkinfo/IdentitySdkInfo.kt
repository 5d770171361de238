/*
 * Exposes the SDK version string, read once from BuildConfigConstants when the object initializes.
 * The version getter goes through dispatch, which passes only its args array to readSdkVersion, so
 * the three Int arguments, including the current time, do not change the result. Initialization
 * also runs a time-based comparison that can abort it. stateA and stateB are rewritten modulo 128
 * but never affect a returned value.
 */
package com.velberen.android.identity.sdkinfo

import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.sdkVersion

/** Identity SDK information. */
@Deprecated("")
object IdentitySdkInfo {
    private var stateA = 1
    private var stateB = 0

    @JvmStatic
    val version: String
        get() = dispatch(
            arrayOfNulls<Any>(0),
            -1341581855,
            1341581855,
            System.currentTimeMillis().toInt()
        ) as String
    /**
     * Assigned in init after the first stateB write. readSdkVersion returns it unchanged.
     */
    private val sdkVersion: String

    init {
        stateB = (stateA + 0x11) % 128
        sdkVersion = BuildConfigConstants.sdkVersion()

        // Arithmetic check over the current time; throws a NullPointerException when it does not hold.
        val now = System.currentTimeMillis().toInt()
        val maskedNow = (0xf7c1dbfe.toInt().inv() and now) or
                (0xd6819b5c.toInt() and now.inv())
        val splitNow = (0xd6819b5c.toInt().inv() and now) or
                (0xce3ea719.toInt().inv() and now.inv())
        val coveredNow = (0xdebfbf5d.toInt().inv() or (0x31c158e6.inv() and now)) or
                (0xce3ea719.toInt().inv() and now.inv())
        val left = 1362496523 - (maskedNow * 520).inv() + splitNow * -1040 + coveredNow * 520
        val later = System.currentTimeMillis().toInt()
        val right = 0x9de3a258.toInt() +
                (0xfedffb5b.toInt() or later).inv() * 623 +
                (later.inv() or 0x264c204b) * -623 +
                ((0x265c394b or later).inv() or
                        0xfedffb5b.toInt().inv() or
                        (0xfecfe25b.toInt() or later).inv()) * 623
        // A throw here fails class initialization, so later accesses to IdentitySdkInfo in the
        // same process fail too.
        if (left > right) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun dispatch(args: Array<Any?>, first: Int, second: Int, seed: Int): Any? {
        return readSdkVersion(args)
    }

    /** Gets the version of the Identity SDK. */
    private fun readSdkVersion(args: Array<Any?>): String {
        stateB = (stateA + 0x37) % 128
        val result = sdkVersion
        stateA = (stateB + 0x29) % 128
        return result
    }
}
