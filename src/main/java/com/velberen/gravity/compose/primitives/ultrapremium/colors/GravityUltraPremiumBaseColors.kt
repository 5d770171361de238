/*
 * Defines the ultra-premium color constants in two forms: Compose Color values named
 * backgroundColor0 to backgroundColor37, and ARGB Long constants that the palette objects read. As
 * a Kotlin object, all its property initializers and init blocks run once, top to bottom, on first
 * access to any member. Many Long constants share a value under different names, but each is its
 * own literal, so editing one never changes the others.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.colors

import androidx.compose.ui.graphics.Color

object GravityUltraPremiumBaseColors {
    
    /**
     * Color literals are 0xAARRGGBB, so here alpha 0xFF is opaque, red 0xF2, green 0xFD and blue
     * 0xFF. Literals above 0x7FFFFFFF are Long and select Color(Long); smaller ones such as
     * 0x33FFFFFF are Int and select Color(Int), with the same channel layout.
     */
    val backgroundColor0: Color = Color(0xFFF2FDFF)
    // Palette values that are built here but not exposed by this object.
    init {
        Color(0xFFEDFCFF)
        Color(0xFFE5FCFF)
        Color(0xFFD6FAFF)
        Color(0xFFCFF6FF)
        Color(0xFFC6F1FA)
        Color(0xFFC0EAF2)
        Color(0xFFBAE3E9)
    }
    /**
     * The index in each name counts only exposed values, so backgroundColor1 follows
     * backgroundColor0 even though other Color values are constructed between them.
     */
    val backgroundColor1: Color = Color(0xFFABD8E2)
    val backgroundColor2: Color = Color(0xFF96C7D6)
    val backgroundColor3: Color = Color(0xFF82ADC3)
    init {
        Color(0xFF6D9EB7)
        Color(0xFF508DAC)
        Color(0xFF2F7497)
        Color(0xFF166185)
        Color(0xFF074F74)
    }
    val backgroundColor4: Color = Color(0xFF053D59)
    val backgroundColor5: Color = Color(0xFF0A2B43)
    init {
        Color(0xFF0C2435)
    }
    val backgroundColor6: Color = Color(0xFF122131)
    val backgroundColor7: Color = Color(0xFF0F1B28)
    val backgroundColor8: Color = Color(0xFF091522)
    val backgroundColor9: Color = Color(0xFF030F1E)
    init {
        Color(0xFFF4F7FA)
    }
    val backgroundColor10: Color = Color(0xFFECF1F6)
    init {
        Color(0xFFE0E7EC)
        Color(0xFFDADFE6)
    }
    val backgroundColor11: Color = Color(0xFFD1D9E3)
    val backgroundColor12: Color = Color(0xFFBFC8D4)
    val backgroundColor13: Color = Color(0xFFAAB8C6)
    val backgroundColor14: Color = Color(0xFF9CABBA)
    val backgroundColor15: Color = Color(0xFF939FAF)
    val backgroundColor16: Color = Color(0xFF808E9C)
    init {
        Color(0xFF708191)
        Color(0xFF5B6D7E)
        Color(0xFF4A5A68)
        Color(0xFF3B4956)
        Color(0xFF333E4E)
        Color(0xFF293648)
    }
    val backgroundColor17: Color = Color(0xFF232E3D)
    val backgroundColor18: Color = Color(0xFF1C2735)
    init {
        Color(0xFF182230)
        Color(0xFF161D28)
        Color(0xFF121820)
        Color(0xFF0C1218)
        Color(0xFFFFC7C8)
        Color(0xFFFFB8B9)
    }
    val backgroundColor19: Color = Color(0xFFFF999B)
    val backgroundColor20: Color = Color(0xFFFF6B6E)
    val backgroundColor21: Color = Color(0xFFE5494B)
    init {
        Color(0xFF2E1919)
    }
    val backgroundColor22: Color = Color(0xFF191010)
    init {
        Color(0xFFFFE799)
    }
    val backgroundColor23: Color = Color(0xFFFBD75A)
    init {
        Color(0xFFF9C606)
        Color(0xFFEEB41B)
        Color(0xFF291E00)
    }
    val backgroundColor24: Color = Color(0xFF161104)
    init {
        Color(0xFFC7F6BB)
    }
    val backgroundColor25: Color = Color(0xFFA1ED8D)
    val backgroundColor26: Color = Color(0xFF7EDC65)
    init {
        Color(0xFF47B52C)
        Color(0xFF172415)
    }
    val backgroundColor27: Color = Color(0xFF0C140A)
    init {
        Color(0xFF2DA9E6)
        Color(0xFFBA87EE)
    }
    /**
     * Alpha 0x00 makes this fully transparent, so its RGB bits have no visible effect.
     */
    val backgroundColor28: Color = Color(0x00FFFFFF)
    val backgroundColor29: Color = Color(0xFFFFFFFF)
    init {
        Color(0x0DFFFFFF)
        Color(0x1AFFFFFF)
    }
    /**
     * Alpha 0x33 is 51 of 255, about 20% white; backgroundColor31 at 0xCC is 204 of 255, about
     * 80%.
     */
    val backgroundColor30: Color = Color(0x33FFFFFF)
    init {
        Color(0x4DFFFFFF)
        Color(0x66FFFFFF)
    }
    val backgroundColor31: Color = Color(0xCCFFFFFF)
    init {
        Color(0xE5FFFFFF)
        Color(0x00000000)
        Color(0x0D000000)
        Color(0x1A000000)
        Color(0x26000000)
    }
    /**
     * Black with rising alpha from here to backgroundColor37: 0x33 is about 20%, 0x4D about 30%,
     * 0x66 40%, 0x80 about 50%, 0x8C about 55% and 0xA6 about 65%.
     */
    val backgroundColor32: Color = Color(0x33000000)
    val backgroundColor33: Color = Color(0x4D000000)
    val backgroundColor34: Color = Color(0x66000000)
    val backgroundColor35: Color = Color(0x80000000)
    val backgroundColor36: Color = Color(0x8C000000)
    init {
        Color(0x99000000)
    }
    val backgroundColor37: Color = Color(0xA6000000)
    init {
        Color(0xBF000000)
    }

    // Members the palettes read, as ARGB Longs: hue and step from each name, shade from the
    // role of the palette slot that reads it.
    val Black00: Long = 0xffffffff
    /**
     * From Black00 (white) to Black100 (black), each step of 5 lowers all three channels by 12 or
     * 13; Black50 is 0x7f, which is 127 of 255.
     */
    val Black05: Long = 0xfff2f2f2
    val Black10: Long = 0xffe5e5e5
    val Black15: Long = 0xffd8d8d8
    val Black20: Long = 0xffcccccc
    val Black25: Long = 0xffbfbfbf
    val Black30: Long = 0xffb2b2b2
    val Black35: Long = 0xffa5a5a5
    val Black40: Long = 0xff999999
    val Black45: Long = 0xff8c8c8c
    val Black50: Long = 0xff7f7f7f
    val Black55: Long = 0xff727272
    val Black60: Long = 0xff666666
    val Black65: Long = 0xff595959
    val Black70: Long = 0xff4c4c4c
    val Black75: Long = 0xff3f3f3f
    val Black80: Long = 0xff323232
    val Black85: Long = 0xff262626
    val Black90: Long = 0xff191919
    val Black95: Long = 0xff0c0c0c
    val Black100: Long = 0xff000000
    val Blue05: Long = 0xffe8f3fc
    val Blue10: Long = 0xffd1e8f9
    /**
     * Same value as Black20, aluminium200 and iron200; likewise aluminium150 equals Black15, and
     * iron40 and silver40 equal Black40.
     */
    val Gray20: Long = 0xffcccccc
    /**
     * These three Neutral constants hold 0xff0c0c0c, the value of Black95, not Black100's
     * 0xff000000.
     */
    val NeutralB100: Long = 0xff0c0c0c
    val NeutralDarkB95: Long = 0xff0c0c0c
    val NeutralDarkB100: Long = 0xff0c0c0c
    val aluminium150: Long = 0xffd8d8d8
    val aluminium200: Long = 0xffcccccc
    /**
     * Accent, focus, info and selected borders share 0xff309ae8. Default, disabled, divider,
     * hover, muted, shadow and subtle borders share 0xff474747. Contrast and strong borders share
     * 0xffb2b2b2, the value of Black30.
     */
    val baseBorderAccent: Long = 0xff309ae8
    val baseBorderContrast: Long = 0xffb2b2b2
    val baseBorderDefault: Long = 0xff474747
    val baseBorderDisabled: Long = 0xff474747
    val baseBorderDivider: Long = 0xff474747
    val baseBorderError: Long = 0xffdc3b3b
    val baseBorderFocus: Long = 0xff309ae8
    val baseBorderHover: Long = 0xff474747
    val baseBorderInfo: Long = 0xff309ae8
    val baseBorderMuted: Long = 0xff474747
    val baseBorderSelected: Long = 0xff309ae8
    val baseBorderShadow: Long = 0xff474747
    val baseBorderStrong: Long = 0xffb2b2b2
    val baseBorderSubtle: Long = 0xff474747
    val baseMiscellaneousDefault: Long = 0xff1e1e1e
    /**
     * defaultText and onPrimaryText equal Black05, mutedText and onSecondaryText equal Black30,
     * disabledText equals Black55, and linkText repeats infoText's 0xff7ec0f0.
     */
    val defaultText: Long = 0xfff2f2f2
    val disabledText: Long = 0xff727272
    val errorText: Long = 0xffe98585
    val infoText: Long = 0xff7ec0f0
    val iron40: Long = 0xff999999
    val iron200: Long = 0xffcccccc
    val linkText: Long = 0xff7ec0f0
    val mutedText: Long = 0xffb2b2b2
    val myPurple30: Long = 0xffbb8cd8
    /**
     * Same opaque white as Black00.
     */
    val myWhite: Long = 0xffffffff
    val onPrimaryText: Long = 0xfff2f2f2
    val onSecondaryText: Long = 0xffb2b2b2
    val silver40: Long = 0xff999999
    val successText: Long = 0xff8ee28c
    /**
     * Every Long constant here has alpha 0xff, so every shade they supply is opaque.
     */
    val warningText: Long = 0xfff7db77
}
