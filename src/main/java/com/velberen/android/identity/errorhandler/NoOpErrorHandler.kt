/*
 * ErrorHandler whose report ignores all its arguments and does nothing.
 */
package com.velberen.android.identity.errorhandler

class NoOpErrorHandler : ErrorHandler {

    override fun report(tag: String, message: String?, details: String?, e: Throwable?) {}
}
