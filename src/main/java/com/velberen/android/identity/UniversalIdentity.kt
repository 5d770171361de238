/*
 * Declares a marker interface for universal identities that has no members.
 */
package com.velberen.android.identity

interface UniversalIdentity
