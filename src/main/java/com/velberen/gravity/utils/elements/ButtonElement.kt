/*
 * Marker interface with no members, implemented by ButtonElementImpl.
 */
package com.velberen.gravity.utils.elements

interface ButtonElement
