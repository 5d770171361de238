package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.smartstepup.data.ChallengeType

/**
 * The head of an initiate call: the challenge type, the challenge's identifier and its email, if any.
 */
class HeadInitiate(val type: ChallengeType, val identifier: String, val email: String?) {
    companion object {
        /**
         * args[0] must be a HeadInitiate, or the cast throws. The email may be null.
         */
        @JvmStatic
        fun emailOf(args: Array<Any?>, id: Int, negatedId: Int, identity: Int): Any? = (args[0] as HeadInitiate).email
    }
}
