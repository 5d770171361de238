/*
 * Applies the production device id map and the Optimizely and SMA environments to a builder, or
 * returns the IdentitySdkProd object. dispatchSdkProd picks between the two from the keys each
 * extension passes.
 */
package com.velberen.android.identity.config

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.IdentitySdkBuilder
import com.velberen.android.identity.challenge.SmaEnvironment

private fun prodFor(os: Array<Any?>): Any? {
    return IdentitySdkProd
}

/**
 * The device id map comes from IdentitySdkProd.frames, and the builder in os[0] is returned as the
 * same reference.
 */
private fun configureBuilder(os: Array<Any?>): Any? {
    val builder: IdentitySdkBuilder = os[0] as IdentitySdkBuilder
    builder.withDeviceIdMap(IdentitySdkProd.frames)
    builder.withOptimizelyEnvironment(IdentitySdk.OptimizelyEnvironment.PROD)
    builder.withSmaEnvironment(SmaEnvironment.PROD)
    return builder
}

// The key arguments decide whether the builder is configured or the prod instance is returned.
fun dispatchSdkProd(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
    val i3 = i.inv()
    val i4 = i2.inv()
    val i5 = (i1.inv() or i2).inv()
    // Any value other than 1 configures the builder. Callers pass the clock as i2, so their fixed
    // keys alone must decide the outcome.
    return if (i * -574 + i1 * -574 + ((i3 or i4).inv() or i5) * 1150 + ((i1 or i4).inv() or i5) * -575 + ((i or i4).inv() or (i3 or i2).inv()) * 575 != 1) {
        configureBuilder(os)
    } else {
        prodFor(os)
    }
}

/**
 * On the prodFor path the packed receiver is never read.
 */
fun IdentitySdk.Companion.prodOf(): IdentitySdkProd {
    return dispatchSdkProd(arrayOf<Any?>(this), 36412624, -36412623, System.currentTimeMillis().toInt()) as IdentitySdkProd
}

fun IdentitySdkBuilder.configure(): IdentitySdkBuilder {
    return dispatchSdkProd(arrayOf<Any?>(this), 572610038, -572610038, System.currentTimeMillis().toInt()) as IdentitySdkBuilder
}
