/*
 * Supplies the 0.97 fallback ratio that the bottom sheet composable remembers and passes to
 * orElse.
 */
package com.velberen.credittracker.shared.util

class UtilsShowAsBottomSheet31ExternalSyntheticLambda0 : () -> Float {
    override fun invoke(): Float {
        return UtilsShowAsBottomSheet31.fallbackRatio()
    }
}
