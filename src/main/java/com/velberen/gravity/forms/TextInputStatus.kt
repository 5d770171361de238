package com.velberen.gravity.forms

/**
 * Validation status of a form field (the form_TextInput statusType attribute gives its index): it
 * picks the border and helper text of FormBorderView and FormBaseView; ERROR marks the field in error.
 */
enum class TextInputStatus {
    /**
     * statusType gives an index, so reordering these entries changes what existing layouts show.
     */
    NEUTRAL,
    FAVORABLE,
    WARNING,
    ERROR
}
