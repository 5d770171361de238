/*
 * Declares a memberless interface, so implementing it requires no methods.
 */
package com.velberen.android.identity.session

interface SessionWrapper
