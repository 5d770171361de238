/*
 * Sets up an IdentitySdkBuilder for the prod edge configuration, or hands back the
 * IdentitySdkManagedEdgeProd object. Both paths go through one shared dispatcher. Each entry point
 * packs its receiver into a one-element array and calls dispatchProd with a fixed key pair and the
 * current time. The caller then casts whatever comes back to the type it expects. Building the
 * configuration applies the general prod setup first and then adds base URLs, sign-in paths and
 * keys on top.
 */
package com.velberen.android.identity.config

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.IdentitySdkBuilder

// The key arguments decide whether the builder is configured or the prod instance is returned.
fun dispatchProd(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
    val i3 = i2.inv()
    // Only a result of exactly 1 leads to configureEdgeBuilder. Since i2 is the clock, a caller's
    // cast holds only if its fixed i and i1 settle this comparison for any i2.
    return if (i * -559 + i1 * 561 + (i3 or i).inv() * -560 + (i2 or (i1.inv() or i)).inv() * -560 + ((i.inv() or i1).inv() or (i1 or i3).inv()) * 560 != 1) {
        getProdInstance(os)
    } else {
        configureEdgeBuilder(os)
    }
}

/**
 * Changes the builder found in os[0] and returns that same reference, not a copy.
 */
private fun configureEdgeBuilder(os: Array<Any?>): Any? {
    val builder: IdentitySdkBuilder = os[0] as IdentitySdkBuilder
    val builder1: IdentitySdkBuilder = routeEdge(arrayOf<Any?>(builder), -1826852298, 1826852299, System.currentTimeMillis().toInt()) as IdentitySdkBuilder
    // Applies the prod device id map and the Optimizely and SMA environments before the
    // edge-specific values below are set.
    val builder2: IdentitySdkBuilder = builder.configure()
    prodFromEdge(routeEdge(arrayOf<Any?>(IdentitySdk), 1398755822, -1398755822, System.currentTimeMillis().toInt()) as IdentitySdkManagedEdge)
    builder.withBaseUrls(IdentitySdkManagedEdgeProd.loadBaseUrls())
    prodFromEdge(routeEdge(arrayOf<Any?>(IdentitySdk), 1398755822, -1398755822, System.currentTimeMillis().toInt()) as IdentitySdkManagedEdge)
    builder.withSignInUrlPaths(IdentitySdkManagedEdgeProd.getSignInUrlPath())
    prodFromEdge(routeEdge(arrayOf<Any?>(IdentitySdk), 1398755822, -1398755822, System.currentTimeMillis().toInt()) as IdentitySdkManagedEdge)
    builder.withKeys(IdentitySdkManagedEdgeProd.getIdentityKeys())
    IdentitySdkProd.loadCharTable()
    return builder
}

private fun getProdInstance(os: Array<Any?>): Any? {
    return IdentitySdkManagedEdgeProd
}

/**
 * The cast means this key pair must lead dispatchProd to getProdInstance, and the edge argument is
 * never read on that path.
 */
private fun prodFromEdge(edge: IdentitySdkManagedEdge): IdentitySdkManagedEdgeProd {
    return dispatchProd(arrayOf<Any?>(edge), -152480028, 152480028, System.currentTimeMillis().toInt()) as IdentitySdkManagedEdgeProd
}

/**
 * Expects dispatchProd to take the configureEdgeBuilder path, which returns this receiver.
 */
fun IdentitySdkBuilder.configureEdgeDefaults(): IdentitySdkBuilder {
    return dispatchProd(arrayOf<Any?>(this), 1849617006, -1849617005, System.currentTimeMillis().toInt()) as IdentitySdkBuilder
}
