package com.velberen.android.identity.dpop.implementation.internal.header

import com.velberen.android.identity.deviceinfo.MobileSdkInfo
import com.velberen.android.identity.signin.internal.profile.Credentials

/**
 * DPoP header request body - base class to express the minimum aspects of a request
 * @see MobileSdkInfo
 * @see Credentials
 */
abstract class DpopHeaderRequestPayload(
    open val mobileSdkInfo: MobileSdkInfo? = null,
    open val credentials: Credentials? = null
)
