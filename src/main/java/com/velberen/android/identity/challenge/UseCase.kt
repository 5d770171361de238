package com.velberen.android.identity.challenge

import com.velberen.android.identity.networking.smartstepup.internal.acr.AcrInfo

/**
 * What a step-up challenge is run for, named by its id. The SDK's actor stores its [key] as the
 * current use case and starts the challenge with its name, category, type, source, client context,
 * metadata and ACR info.
 */
class UseCase(
    val id: String,
    val key: String = id,
    val name: Value = Value(id),
    val category: Value = Value(""),
    val type: Value = Value(""),
    val source: Value = Value(""),
    val clientContext: ClientContext? = null,
    val metadata: Map<String, String> = emptyMap(),
    val acrInfo: AcrInfo? = null
) {

    /** One named part of a use case, read as its [value]. */
    class Value(val value: String)

    companion object {
        /** The use case's members read through a code: 1 its id, 0 its ACR info. */
        @JvmStatic
        fun property(args: Array<Any?>, selector: Int, offset: Int, stamp: Int): Any? {
            // args[0] must be a UseCase or the cast throws. stamp is never read.
            val useCase = args[0] as UseCase
            // Any sum other than 1 returns acrInfo, not only 0.
            return if (selector + offset == 1) useCase.id else useCase.acrInfo
        }
    }
}
