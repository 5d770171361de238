package com.velberen.gravity.compose.forms

/**
 * The Compose text input takes the same validation statuses as the View form fields.
 */
typealias TextInputStatus = com.velberen.gravity.forms.TextInputStatus
