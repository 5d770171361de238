/*
 * Empty marker interface that NetworkStack extends; it declares no methods.
 */
package com.velberen.nucleus.net;

public interface NetworkBase {
}
