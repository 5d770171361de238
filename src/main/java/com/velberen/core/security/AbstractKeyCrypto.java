/*
 * Abstract base type for key-based crypto; it declares no members.
 */
package com.velberen.core.security;

public abstract class AbstractKeyCrypto {


}
