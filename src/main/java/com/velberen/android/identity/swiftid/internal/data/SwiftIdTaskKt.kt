package com.velberen.android.identity.swiftid.internal.data

import com.velberen.android.identity.swiftid.api.AuthenticationMethod

/**
 * Determines the authentication method to use for this task
 *
 * @param type The first choice of [AuthenticationMethod] that the caller prefers
 * @return [type] if it is among the task's [authenticationMethods], otherwise
 * [AuthenticationMethod.PASSWORD].
 */
fun SwiftIdTask.resolveMethod(type: AuthenticationMethod): AuthenticationMethod {
        return if (authenticationMethods().contains(type)) {
            type
        } else {
            AuthenticationMethod.PASSWORD
        }
    }
