/*
 * Exception with only a message; InjectedValue's getter throws it.
 */
package com.velberen.injection

class InjectedValueException(message: String): Exception(message)
