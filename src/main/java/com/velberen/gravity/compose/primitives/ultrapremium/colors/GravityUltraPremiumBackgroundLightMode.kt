package com.velberen.gravity.compose.primitives.ultrapremium.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeBackgroundLightMode
import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors

// Reuses the altitude light-mode background palette for every entry.
object GravityUltraPremiumBackgroundLightMode : GravityBackgroundColors {

    /**
     * Holds the altitude light-mode object itself, so each value below is read from it at access
     * time and not copied when this object initializes.
     */
    private val altitude = GravityAltitudeBackgroundLightMode

    /**
     * Custom getters with no backing field: any change to an altitude light-mode value shows up
     * here too, so editing this palette means overriding the getter with a literal.
     */
    override val backgroundDefault: Long get() = altitude.backgroundDefault

    override val backgroundColor1: Long get() = altitude.backgroundColor1

    override val backgroundColor2: Long get() = altitude.backgroundColor2

    override val backgroundColor3: Long get() = altitude.backgroundColor3

    override val backgroundColor4: Long get() = altitude.backgroundColor4

    override val backgroundColor5: Long get() = altitude.backgroundColor5

    override val backgroundColor6: Long get() = altitude.backgroundColor6

    override val backgroundColor7: Long get() = altitude.backgroundColor7

    override val backgroundColor8: Long get() = altitude.backgroundColor8

    override val backgroundColor9: Long get() = altitude.backgroundColor9

    override val backgroundColor10: Long get() = altitude.backgroundColor10

    override val backgroundColor11: Long get() = altitude.backgroundColor11

    override val backgroundColor12: Long get() = altitude.backgroundColor12

    override val backgroundColor13: Long get() = altitude.backgroundColor13

    override val backgroundColor14: Long get() = altitude.backgroundColor14

    override val backgroundColor15: Long get() = altitude.backgroundColor15

    override val backgroundColor16: Long get() = altitude.backgroundColor16

    override val backgroundColor17: Long get() = altitude.backgroundColor17

    override val backgroundColor18: Long get() = altitude.backgroundColor18

    override val backgroundColor19: Long get() = altitude.backgroundColor19

    override val backgroundColor20: Long get() = altitude.backgroundColor20

    override val backgroundColor21: Long get() = altitude.backgroundColor21

    override val backgroundColor22: Long get() = altitude.backgroundColor22

    override val backgroundColor23: Long get() = altitude.backgroundColor23

    override val backgroundColor24: Long get() = altitude.backgroundColor24

    override val backgroundColor25: Long get() = altitude.backgroundColor25

    override val backgroundColor26: Long get() = altitude.backgroundColor26

    override val backgroundColor27: Long get() = altitude.backgroundColor27

    override val backgroundColor28: Long get() = altitude.backgroundColor28

    override val backgroundColor29: Long get() = altitude.backgroundColor29

    override val backgroundColor30: Long get() = altitude.backgroundColor30

    override val backgroundColor31: Long get() = altitude.backgroundColor31

    override val backgroundColor32: Long get() = altitude.backgroundColor32

    override val backgroundColor33: Long get() = altitude.backgroundColor33

    override val backgroundColor34: Long get() = altitude.backgroundColor34

    override val backgroundColor35: Long get() = altitude.backgroundColor35

    override val backgroundColor36: Long get() = altitude.backgroundColor36

    override val backgroundColor37: Long get() = altitude.backgroundColor37

    override val backgroundColor38: Long get() = altitude.backgroundColor38

    override val backgroundColor39: Long get() = altitude.backgroundColor39

    /**
     * All forty numbered entries plus the default forward one-to-one under the same name; no entry
     * is remapped, skipped or altered.
     */
    override val backgroundColor40: Long get() = altitude.backgroundColor40
}
