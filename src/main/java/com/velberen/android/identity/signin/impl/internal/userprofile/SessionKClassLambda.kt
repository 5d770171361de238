/*
 * Wraps UserProfileUseCase.sessionKClass as a function object, usable wherever a (Session) ->
 * KClass<out Session> is expected.
 */
package com.velberen.android.identity.signin.impl.internal.userprofile

import com.velberen.android.identity.signin.Session
import kotlin.reflect.KClass

// Maps a session to its KClass through UserProfileUseCase.
class SessionKClassLambda : (Session) -> KClass<out Session> {
    override fun invoke(session: Session): KClass<out Session> {
        return dispatch(session = session)
    }

    /**
     * Results and exceptions pass straight through unchanged; nothing is cached here.
     */
    private fun dispatch(session: Session): KClass<out Session> {
        return UserProfileUseCase.sessionKClass(session = session)
    }
}
