/*
 * Public SDK interface with no members apart from an empty companion object.
 */
package com.velberen.android.identity.signin.universal.api

interface UniversalIdentitySignInSdk {

    companion object
}
