/*
 * Provides an internal implementation of the resolver interface with no members of its own.
 */
package com.velberen.android.identity.apptoapp.resolver

internal class AppToAppResolverImpl : AppToAppResolver
