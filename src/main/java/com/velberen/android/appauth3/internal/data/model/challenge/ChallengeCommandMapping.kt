package com.velberen.android.appauth3.internal.data.model.challenge

/**
 * What a challenge command asks for: the digest to run over a slice of the salt. A challenge
 * byte carries the command's [code]; [NO_CMD] marks an empty slot.
 */
internal enum class ChallengeCommandMapping(val code: Int, val algorithm: String) {
    NO_CMD(0, ""),
    MD5(1, "MD5"),
    SHA_1(2, "SHA-1"),
    SHA_256(3, "SHA-256"),
    SHA_384(4, "SHA-384"),
    SHA_512(5, "SHA-512");

    /**
     * A code outside 0 to 5 is read as NO_CMD rather than an error, so it counts as an empty slot.
     */
    companion object {
        /** The command with [code]; an unknown code is [NO_CMD]. */
        fun fromCode(code: Int): ChallengeCommandMapping = entries.firstOrNull { it.code == code } ?: NO_CMD
    }
}
