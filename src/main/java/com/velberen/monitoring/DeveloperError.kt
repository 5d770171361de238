/*
 * Wraps a throwable as a MonitoringThrowable whose error code is the type's code with "0"
 * appended.
 */
package com.velberen.monitoring

class DeveloperError(type: DeveloperErrorType, e: Throwable) :
    MonitoringThrowable(withZeroSuffix(type.code, false), "Error info - DeveloperError $type | ${e.message}", e)
