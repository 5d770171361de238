/*
 * Maps stored profile rows to PersistedProfile objects through a single router, dispatch, which
 * chooses readProfile or toProfile from a selector computed over its three integer arguments.
 * persistedProfileOf is the entry point used by ProfileFlowCollector. toProfile and
 * toPersistedProfile call back into dispatch with fixed integers and a time-based nonce.
 * readProfile copies the row's fields, resolves the authentication method and two flags through
 * helper calls, and passes an ordered array to PersistedProfile.create.
 */
package com.velberen.android.identity.signin.db.internal

import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.db.internal.profile.Isdkp
import com.velberen.android.identity.signin.internal.profile.PersistedProfile

// Routes to readProfile when the selector evaluates to 1, otherwise to toProfile.
fun dispatch(
    args: Array<Any?>,
    indexA: Int,
    indexB: Int,
    nonce: Int
): Any? {
    val selA = indexA.inv()
    val selB = nonce.inv()
    val selC = indexB.inv()
    val selD = selA or selC
    // The selector is built only from bitwise and arithmetic combinations of indexA, indexB and
    // nonce, so the integers a caller passes choose the branch. args is forwarded to that branch
    // unchanged.
    val selector = indexA * 868 + indexB * 868 +
        ((selA or selB).inv() or (selC or selB).inv()) * -867 +
        (selD.inv() or (selA or nonce).inv() or (selC or nonce).inv()) * -1734 +
        ((indexA or selC or nonce).inv() or ((indexB or selA or nonce).inv() or (selB or selD).inv())) * 867
    return when {
        selector != 1 -> toProfile(args)
        else -> readProfile(args)
    }
}

private fun toProfile(args: Array<Any?>): Any? {
    val boxedArgs: Array<Any?> = arrayOf(
        args[0] as Isdkp
    )
    return dispatch(
        boxedArgs,
        40013445,
        -40013444,
        System.currentTimeMillis().toInt()
    ) as PersistedProfile
}


private fun Isdkp.toPersistedProfile(): PersistedProfile =
    dispatch(
        arrayOf<Any?>(this),
        40013445,
        -40013444,
        System.currentTimeMillis().toInt()
    ) as PersistedProfile

/**
 * The row is wrapped in a one-element array because both branches read it back as args[0] and cast
 * it to Isdkp.
 */
fun persistedProfileOf(isdkp: Isdkp): PersistedProfile =
    dispatch(
        arrayOf<Any?>(isdkp),
        1240668446,
        -1240668446,
        System.currentTimeMillis().toInt()
    ) as PersistedProfile

private fun readProfile(args: Array<Any?>): Any? {
    val ISDKProfileCredentials = args[0] as Isdkp
    val method = AuthenticationMethod.resolve(
            arrayOf<Any?>(ISDKProfileCredentials.authMethodId),
        -1296132485,
        1296132485,
        System.currentTimeMillis().toInt()
    ) as AuthenticationMethod
    val firstName = ISDKProfileCredentials.firstName
    val lastName = ISDKProfileCredentials.lastName
    val username = ISDKProfileCredentials.username
    val timestamp = ISDKProfileCredentials.timestamp
    // Both flags come from the same helper, given the same row and its identity hash. Only the
    // integer pair differs between the two calls, and each result is cast to Boolean.
    val verified = Isdkp.readVerified(arrayOf<Any?>(ISDKProfileCredentials),
        1366808988,-1366808987,
        System.identityHashCode(ISDKProfileCredentials)) as Boolean
    val middleName = ISDKProfileCredentials.middleName
    val deviceId = ISDKProfileCredentials.deviceId
    val sessionId = ISDKProfileCredentials.sessionId
    val enrolled = ISDKProfileCredentials.enrolled
    val token = ISDKProfileCredentials.token
    val anonymous = Isdkp.readVerified(arrayOf<Any?>(ISDKProfileCredentials),
        -2137112508,2137112510,
    System.identityHashCode(ISDKProfileCredentials)) as Boolean
    val refreshToken = ISDKProfileCredentials.refreshToken
    val region = ISDKProfileCredentials.region

    // The array is passed to PersistedProfile.create as is, so the order of its fourteen entries
    // is part of that call. Reordering them changes which value create receives at each position.
    val persistedProfileArray: Array<Any?> = arrayOf<Any?>(
        firstName,token,refreshToken,method, enrolled, anonymous, sessionId, deviceId, username, middleName, lastName, timestamp, verified, region)


    return PersistedProfile.create(persistedProfileArray, 1730467020, -1730467019,System.currentTimeMillis().toInt()) as PersistedProfile

}
