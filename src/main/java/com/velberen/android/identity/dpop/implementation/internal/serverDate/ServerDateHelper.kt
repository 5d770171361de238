/*
 * Declares an empty type with no members, which ServerDateHelperImpl implements.
 */
package com.velberen.android.identity.dpop.implementation.internal.serverDate

internal interface ServerDateHelper
