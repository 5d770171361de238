/*
 * Declares an empty public class with no members, state or behaviour.
 */
package com.velberen.android.identity.swiftid.internal.graph

class SwiftIdGraphKt
