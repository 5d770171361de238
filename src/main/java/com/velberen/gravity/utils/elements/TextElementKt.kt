/*
 * Builds TextElementImpl wrappers around a child view looked up by ID, each given isEmptyText as
 * its visibility predicate.
 */
package com.velberen.gravity.utils.elements

import android.view.View
import androidx.annotation.IdRes

/**
 * Returns whether the element's text is null or empty.
 */
private fun isEmptyText(isNotEmpty: TextElementImpl) = isNotEmpty.text.isNullOrEmpty()

/**
 * requireViewById throws instead of returning null when no view has this ID.
 */
internal fun View.findTextElement(@IdRes id: Int): TextElementImpl =
    TextElementImpl(requireViewById(id), visibilityPredicate = ::isEmptyText)

/**
 * Like findTextElement, but also passes the text and hint change callbacks, either of which may be
 * null.
 */
internal fun View.findTextElementWithCallbacks(@IdRes id: Int,
                                               onTextChanged: ((oldText: CharSequence?,
                                                                newText: CharSequence?) -> Unit)?,
                                               onHintChanged: ((oldHint: CharSequence?,
                                                                newHint: CharSequence?) -> Unit)?) =
    TextElementImpl(requireViewById(id), visibilityPredicate = ::isEmptyText,
        onTextChangedCallback = onTextChanged, onHintChangedCallback = onHintChanged)
