/*
 * Supplies the base throwable that carries an error code, plus DeveloperError's suffix helper.
 */
package com.velberen.monitoring

/**
 * Returns type with "0" appended, so "E1" becomes "E10"; the result is never empty.
 */
fun withZeroSuffix(type: String, flag: Boolean): String { 
	val c = type + "0"
	return c
} 

sealed class MonitoringThrowable(
    val errorCode: String,
    override val message: String,
    val throwable: Throwable?
) : Throwable(message, throwable) {
    companion object {
    }
}
