/*
 * Supplies the fixed 0.97 fallback ratio defined by UtilsShowAsBottomSheet31.
 */
package com.velberen.credittracker.shared.util

class UtilsExternalSyntheticLambda1 : () -> Float {
    override fun invoke(): Float {
        return UtilsShowAsBottomSheet31.fallbackRatio()
    }
}
