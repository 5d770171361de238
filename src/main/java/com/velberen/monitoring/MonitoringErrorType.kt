/*
 * Declares the MonitoringErrorType interface, which has no members.
 */
package com.velberen.monitoring

interface MonitoringErrorType
