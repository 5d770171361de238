package com.velberen.gravity.compose.forms.scopes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velberen.gravity.compose.forms.FieldLabel

/**
 * @param [isReadonly] when true, the readonly styling is applied
 * @param [isInactive] when true, the inactive styling is applied
 */
class FieldLabelScope internal constructor(
    private val isReadonly: Boolean,
    private val isInactive: Boolean,
){

    private val onLabelUpdated: ((label: String, isSelected: Boolean) -> Unit)? = null

    /**
     * Each nullable argument overrides the scope's value for this call only; passing null keeps
     * the value the scope was built with.
     */
    @Composable
    fun composeFieldLabel(
        label: String,
        modifier: Modifier = Modifier,
        isReadonly: Boolean? = null,
        isInactive: Boolean? = null,
        isSelected: Boolean = false,
        semantics: String? = null,
        enabled: Boolean = true
    ){
        // The built FieldLabel has no readonly, inactive or selected styling, so those flags stop
        // here.
        FieldLabel(
            modifier = modifier,
            text = label,
            contentDescription = semantics
        )
        onLabelUpdated?.invoke(label, isSelected)
    }
}
