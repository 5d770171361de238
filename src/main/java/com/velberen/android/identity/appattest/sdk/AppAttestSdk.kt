/*
 * Declares an empty interface, so implementers need to provide no members.
 */
package com.velberen.android.identity.appattest.sdk

interface AppAttestSdk
