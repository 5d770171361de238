/*
 * Holds one shared set of timings for the APDU steps of an NDEF read, labelled as milliseconds.
 * setTimes overwrites all eight values at once, and toString formats whatever is stored at that
 * moment. Because this is an object, every caller shares the same fields, so each new setTimes
 * replaces the previous read's figures.
 */
package com.mirenix.model

/**
 * Class to set the performance metrics and be able to output them once an NDEF read is done using APDUs.
 */
object ApduPerformanceMetrics {

    @JvmField
    var appletSelectTime: Long = 0
    @JvmField
    var ccSelectTime: Long = 0
    @JvmField
    var ccReadTime: Long = 0
    @JvmField
    var ndefSelectTime: Long = 0
    @JvmField
    var nonceWriteTime: Long = 0
    @JvmField
    var ndefSizeReadTime: Long = 0
    @JvmField
    var ndefContentsReadTime: Long = 0
    @JvmField
    var totalApduTime: Long = 0


    /**
     * Reports zeros for every step until setTimes or a direct field write has run.
     */
    override fun toString(): String {
        return "Applet Select time:\t\t" + appletSelectTime.toString() + " milliseconds. " +
            "\nCC Select time:\t\t" + ccSelectTime.toString() + " milliseconds. " +
            "\nCC Read time:\t\t" + ccReadTime.toString() + " milliseconds. " +
            "\nNDEF Select time:\t\t" + ndefSelectTime.toString() + " milliseconds. " +
            "\nNonce Write time:\t\t" + nonceWriteTime.toString() + " milliseconds. " +
            "\nNDEF Size Read time:\t\t" + ndefSizeReadTime.toString() + " milliseconds. " +
            "\nNDEF Contents Read time:\t\t" + ndefContentsReadTime.toString() + " milliseconds. " +
            "\nTotal APDU time:\t\t" + totalApduTime.toString() + " milliseconds."
    }

    @JvmStatic
    fun setTimes(appletSelectTime: Long, ccSelectTime: Long, ccReadTime: Long, ndefSelectTime: Long, nonceWriteTime: Long, ndefSizeReadTime: Long, ndefContentsReadTime: Long, totalApduTime: Long) {
        this.appletSelectTime = appletSelectTime
        this.ccSelectTime = ccSelectTime
        this.ccReadTime = ccReadTime
        this.ndefSelectTime = ndefSelectTime
        this.nonceWriteTime = nonceWriteTime
        this.ndefSizeReadTime = ndefSizeReadTime
        this.ndefContentsReadTime = ndefContentsReadTime
        this.totalApduTime = totalApduTime
    }
}
