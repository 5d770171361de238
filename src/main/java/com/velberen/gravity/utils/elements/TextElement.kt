/*
 * Declares readable and writable text, hint and content description properties for a text element.
 */
package com.velberen.gravity.utils.elements

interface TextElement {
    var text: CharSequence?
    var hint: CharSequence?
    var contentDescription: CharSequence?
}
