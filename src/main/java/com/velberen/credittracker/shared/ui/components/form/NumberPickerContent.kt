/*
 * Stores every argument of a number picker call so the picker can be run again on recomposition.
 * Invoking it passes all stored values, together with the supplied composer, to
 * restartNumberPicker.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Recomposition callback that re-runs the number picker with its captured arguments.
 */
internal class NumberPickerContent(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val weight: Float,
    private val enabled: Boolean,
    private val placeholder: String,
    private val onChange: (Int) -> Unit,
    private val visible: Boolean,
    private val minValue: Int,
    private val maxValue: Int,
) : (Composer, Int) -> Unit {

    /**
     * As an expression body, it returns whatever restartNumberPicker returns. The stored fields
     * are passed by name, so reordering the constructor parameters does not change which value
     * reaches which picker argument.
     */
    override fun invoke(composer: Composer, changed: Int) = restartNumberPicker(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        weight = weight,
        enabled = enabled,
        placeholder = placeholder,
        onChange = onChange,
        visible = visible,
        minValue = minValue,
        maxValue = maxValue,
        composer = composer,
    )
}
