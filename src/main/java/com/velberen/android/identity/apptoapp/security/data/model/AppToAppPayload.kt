package com.velberen.android.identity.apptoapp.security.data.model

/**
 * What one app hands another to carry a session across (session transfer, app-to-app sign-in): the
 * transfer's id and the signed claims the session-transfer service generated for it.
 */
class AppToAppPayload(val sessionTransferId: String, val claimsPayload: String)
