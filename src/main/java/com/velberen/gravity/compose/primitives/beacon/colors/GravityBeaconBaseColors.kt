/*
 * Holds fixed colour values as members of a singleton: the first block as Compose Color objects
 * built from 0xAARRGGBB literals, the second as raw ARGB Long values and functions that return
 * such Longs. Nothing is computed or mutated, so every member gives the same value on each read or
 * call and callers may read them in any order. The Color members are built when the object is
 * first accessed, while the Long members must be wrapped in Color(...) by the caller before they
 * can be drawn.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import androidx.compose.ui.graphics.Color

/**
 * Beacon Base Color Pallet
 */
object GravityBeaconBaseColors
{
  // The first ramp runs from near white at beaconColor1 to near black at beaconColor21. The red
  // channel falls at every step, for example 0xf8 here, 0x7f at beaconColor10 and 0x0a at
  // beaconColor21, and all 21 colours are opaque (alpha 0xff).
  val beaconColor1 = Color(0xfff8f8f9)
  val beaconColor2 = Color(0xfff2f3f4)
  val beaconColor3 = Color(0xffe2e4e6)
  val beaconColor4 = Color(0xffdadcde)
  val beaconColor5 = Color(0xffcacccf)
  val beaconColor6 = Color(0xffb8bcc0)
  val beaconColor7 = Color(0xffa8aeb2)
  val beaconColor8 = Color(0xff989fa5)
  val beaconColor9 = Color(0xff8b9298)
  val beaconColor10 = Color(0xff7f858b)
  val beaconColor11 = Color(0xff6f757b)
  val beaconColor12 = Color(0xff666c72)
  val beaconColor13 = Color(0xff5b6066)
  val beaconColor14 = Color(0xff4f5459)
  val beaconColor15 = Color(0xff40454a)
  val beaconColor16 = Color(0xff34383d)
  val beaconColor17 = Color(0xff2b2e33)
  val beaconColor18 = Color(0xff1f2326)
  val beaconColor19 = Color(0xff14171a)
  val beaconColor20 = Color(0xff0e1012)
  val beaconColor21 = Color(0xff0a0b0d)
  // The ramp from beaconColor22 to beaconColor42 also falls step by step, with red going from 0xfa
  // down to 0x0f. At each step red stays above blue, for example 0xfa against 0xf5 here.
  val beaconColor22 = Color(0xfffaf8f5)
  val beaconColor23 = Color(0xfff4f1eb)
  val beaconColor24 = Color(0xffebe6dd)
  val beaconColor25 = Color(0xffe0dcd3)
  val beaconColor26 = Color(0xffd0cbc3)
  val beaconColor27 = Color(0xffbfbab2)
  val beaconColor28 = Color(0xffb0aba2)
  val beaconColor29 = Color(0xffa39e96)
  val beaconColor30 = Color(0xff948e85)
  val beaconColor31 = Color(0xff858079)
  val beaconColor32 = Color(0xff7a756f)
  val beaconColor33 = Color(0xff6b6760)
  val beaconColor34 = Color(0xff615d55)
  val beaconColor35 = Color(0xff54514d)
  val beaconColor36 = Color(0xff47443f)
  val beaconColor37 = Color(0xff3b3834)
  val beaconColor38 = Color(0xff302d28)
  val beaconColor39 = Color(0xff26231e)
  val beaconColor40 = Color(0xff1c1a17)
  val beaconColor41 = Color(0xff14110d)
  val beaconColor42 = Color(0xff0f0902)
  // beaconColor43 to 45 reuse the RGB of beaconColor42 (0x0f0902) and vary only alpha. The alphas
  // 0x0d, 0x1a and 0x33 are 13, 26 and 51 out of 255, which is about 5%, 10% and 20% opacity, so
  // they tint what lies beneath instead of covering it.
  val beaconColor43 = Color(0x0d0f0902)
  val beaconColor44 = Color(0x1a0f0902)
  val beaconColor45 = Color(0x330f0902)
  // In the opaque ramp from beaconColor46 to 64, the green channel falls at every step, from 0xf6
  // here to 0x09 at beaconColor64. Red stays the highest of the three channels throughout.
  val beaconColor46 = Color(0xfffff6f5)
  val beaconColor47 = Color(0xffffeeeb)
  val beaconColor48 = Color(0xffffe1db)
  val beaconColor49 = Color(0xfff7ccc6)
  val beaconColor50 = Color(0xfff2bdb6)
  val beaconColor51 = Color(0xffeea79e)
  val beaconColor52 = Color(0xffe99185)
  val beaconColor53 = Color(0xffe57d6e)
  val beaconColor54 = Color(0xffdb7060)
  val beaconColor55 = Color(0xffcf6253)
  val beaconColor56 = Color(0xffbf5547)
  val beaconColor57 = Color(0xffad4739)
  val beaconColor58 = Color(0xffa33f31)
  val beaconColor59 = Color(0xff8f3629)
  val beaconColor60 = Color(0xff7a2e23)
  val beaconColor61 = Color(0xff69261c)
  val beaconColor62 = Color(0xff591e15)
  val beaconColor63 = Color(0xff4a130c)
  val beaconColor64 = Color(0xff330903)
  // In the ramp from beaconColor65 to 83, red is 0xfc twice and then falls at each step down to
  // 0x21. Blue is the lowest channel in every colour of the ramp.
  val beaconColor65 = Color(0xfffcf9d9)
  val beaconColor66 = Color(0xfffcf5b1)
  val beaconColor67 = Color(0xfff7ec88)
  val beaconColor68 = Color(0xfff0de54)
  val beaconColor69 = Color(0xffebce2d)
  val beaconColor70 = Color(0xffd6bb31)
  val beaconColor71 = Color(0xffc4aa25)
  val beaconColor72 = Color(0xffb29b24)
  val beaconColor73 = Color(0xffa48e1f)
  val beaconColor74 = Color(0xff96811a)
  val beaconColor75 = Color(0xff8a7515)
  val beaconColor76 = Color(0xff7a6710)
  val beaconColor77 = Color(0xff6e5b09)
  val beaconColor78 = Color(0xff615109)
  val beaconColor79 = Color(0xff544608)
  val beaconColor80 = Color(0xff473b05)
  val beaconColor81 = Color(0xff3b3002)
  val beaconColor82 = Color(0xff2e2601)
  val beaconColor83 = Color(0xff211b00)
  // In the ramp from beaconColor84 to 102, green is the highest channel at each step and falls
  // from 0xfa to 0x1c.
  val beaconColor84 = Color(0xfff4faeb)
  val beaconColor85 = Color(0xffedf5df)
  val beaconColor86 = Color(0xffe2edcc)
  val beaconColor87 = Color(0xffd1e0b1)
  val beaconColor88 = Color(0xffbbcf8a)
  val beaconColor89 = Color(0xffaac267)
  val beaconColor90 = Color(0xff98b43b)
  val beaconColor91 = Color(0xff88a61b)
  val beaconColor92 = Color(0xff7a9a01)
  val beaconColor93 = Color(0xff6d8c0f)
  val beaconColor94 = Color(0xff62800b)
  val beaconColor95 = Color(0xff527315)
  val beaconColor96 = Color(0xff466b11)
  val beaconColor97 = Color(0xff3e5917)
  val beaconColor98 = Color(0xff374a1e)
  val beaconColor99 = Color(0xff2e3d1c)
  val beaconColor100 = Color(0xff273318)
  val beaconColor101 = Color(0xff1d2613)
  val beaconColor102 = Color(0xff161c0f)
  // In the ramp from beaconColor103 to 123, the blue channel falls at each step from 0xf7 to 0x15.
  // beaconColor124 and 125 come after it but do not continue the ramp.
  val beaconColor103 = Color(0xfff2f7f7)
  val beaconColor104 = Color(0xffebf4f5)
  val beaconColor105 = Color(0xffd9ebed)
  val beaconColor106 = Color(0xffc1dde3)
  val beaconColor107 = Color(0xffa6cbd6)
  val beaconColor108 = Color(0xff8ec0d1)
  val beaconColor109 = Color(0xff77b2c7)
  val beaconColor110 = Color(0xff6aa5b8)
  val beaconColor111 = Color(0xff5e96ab)
  val beaconColor112 = Color(0xff4f8aa0)
  val beaconColor113 = Color(0xff427d94)
  val beaconColor114 = Color(0xff306e88)
  val beaconColor115 = Color(0xff216280)
  val beaconColor116 = Color(0xff17597a)
  val beaconColor117 = Color(0xff0c4a69)
  val beaconColor118 = Color(0xff013d5b)
  val beaconColor119 = Color(0xff05314d)
  val beaconColor120 = Color(0xff032740)
  val beaconColor121 = Color(0xff031e36)
  val beaconColor122 = Color(0xff00132b)
  val beaconColor123 = Color(0xff030515)
  val beaconColor124 = Color(0xff805aa1)
  val beaconColor125 = Color(0xffc39de3)
  // beaconColor126 and beaconColor135 both have alpha 0, so neither draws anything. They are still
  // unequal Color values, because one has white RGB and the other black.
  val beaconColor126 = Color(0x00ffffff)
  // beaconColor127 is opaque white. Members 128 to 134 keep the white RGB and raise alpha through
  // 0x0d, 0x1a, 0x33, 0x4d, 0x66, 0xcc and 0xe5, which is about 5, 10, 20, 30, 40, 80 and 90
  // percent; for example, 0xcc is 204/255 = 0.8.
  val beaconColor127 = Color(0xffffffff)
  val beaconColor128 = Color(0x0dffffff)
  val beaconColor129 = Color(0x1affffff)
  val beaconColor130 = Color(0x33ffffff)
  val beaconColor131 = Color(0x4dffffff)
  val beaconColor132 = Color(0x66ffffff)
  val beaconColor133 = Color(0xccffffff)
  val beaconColor134 = Color(0xe5ffffff)
  val beaconColor135 = Color(0x00000000)
  // beaconColor136 to 146 are black with alpha rising at each step, from 0x0d (about 5%) to 0xbf
  // (191/255, about 75%). The 0x80 at beaconColor142 is 128/255, just over half.
  val beaconColor136 = Color(0x0d000000)
  val beaconColor137 = Color(0x1a000000)
  val beaconColor138 = Color(0x26000000)
  val beaconColor139 = Color(0x33000000)
  val beaconColor140 = Color(0x4d000000)
  val beaconColor141 = Color(0x66000000)
  val beaconColor142 = Color(0x80000000)
  val beaconColor143 = Color(0x8c000000)
  val beaconColor144 = Color(0x99000000)
  val beaconColor145 = Color(0xa6000000)
  val beaconColor146 = Color(0xbf000000)
  // From here on, members repeat earlier values: 147 equals 122, 148 equals 118, 149 equals 107,
  // 155 equals 92, 156 equals 56 and 158 equals 24. Color compares by its packed value, so == is
  // true for each pair, but each twin is a separate member and editing one leaves the other
  // unchanged.
  val beaconColor147 = Color(0xff00132b)
  val beaconColor148 = Color(0xff013d5b)
  val beaconColor149 = Color(0xffa6cbd6)
  val beaconColor150 = Color(0xffd6e8ea)
  val beaconColor151 = Color(0xffc0eaf2)
  val beaconColor152 = Color(0xffcc2427)
  val beaconColor153 = Color(0xffacbaa3)
  val beaconColor154 = Color(0xffdae8d8)
  val beaconColor155 = Color(0xff7a9a01)
  val beaconColor156 = Color(0xffbf5547)
  val beaconColor157 = Color(0xffe1e000)
  val beaconColor158 = Color(0xffebe6dd)
  val beaconColor159 = Color(0xfff7f3eb)

    // Members the palettes read, as ARGB Longs: hue and step from each name, shade from the
    // role of the palette slot that reads it.
    val ActiveGreenSemantic: Long = 0xffe2f7e2
    val ColorBlueSurface25: Long = 0xff8cc7f2
    val ColorPurpleSurface25: Long = 0xffc69fdf
    val ColorYellowMultitasking64: Long = 0xffae8a09
    val DownRedSemantic: Long = 0xfff9e0e0
    val EastBlue: Long = 0xff136dae
    val WarningYellowSemantic: Long = 0xfffdf6dd
    val backgroundLevel3: Long = 0xff1e1e1e
    val black: Long = 0xff000000
    val blackOpacity20: Long = 0x33000000
    val blackOpacity60: Long = 0x99000000
    // blue10 to blue80 darken as the number rises, with the blue channel going 0xf9, 0xf4, 0xe5,
    // 0xb7, 0x89 and 0x5b. blue20, blue50 and blue80 equal blueNeroScuro20, blueTrad500 and
    // blueNero80 respectively.
    val blue10: Long = 0xffd1e8f9
    val blue20: Long = 0xffa3d2f4
    val blue50: Long = 0xff198fe5
    val blue60: Long = 0xff1473b7
    val blue70: Long = 0xff0f5689
    val blue80: Long = 0xff0a395b
    val blue400: Long = 0xff47a6ea
    val blueAbyssal1: Long = 0xfff1f8fd
    val blueAbyssal15: Long = 0xffbaddf7
    // blueBarely, darkBrandBorder, darkFocusBorder, lightFocusBorder and lightInfoBorder all hold
    // 0xff309ae8. They are separate members, so changing one leaves the others as they are.
    val blueBarely: Long = 0xff309ae8
    val blueNero80: Long = 0xff0a395b
    val blueNeroScuro20: Long = 0xffa3d2f4
    val blueOnyx5: Long = 0xffe8f3fc
    val blueSatin25: Long = 0xff8cc7f2
    val blueTrad500: Long = 0xff198fe5
    val customBlueBoston35: Long = 0xff5eb1ed
    val customRedOldBrickBurgundy90: Long = 0xff2b0707
    val customRedRED10: Long = 0xfff7d3d3
    val customVioletViolet95: Long = 0xff160a1e
    // This value is fully opaque (alpha 0xff) and equal to white.
    val customWhiteSolidA88: Long = 0xffffffff
    val customYellowGoldenRod60: Long = 0xffc1990a
    // The darkBackgroundColor members reuse a few values: 0xff1e1e1e, 0xff383838, 0xff232323 and
    // 0xff0c4772 recur. Members 4 and 30 hold the light 0xffeaeaea, and 11 and 12 hold black at
    // alpha 0x80.
    val darkBackgroundColor: Long = 0xff383838
    val darkBackgroundColor2: Long = 0xff1e1e1e
    val darkBackgroundColor4: Long = 0xffeaeaea
    val darkBackgroundColor5: Long = 0xff1e1e1e
    val darkBackgroundColor6: Long = 0xff383838
    val darkBackgroundColor7: Long = 0xff383838
    val darkBackgroundColor8: Long = 0xff383838
    val darkBackgroundColor9: Long = 0xff232323
    val darkBackgroundColor11: Long = 0x80000000
    val darkBackgroundColor12: Long = 0x80000000
    val darkBackgroundColor13: Long = 0xff0c4772
    val darkBackgroundColor14: Long = 0xff1b6619
    val darkBackgroundColor15: Long = 0xff795f06
    val darkBackgroundColor17: Long = 0xff0c4772
    val darkBackgroundColor19: Long = 0xff0c4772
    val darkBackgroundColor20: Long = 0xff232323
    val darkBackgroundColor21: Long = 0xff232323
    val darkBackgroundColor22: Long = 0xff232323
    val darkBackgroundColor23: Long = 0xff232323
    val darkBackgroundColor25: Long = 0xff1e1e1e
    val darkBackgroundColor30: Long = 0xffeaeaea
    val darkBackgroundColor31: Long = 0xff1e1e1e
    val darkBackgroundColor32: Long = 0xff383838
    val darkBackgroundColor33: Long = 0xff383838
    val darkBackgroundColor34: Long = 0xff1e1e1e
    val darkBackgroundColor35: Long = 0xff383838
    val darkBackgroundColor36: Long = 0xff1e1e1e
    val darkBackgroundColor40: Long = 0xff1e1e1e
    val darkBackgroundColor41: Long = 0xff383838
    val darkBackgroundDefault: Long = 0xff1e1e1e
    val darkBrandBorder: Long = 0xff309ae8
    val darkFocusBorder: Long = 0xff309ae8
    val darkHoverBorder: Long = 0xff474747
    // These are functions rather than properties, so call sites need (). Each one only returns its
    // literal and keeps no state. Accent and Link share 0xff7ec0f0, as do textAndIconOnAccent and
    // textAndIconOnPrimary below.
    fun darkTextAndIconAccent(): Long = 0xff7ec0f0
    fun darkTextAndIconDefault(): Long = 0xfff2f2f2
    fun darkTextAndIconDisabled(): Long = 0xff727272
    fun darkTextAndIconError(): Long = 0xffe98585
    fun darkTextAndIconLink(): Long = 0xff7ec0f0
    fun darkTextAndIconMedium(): Long = 0xffb2b2b2
    fun darkTextAndIconOnBackground(): Long = 0xfff9f9f9
    fun darkTextAndIconOnSurface(): Long = 0xff666666
    fun darkTextAndIconStrong(): Long = 0xfff2f2f2
    fun darkTextAndIconSuccess(): Long = 0xff8ee28c
    fun darkTextAndIconWarning(): Long = 0xfff7db77
    fun darkTextAndIconWeak(): Long = 0xffb2b2b2
    val errorRedSemantic2: Long = 0xfffcf1f1
    // Each gray step has equal channels and drops by 0x19 or 0x1a per ten, for example 0xe5 at
    // gray10, 0xcc at 20 and 0xb2 at 30, down to 0x4c at 70.
    val gray05: Long = 0xfff2f2f2
    val gray10: Long = 0xffe5e5e5
    val gray20: Long = 0xffcccccc
    val gray30: Long = 0xffb2b2b2
    val gray40: Long = 0xff999999
    val gray50: Long = 0xff7f7f7f
    val gray60: Long = 0xff666666
    val gray70: Long = 0xff4c4c4c
    val gray90: Long = 0xff191919
    // This holds 0x80000000, black at alpha 128/255 (about 50%), which is the same value as
    // darkBackgroundColor11 and 12.
    val green10: Long = 0x80000000
    val green20: Long = 0xffaeeaad
    val lightFocusBorder: Long = 0xff309ae8
    val lightInfoBorder: Long = 0xff309ae8
    val lightOverlayBorder: Long = 0xffd3d3d3
    val lightSuccessBorder: Long = 0xff4ad147
    // Accent, Info and Link here return 0xff136dae, the same value as EastBlue. Medium, OnSurface,
    // Subtle and Weak all return 0xff666666, which equals gray60.
    fun lightTextAndIconAccent(): Long = 0xff136dae
    fun lightTextAndIconDefault(): Long = 0xff1e1e1e
    fun lightTextAndIconDisabled(): Long = 0xff9e9e9e
    fun lightTextAndIconError(): Long = 0xffa41d1d
    fun lightTextAndIconInfo(): Long = 0xff136dae
    fun lightTextAndIconLink(): Long = 0xff136dae
    fun lightTextAndIconMedium(): Long = 0xff666666
    fun lightTextAndIconOnBackground(): Long = 0xff1e1e1e
    fun lightTextAndIconOnSurface(): Long = 0xff666666
    fun lightTextAndIconStrong(): Long = 0xff1e1e1e
    fun lightTextAndIconSubtle(): Long = 0xff666666
    fun lightTextAndIconWeak(): Long = 0xff666666
    val miscellaneousDarkColor: Long = 0xff1e1e1e
    val red10: Long = 0xfff7d3d3
    val red20: Long = 0xffefa8a8
    // shineColor and skeletonLoaderLight are both 0xfff2f2f2, and their DarkMode counterparts are
    // both 0xff232323.
    val shineColor: Long = 0xfff2f2f2
    val shineColorDarkMode: Long = 0xff232323
    val skeletonLoaderLight: Long = 0xfff2f2f2
    val skeletonLoaderLightDarkMode: Long = 0xff232323
    fun textAndIconOnAccent(): Long = 0xff7ec0f0
    fun textAndIconOnDark(): Long = 0xff666666
    fun textAndIconOnPrimary(): Long = 0xff7ec0f0
    fun textAndIconOnSecondary(): Long = 0xffb2b2b2
    val textInstructional: Long = 0xff666666
    // Alpha and RGB are all zero, so Color(transparent) equals beaconColor135.
    val transparent: Long = 0x00000000
    val warningSemantic: Long = 0xff795f06
    val white: Long = 0xffffffff
    // Alpha 0x33 is 51/255 = 0.2, the same as blackOpacity20. For comparison, blackOpacity60's
    // alpha 0x99 is 153/255 = 0.6.
    val whiteOpacity20: Long = 0x33ffffff
    val yellow10: Long = 0xfffcf2ce
    val yellow20: Long = 0xfff9e59e
}
