/*
 * Holds a fixed palette of Compose Color properties and raw ARGB Long constants in one singleton
 * object that has no inputs and no mutable state. Kotlin runs the property initializers and init
 * blocks once, in source order, when the object is first accessed. Each Color call packs a
 * 0xAARRGGBB literal into a Color. The numbered Long properties and the text-color functions hand
 * back packed ARGB values, and callers wrap them in Color themselves. After initialization no call
 * order matters, because every value is a constant literal.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import androidx.compose.ui.graphics.Color

// Base palette; the init blocks build the scale steps that are not exposed.
object GravityAltitudeBaseColors {
    // Gray scale
    val gray1 = Color(0xfff4f4f4)
    /**
     * Init blocks and property initializers share one initialization pass in textual order. Moving
     * a block changes only when its Color is built. It changes no value a caller can read.
     */
    init { Color(0xffe9e9e9) }
    val gray3 = Color(0xffd4d4d4)
    val gray4 = Color(0xffbfbfbf)
    init { Color(0xffb5b5b5) }
    /**
     * This is the same packed value that disabledTextColor() and placeholderTextColor() return
     * (0xff9e9e9e). Those functions use their own literals, so editing gray6 does not change them.
     */
    val gray6 = Color(0xff9e9e9e)
    init { Color(0xff828282) }
    val gray8 = Color(0xff6e6e6e)
    init { Color(0xff525252) }
    val gray10 = Color(0xff3d3d3d)
    val gray11 = Color(0xff363636)
    val gray12 = Color(0xff282828)
    val gray13 = Color(0xff1f1f1f)
    val gray14 = Color(0xff121212)
    /**
     * This is the darkest exposed gray. The channel bytes fall from 0xf4 = 244 in gray1 to 0x0a =
     * 10 here, so a higher step number means a darker gray.
     */
    val gray15 = Color(0xff0a0a0a)

    // Red scale
    val red1 = Color(0xfffff0f0)
    init {
        Color(0xffffdede)
        Color(0xffffc7c8)
    }
    val red4 = Color(0xffffb8b9)
    init { Color(0xffff999b) }
    val red6 = Color(0xffff6b6e)
    init { Color(0xffe5494b) }
    val red8 = Color(0xffcc2427)
    init { Color(0xff9c2124) }
    val red10 = Color(0xff742021)
    init { Color(0xff601f20) }
    val red12 = Color(0xff401c1c)
    init {
        Color(0xff2e1919)
        Color(0xff191010)
    }

    // Yellow scale
    val yellow1 = Color(0xfffff4d1)
    init {
        Color(0xffffe799)
        Color(0xfffbd75a)
    }
    val yellow4 = Color(0xfff9c606)
    init {
        Color(0xffeeb41b)
        Color(0xffcd9604)
        Color(0xffa77a01)
    }
    val yellow8 = Color(0xff8f6400)
    init {
        Color(0xff6b4d00)
        Color(0xff4d3800)
        Color(0xff423000)
    }
    val yellow12 = Color(0xff332500)
    init {
        Color(0xff291e00)
        Color(0xff161104)
    }

    // Green scale
    val green1 = Color(0xffe9fce4)
    init {
        Color(0xffc7f6bb)
        Color(0xffa1ed8d)
        Color(0xff7edc65)
        Color(0xff63d147)
    }
    val green6 = Color(0xff47b52c)
    init { Color(0xff2e9414) }
    val green8 = Color(0xff1f7d08)
    init {
        Color(0xff1c610a)
        Color(0xff144408)
        Color(0xff15410a)
    }
    val green12 = Color(0xff152f0e)
    init {
        Color(0xff172415)
        Color(0xff0c140a)
    }

    // Blue scale
    val blue1 = Color(0xffebf8ff)
    init { Color(0xffcceeff) }
    val blue3 = Color(0xffaae2fe)
    val blue4 = Color(0xff81d4fe)
    init { Color(0xff54c4fc) }
    val blue6 = Color(0xff2da9e6)
    init { Color(0xff1388c3) }
    val blue8 = Color(0xff0070a8)
    init { Color(0xff015884) }
    val blue10 = Color(0xff013d5b)
    init { Color(0xff05354c) }
    val blue12 = Color(0xff092d3e)
    init {
        Color(0xff0e1d25)
        Color(0xff0c1013)
        Color(0xffba87ee)
        Color(0xff8a42d1)
    }

    // White with alpha
    val whiteAlpha0 = Color(0x00ffffff)
    /**
     * This is fully opaque white, with alpha byte 0xff = 255. whiteAlpha0 above keeps white RGB
     * with alpha 0x00, so its packed value differs from Color.Transparent (0x00000000) and
     * equality checks against Color.Transparent are false.
     */
    val white = Color(0xffffffff)
    /**
     * The literal 0x0dffffff fits in Int, so it resolves to the Color(Int) overload. The 0xff…
     * literals exceed Int.MAX_VALUE and resolve to Color(Long). Both overloads read the value as
     * 0xAARRGGBB, so the result is the same. Here alpha is 0x0d = 13, and 13 / 255 ≈ 0.05.
     */
    val whiteAlpha5 = Color(0x0dffffff)
    val whiteAlpha10 = Color(0x1affffff)
    /**
     * Worked alpha: 0x33 = 51, and 51 / 255 = 0.2, matching the 20 in the name. whiteAlpha80 below
     * uses 0xcc = 204, and 204 / 255 = 0.8.
     */
    val whiteAlpha20 = Color(0x33ffffff)
    init {
        Color(0x4dffffff)
        Color(0x66ffffff)
    }
    val whiteAlpha80 = Color(0xccffffff)
    init {
        Color(0xe5ffffff)
        Color(0x00000000)
    }

    // Black with alpha
    val blackAlpha5 = Color(0x0d000000)
    /**
     * Here 0x1a = 26, and 26 / 255 ≈ 0.102, so each suffix in the black scale is the alpha byte
     * over 255 as a rounded percent.
     */
    val blackAlpha10 = Color(0x1a000000)
    init { Color(0x26000000) }
    val blackAlpha20 = Color(0x33000000)
    init { Color(0x4d000000) }
    val blackAlpha40 = Color(0x66000000)
    val blackAlpha50 = Color(0x80000000)
    /**
     * Here 0x8c = 140, and 140 / 255 ≈ 0.549. The black scale has a finer step between 50 and 60
     * than anywhere else.
     */
    val blackAlpha55 = Color(0x8c000000)
    val blackAlpha60 = Color(0x99000000)
    /**
     * Each Color call in this block runs exactly once, in order, during the object's first
     * initialization. The calls take no input and read no other member.
     */
    init {
        Color(0xa6000000)
        Color(0xbf000000)
        Color(0xffb3cdde)
        Color(0xff8ab0c7)
        Color(0xff598aaa)
        Color(0xff255f82)
        Color(0xff013d5b)
        Color(0xff10253f)
        Color(0xff00132b)
        Color(0xfff4f4f4)
        Color(0xffebebeb)
        Color(0xffe4e5e5)
        Color(0xffd7d7d7)
        Color(0xffcecfcd)
        Color(0xffc3c4c2)
        Color(0xffafb0af)
        Color(0xff7d7d7d)
        Color(0xff676868)
        Color(0xff515252)
        Color(0xffbcbfc7)
        Color(0xff8b939e)
        Color(0xff606a77)
        Color(0xff3e4b59)
        Color(0xff1c2b39)
        Color(0xff0e1d2b)
        Color(0xff141414)
        Color(0xfffcd5d1)
        Color(0xfff8ada4)
        Color(0xffec837a)
        Color(0xffe05752)
        Color(0xffcc2427)
        Color(0xffba2629)
        Color(0xffa3282b)
        Color(0xfffff1d0)
        Color(0xffffe7a7)
        Color(0xfffedc7d)
        Color(0xfffbd44d)
        Color(0xfff9c606)
        Color(0xfff1ba0d)
        Color(0xffe8ad11)
        Color(0xffdae8d8)
        Color(0xffbad4b4)
        Color(0xff9ac497)
        Color(0xff7bb475)
        Color(0xff59a545)
        Color(0xff309042)
        Color(0xff008140)
        Color(0xffc0e7f3)
        Color(0xff9fdbef)
        Color(0xff78d0eb)
        Color(0xff4bc7e7)
        Color(0xff00c0e5)
        Color(0xff00afd4)
        Color(0xff00a3c4)
        Color(0xff007f9b)
        Color(0xfff0f4fa)
        Color(0xffe4e9f0)
        Color(0xffd8dde3)
        Color(0xffc3c8cf)
        Color(0xffb7bcc2)
        Color(0xffa3aab2)
        Color(0xff98a0ab)
        Color(0xff8b939e)
        Color(0xff77828f)
        Color(0xff697686)
        Color(0xff5f6c7d)
        Color(0xff515d6b)
        Color(0xff495463)
        Color(0xff394756)
        Color(0xff323e4a)
        Color(0xff273542)
        Color(0xff192530)
        Color(0xff101a24)
        Color(0xffebf8ff)
        Color(0xffcceeff)
        Color(0xffaae2fe)
        Color(0xff81d4fe)
        Color(0xff54c4fc)
        Color(0xff3fb6f2)
        Color(0xff2da9e6)
        Color(0xff249edb)
        Color(0xff1388c3)
        Color(0xff027cbb)
        Color(0xff0070a8)
        Color(0xff026597)
        Color(0xff015884)
        Color(0xff014b70)
        Color(0xff013d5b)
        Color(0xff08364d)
        Color(0xff092d3e)
        Color(0xff0e1d25)
        Color(0xffccfffd)
        Color(0xff98faf7)
        Color(0xff6fece8)
        Color(0xff38e0db)
        Color(0xff1dcfc9)
        Color(0xff00bdb8)
        Color(0xff00b2ad)
        Color(0xff049f9a)
        Color(0xff00918d)
        Color(0xff068480)
        Color(0xff007571)
        Color(0xff0b6a67)
        Color(0xff005e5b)
        Color(0xff0d5451)
        Color(0xff004543)
        Color(0xff103c3b)
        Color(0xff052b2a)
        Color(0xff021c1b)
        Color(0xffd6fcd6)
        Color(0xffb1f2b1)
        Color(0xff8ee58e)
        Color(0xff7cde7c)
        Color(0xff66cc66)
        Color(0xff58bf58)
        Color(0xff50b250)
        Color(0xff45a545)
        Color(0xff338f3e)
        Color(0xff26873e)
        Color(0xff187a3e)
        Color(0xff007038)
        Color(0xff006332)
        Color(0xff00572b)
        Color(0xff094d2b)
        Color(0xff004221)
        Color(0xff132b0d)
        Color(0xff0a1f05)
        Color(0xffeffcd5)
        Color(0xffd6f499)
        Color(0xffc1e972)
        Color(0xffa9dc41)
        Color(0xff94c62f)
        Color(0xff88ba23)
        Color(0xff7dab21)
        Color(0xff729e1b)
        Color(0xff669014)
        Color(0xff5c8210)
        Color(0xff52760a)
        Color(0xff49660f)
        Color(0xff415c0a)
        Color(0xff384f0a)
        Color(0xff304408)
        Color(0xff263508)
        Color(0xff1f290c)
        Color(0xff141c03)
        Color(0xfffff4d1)
        Color(0xffffe799)
        Color(0xfffbd75a)
        Color(0xfff9c606)
        Color(0xffeeb41b)
        Color(0xffe5a806)
        Color(0xffcd9604)
        Color(0xffc08c02)
        Color(0xffa77a01)
        Color(0xff996f00)
        Color(0xff8f6400)
        Color(0xff805d00)
        Color(0xff6b4d00)
        Color(0xff614600)
        Color(0xff4d3800)
        Color(0xff473400)
        Color(0xff332500)
        Color(0xff291e00)
        Color(0xffffeed6)
        Color(0xffffdcab)
        Color(0xffffcd94)
        Color(0xffffb66e)
        Color(0xfffca04e)
        Color(0xfff28f38)
        Color(0xffee7e1b)
        Color(0xffe07314)
        Color(0xffd16200)
        Color(0xffba5b07)
        Color(0xffad5100)
        Color(0xff994700)
        Color(0xff873f00)
        Color(0xff733600)
        Color(0xff5e2f06)
        Color(0xff4f2909)
        Color(0xff3b2009)
        Color(0xff241509)
        Color(0xfffff0f0)
        Color(0xffffdfdb)
        Color(0xffffc7c8)
        Color(0xffffb9b5)
        Color(0xffffa2a1)
        Color(0xfff29193)
        Color(0xfff07577)
        Color(0xffe25b5d)
        Color(0xffde4e4f)
        Color(0xffd43d40)
        Color(0xffcc2427)
        Color(0xffab2628)
        Color(0xff9c2124)
        Color(0xff881b1e)
        Color(0xff742021)
        Color(0xff5e2122)
        Color(0xff401c1c)
        Color(0xff2e1919)
        Color(0xfff6edff)
        Color(0xffefdeff)
        Color(0xffe7cfff)
        Color(0xffdbbef7)
        Color(0xffcba5f2)
        Color(0xffc79bf2)
        Color(0xffba87ee)
        Color(0xffac77e0)
        Color(0xffa263e0)
        Color(0xff9852de)
        Color(0xff8a42d1)
        Color(0xff7e3ac2)
        Color(0xff742fba)
        Color(0xff6120a1)
        Color(0xff571796)
        Color(0xff461878)
        Color(0xff36135e)
        Color(0xff230f3b)
        Color(0x47000000)
        Color(0xff00132b)
        Color(0xff013d5b)
        Color(0xffa6cbd6)
    }

    /**
     * It is declared after the large init block, so it is initialized after that block runs. As a
     * constant literal it depends on nothing built earlier.
     */
    val paleBlueGray = Color(0xffd6e8ea)
    init {
        Color(0xffc0eaf2)
        Color(0xffcc2427)
        Color(0xffacbaa3)
        Color(0xffdae8d8)
        Color(0xff7a9a01)
        Color(0xffbf5547)
        Color(0xffe1e000)
        Color(0xffebe6dd)
        Color(0xfff7f3eb)
    }

    // Members the palettes read, as ARGB Longs: hue and step from each name, shade from the
    // role of the palette slot that reads it.
    val altitudeBaseColor1: Long = 0xfff7f7f7
    /**
     * Keep these typed Long, because 0xfff7f7f7 exceeds Int.MAX_VALUE and an Int declaration would
     * not compile. To draw one, wrap it in Color(...), which reads the low 32 bits as 0xAARRGGBB.
     */
    val altitudeBaseColor2: Long = 0xfff7f7f7
    val altitudeBaseColor3: Long = 0xfff7f7f7
    /**
     * The literal 0x80000000 is black with alpha 0x80 = 128, and 128 / 255 ≈ 0.502. Wrapped in
     * Color, it has the same packed value as blackAlpha50.
     */
    val altitudeBaseColor4: Long = 0x80000000
    val altitudeBaseColor5: Long = 0xffe5e5e5
    val altitudeBaseColor6: Long = 0xff262626
    val altitudeBaseColor7: Long = 0x80000000
    val altitudeBaseColor8: Long = 0xffe5e5e5
    val altitudeBaseColor9: Long = 0xffe5e5e5
    /**
     * Only six literals appear across this group: 0xfff7f7f7, 0xffe5e5e5, 0xfff2f2f2, 0xff262626,
     * 0xffdeeffb and 0xfff9e0e0. Each property holds its own copy, so changing one leaves the
     * properties that share its value unchanged.
     */
    val altitudeBaseColor10: Long = 0xfff2f2f2
    val altitudeBaseColor11: Long = 0xfff7f7f7
    val altitudeBaseColor12: Long = 0xffdeeffb
    val altitudeBaseColor13: Long = 0xfff9e0e0
    val altitudeBaseColor14: Long = 0xffdeeffb
    val altitudeBaseColor15: Long = 0xfff2f2f2
    val altitudeBaseColor16: Long = 0xffe5e5e5
    val altitudeBaseColor17: Long = 0xfff2f2f2
    val altitudeBaseColor18: Long = 0xff262626
    val altitudeBaseColor19: Long = 0xfff2f2f2
    val altitudeBaseColor20: Long = 0xfff7f7f7
    val altitudeBaseColor21: Long = 0xff262626
    val altitudeBaseColor22: Long = 0xfff2f2f2
    val altitudeBaseColor23: Long = 0xff262626
    val altitudeBaseColor24: Long = 0xff262626
    val altitudeBaseColor25: Long = 0xfff2f2f2
    /**
     * The baseColor group holds mostly dark grays (0xff1e1e1e, 0xff232323, 0xff383838), while the
     * altitudeBaseColor group holds mostly light ones. baseColor1 has the same literal as
     * defaultTextColor() and primaryTextColor().
     */
    val baseColor1: Long = 0xff1e1e1e
    val baseColor2: Long = 0xff1e1e1e
    val baseColor3: Long = 0xff383838
    val baseColor4: Long = 0xffeaeaea
    val baseColor5: Long = 0xff1e1e1e
    val baseColor6: Long = 0xff383838
    val baseColor7: Long = 0xff383838
    val baseColor8: Long = 0xff383838
    val baseColor9: Long = 0xff232323
    /**
     * baseColor10 and baseColor11 share 0x80000000 with altitudeBaseColor4 and altitudeBaseColor7,
     * which is black at alpha 128 in both groups.
     */
    val baseColor10: Long = 0x80000000
    val baseColor11: Long = 0x80000000
    val baseColor12: Long = 0xff795f06
    val baseColor13: Long = 0xff0c4772
    val baseColor14: Long = 0xff0c4772
    val baseColor15: Long = 0xff232323
    val baseColor16: Long = 0xff232323
    val baseColor17: Long = 0xff232323
    val baseColor18: Long = 0xff232323
    val baseColor19: Long = 0xff1e1e1e
    val baseColor20: Long = 0xffeaeaea
    val baseColor21: Long = 0xff1e1e1e
    val baseColor22: Long = 0xff383838
    val baseColor23: Long = 0xff1e1e1e
    val baseColor24: Long = 0xff383838
    val baseColor25: Long = 0xff1e1e1e
    val baseColor26: Long = 0xff1e1e1e
    val baseColor27: Long = 0xff383838
    /**
     * This repeats 0xffeaeaea from baseColor4 and baseColor20 as a separate literal.
     */
    val baseColor40: Long = 0xffeaeaea
    /**
     * The text colors are functions, so each call returns its literal with no stored state. Like
     * the Long properties, they return raw ARGB Longs for the caller to wrap in Color.
     */
    fun decorativeTextColor(): Long = 0xff666666
    fun defaultTextColor(): Long = 0xff1e1e1e
    fun disabledTextColor(): Long = 0xff9e9e9e
    fun errorTextColor(): Long = 0xffa41d1d
    /**
     * infoTextColor, linkHoverTextColor, linkTextColor and onAccentTextColor all return
     * 0xff136dae, each from its own literal. Keeping them equal means editing every one of them.
     */
    fun infoTextColor(): Long = 0xff136dae
    fun linkHoverTextColor(): Long = 0xff136dae
    fun linkTextColor(): Long = 0xff136dae
    fun onAccentTextColor(): Long = 0xff136dae
    fun onDarkTextColor(): Long = 0xfff9f9f9
    fun placeholderTextColor(): Long = 0xff9e9e9e
    fun primaryTextColor(): Long = 0xff1e1e1e
    /**
     * secondaryTextColor, tertiaryTextColor and decorativeTextColor all return 0xff666666.
     */
    fun secondaryTextColor(): Long = 0xff666666
    fun successTextColor(): Long = 0xff299b26
    fun tertiaryTextColor(): Long = 0xff666666
    /**
     * It takes no arguments and has no branches, so like every text-color function here its result
     * never varies between calls.
     */
    fun warningTextColor(): Long = 0xffb89109
}
