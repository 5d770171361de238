/*
 * Builds a LoginResult.Success from a parsed login body together with the session id, description
 * and transaction id that the caller supplies. mapSuccess packs its receiver and arguments into an
 * array for dispatch, which forwards that array to build. build unpacks the array by position, so
 * the two orders must stay in step. Landing URL fix-ups are mapped only when fixUpEnabled is true.
 */
package com.velberen.android.identity.signin.networking.internal.login

import com.velberen.android.identity.signin.networking.internal.LoginResult

/**
 * Maps raw API success responses to [LoginResult.Success].
 */
internal class LoginSuccessResponseMapper(
    private val fixUpEnabled: Boolean,
    private val fixUpMapper: LoginFixUpResponseMapper,
) {
    fun mapSuccess(
        sessionId: String,
        responseBody: LoginNetworkResponseBody,
        responseDescription: String,
        transactionId: String?,
    ): LoginResult.Success {
        // Index 0 holds the receiver and indexes 1 to 4 hold the arguments in declaration order; a
        // misplaced value fails with a ClassCastException inside build.
        return dispatch(
            arrayOf<Any?>(this, sessionId, responseBody, responseDescription, transactionId),
            952639585,
            -952639585,
            System.identityHashCode(this)
        ) as LoginResult.Success
    }

    companion object {
        private var cursorA: Int = 0
        private var cursorB: Int = 1

        private fun build(args: Array<Any?>): Any {
            val `this` = args[0] as LoginSuccessResponseMapper
            val sessionId = args[1] as String
            val responseBody = args[2] as LoginNetworkResponseBody
            val responseDescription = args[3] as String
            val transactionId = args[4] as String?

            cursorB = (cursorA + 103) % 128
            val next = cursorB + 0x55
            cursorA = next % 128
            if (next % 2 != 0) {
                responseBody.sessionId
                responseBody.transactionId
                throw NullPointerException()
            }
            val bodySessionId = responseBody.sessionId
            val bodyTransactionId = responseBody.transactionId
            cursorB = (cursorA + 0x13) % 128
            val bodyExtra = responseBody.extra
            // When fixUpEnabled is false, fixUpMapper is never called and the result carries null.
            val fixUpObjects = if (`this`.fixUpEnabled) {
                cursorA = (cursorB + 3) % 128
                val mapped = `this`.fixUpMapper.mapLandingUrls(responseBody.landingUrlEntries.urls)
                cursorA = (cursorB + 0x21) % 128
                mapped
            } else {
                cursorB = (cursorA + 0x3d) % 128
                null
            }
            // Success receives both the body's session and transaction ids and the caller's, so
            // the positions must match its constructor.
            val success = LoginResult.Success(
                responseDescription,
                bodySessionId,
                sessionId,
                bodyTransactionId,
                transactionId,
                bodyExtra,
                fixUpObjects
            )
            cursorB = (cursorA + 0xf) % 128
            return success
        }

        /**
         * Passes req to build and returns its result as is; mapSuccess performs the cast.
         */
        @JvmStatic
        fun dispatch(req: Array<Any?>, methodId: Int, key: Int, signature: Int): Any {
            return build(req)
        }
    }
}
