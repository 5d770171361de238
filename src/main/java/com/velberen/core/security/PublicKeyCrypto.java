/*
 * Abstract crypto type that only adds a deprecated public no-argument constructor.
 */
package com.velberen.core.security;

public abstract class PublicKeyCrypto extends AbstractKeyCrypto {

    @Deprecated
    public PublicKeyCrypto(){}


}
