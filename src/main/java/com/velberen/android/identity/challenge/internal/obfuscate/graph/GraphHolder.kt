/*
 * Declares an empty class with no members, state or behavior.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph

class GraphHolder
