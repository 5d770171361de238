/*
 * Declares an empty interface that the plain and event-wrapping resolvers implement.
 */
package com.velberen.android.identity.apptoapp.resolver

public interface AppToAppResolver
