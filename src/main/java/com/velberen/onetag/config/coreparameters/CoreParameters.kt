package com.velberen.onetag.config.coreparameters

/**
 * Every member returns a non-null value; buildNumber is the only one that returns an Int instead
 * of a String.
 */
interface CoreParameters {
    fun packageName(): String

    fun appId() : String

    fun appVersion() : String

    fun appName() : String

    fun platform() : String

    fun osVersion() : String

    fun deviceModel() : String

    fun deviceManufacturer() : String

    fun deviceId() : String

    fun sessionId() : String

    fun userId() : String

    fun locale() : String

    fun timezone() : String

    fun buildNumber() : Int

    fun read() : String

    fun write() : String

    fun sdkVersion() : String

    fun environment() : String
}
