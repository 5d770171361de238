/*
 * Holds two fixed ARGB fallback colors and hands them out through dispatch. primaryColor and
 * secondaryColor each pass a pair of constants whose sum picks one of the two private getters. The
 * init block and both getters rewrite the stackFrames and stubState counters, storing each value %
 * 128.
 */
package com.velberen.android.identity.stylable.views.util

/**
 * Fallback colors used when a requested color can't be resolved.
 */
object DefaultFallbackColors {

    /**
     * Stored as a signed ARGB Int. primaryColor returns it boxed, and the caller's cast unboxes
     * it.
     */
    private const val primaryFallbackColor = -570288087

    /**
     * Returned by secondaryColor. ColorUtilsKt's resolveDefaultColor uses it as the default when a
     * color resource is missing.
     */
    private const val secondaryFallbackColor = -16741439

    private var stackFrames: Int = 0
    private var stubState: Int = 1

    init {
        val i = stackFrames
        val i1 = i + 41
        stubState = i1 % 128
        val i2 = i1 % 2
        val i3 = i and 17
        val i4 = (((i xor 17) or i3) shl 1) - ((i or 17) and i3.inv())
        stubState = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun getPrimaryColor(os: Array<Any?>): Any {
        val i = 2 % 2
        val i1 = stackFrames + 119
        stubState = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return primaryFallbackColor
    }

    private fun getSecondaryColor(os: Array<Any?>): Any {
        val i = 2 % 2
        val i1 = stackFrames
        val i2 = ((i1 xor 91) or (i1 and 91)) shl 1
        val i3 = -((i1.inv() and 91) or (i1 and 91.inv()))
        val i4 = (i2 xor i3) + ((i3 and i2) shl 1)
        val i5 = i4 % 128
        stubState = i5
        val i6 = i4 % 2
        val i7 = secondaryFallbackColor
        val i8 = i5 + 115
        stackFrames = i8 % 128
        if (i8 % 2 != 0) {
            val i9 = 85 / 0
            return i7
        }
        return i7
    }

    // Picks the color from the sum of p1 and p2: 1 gives the secondary color, anything else the primary one.
    @JvmStatic
    fun dispatch(
        p0: Array<Any?>,
        p1: Int,
        p2: Int,
        p3: Int
    ): Any {
        val i1 = p2.inv()
        val i2 = (p3 or p1)
        val i3 = i2.inv()
        // Reduces to p1 + p2, and p3 cancels out. primaryColor sends 379293199 + -379293199 = 0,
        // which gives the primary color, and secondaryColor sends 1, which gives the secondary.
        // The time value the public functions pass as p3 therefore never changes which color comes
        // back.
        val i4 =
            p1 * -1335 + p2 * -667 + (i3 or i1) * -668 + (p1 or (p3 or i1).inv()) * 1336 + (i2 or i1) * 668
        return when (i4) {
            1 -> getSecondaryColor(p0)
            else -> getPrimaryColor(p0)
        }
    }

    /**
     * Returns the primary fallback color
     */
    @JvmStatic
    fun primaryColor() = dispatch(
        arrayOf(),
        379293199,
        -379293199,
        System.currentTimeMillis().toInt()
    ) as Int

    /**
     * Returns the secondary fallback color
     */
    @JvmStatic
    fun secondaryColor() = dispatch(
        arrayOf(),
        -837761489,
        837761490,
        System.currentTimeMillis().toInt()
    ) as Int
}
