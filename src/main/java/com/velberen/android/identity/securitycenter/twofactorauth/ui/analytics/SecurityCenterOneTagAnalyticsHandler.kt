/*
 * Declares an empty interface for the security center analytics handler, with no members.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.analytics

interface SecurityCenterOneTagAnalyticsHandler {

}
