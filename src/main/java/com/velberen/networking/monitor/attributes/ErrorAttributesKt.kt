/*
 * Builds enabled error attributes, turning a null message into empty text and a null code into 0.
 */
package com.velberen.networking.monitor.attributes

fun createErrorAttributes(name : String, message : String?, code : Int?) : ErrorAttributes {
    val mMessage = message?: ""
    val mCode = (code)?: 0
    return ErrorAttributesImpl(true, name, mMessage, mCode)
}
