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

    /**
     * What the payload adds to each UDO beyond the members above; an implementation that doesn't
     * know one leaves it null and the payload goes without it.
     */
    fun sdkName(): String? = null

    fun sdkTagName(): String? = null

    fun trackerTagName(): String? = null

    fun trackerTagVersion(): String? = null

    fun isdkVersion(): String? = null

    fun onetagOrgId(): String? = null

    fun pixelDensity(): Float? = null

    fun screenLayout(): String? = null

    fun radioInfo(): String? = null
}
