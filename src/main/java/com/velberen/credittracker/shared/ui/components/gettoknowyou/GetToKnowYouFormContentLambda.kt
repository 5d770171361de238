/*
 * Wraps a call to RenderFormSection in a function object that takes a Composer and an Int. This
 * lets the form section be passed wherever content of that shape is expected. The modifier,
 * decorators, selection callback and flags are all captured when the object is built and are
 * forwarded unchanged on every invocation.
 */
package com.velberen.credittracker.shared.ui.components.gettoknowyou

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormButtonDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormHeaderDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormOptionsDecorator

/**
 * Lambda that renders the form section with the captured header, options and button decorators.
 */
internal class GetToKnowYouFormContentLambda(
    private val modifier: Modifier,
    private val headerDecorator: FormHeaderDecorator?,
    private val optionsDecorator: FormOptionsDecorator?,
    private val buttonDecorator: FormButtonDecorator?,
    private val onOptionSelected: ((GetToKnowYouOption?) -> Unit)?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used here. The changedFlags and defaultFlags captured
        // at construction are passed instead.
        RenderFormSection(modifier, headerDecorator, optionsDecorator, buttonDecorator, onOptionSelected, changedFlags, defaultFlags, composer)
    }
}
