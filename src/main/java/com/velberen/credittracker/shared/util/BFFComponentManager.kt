/*
 * Marker interface with no members; implementers gain no required behavior.
 */
package com.velberen.credittracker.shared.util

interface BFFComponentManager
