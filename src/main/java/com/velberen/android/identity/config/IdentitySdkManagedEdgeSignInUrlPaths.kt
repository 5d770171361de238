package com.velberen.android.identity.config

import com.velberen.android.identity.signin.SignInUrlPaths

/**
 * The sign-in service's paths behind the managed edge (IdentitySdkManagedEdge). The real paths are
 * hidden with the SDK's other strings: each is a setting (a system property), by default named
 * after what it serves.
 */
class IdentitySdkManagedEdgeSignInUrlPaths : SignInUrlPaths {
    /**
     * Each getter reads its property on every call, so the URL builders below always use the
     * current value.
     */
    override fun getSignInPath(): String = path("signIn", "signin")
    override fun getLogoutPath(): String = path("logout", "logout")
    override fun getRefreshPath(): String = path("refresh", "refresh")
    override fun getUserInfoPath(): String = path("userInfo", "userinfo")
    override fun getTokenPath(): String = path("token", "token")

    /** The token URL under a base URL. */
    override val tokenUrlBuilder: (String) -> String = { baseUrl -> join(baseUrl, getTokenPath()) }

    /** The sign-in page a redirect goes back to, under a base URL. */
    override val redirectUrlBuilder: (String) -> String = { baseUrl -> join(baseUrl, getSignInPath()) }

    /**
     * The property is identity.edge.path.<name>, such as identity.edge.path.token; the default
     * applies only when it is unset.
     */
    private fun path(name: String, default: String): String =
        System.getProperty("identity.edge.path.$name", default)

    /**
     * Exactly one slash joins the two parts: "a//" and "/token" give "a/token".
     */
    private fun join(baseUrl: String, path: String): String = baseUrl.trimEnd('/') + "/" + path.trimStart('/')

    override fun getAltAuthEnrollmentPath(): String = path("altAuthEnrollment", "altauth/enrollment")
    override fun getRevokePath(): String = path("revoke", "altauth/revoke")
    override fun getAltAuthPreferencesPath(): String = path("altAuthPreferences", "altauth/preferences")
}
