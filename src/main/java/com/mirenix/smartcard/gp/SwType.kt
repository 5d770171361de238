/*
 * Four categories, declared in the order info, warning, error and security.
 */
package com.mirenix.smartcard.gp

enum class SwType {
    TYPE_INFO,
    TYPE_WARNING,
    TYPE_ERROR,
    TYPE_SECURITY,
}
