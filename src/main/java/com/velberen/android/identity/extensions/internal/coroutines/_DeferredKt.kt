/*
 * Turns a Deferred into a function that takes a continuation by wrapping it in
 * AsFunctionReference. asFunction packs the receiver into an argument array, and invokeAsFunction
 * passes only that array on to createReference. The file's own counters are updated on each call
 * but do not affect the returned value.
 */
@file:JvmName("_DeferredKt")

package com.velberen.android.identity.extensions.internal.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred

private var counter = 1
private var tick = 0

/**
 * key, negatedKey and timestamp are accepted but unused; only args reaches createReference.
 */
fun invokeAsFunction(args: Array<Any?>, key: Int, negatedKey: Int, timestamp: Int): Any =
    createReference(args)

private fun createReference(args: Array<Any?>): Any {
    // args[0] must be a Deferred, or the cast throws ClassCastException.
    val deferred = args[0] as Deferred<*>
    val zero = 2 % 2
    val reference = AsFunctionReference(deferred)
    val current = counter
    // Equals current + 0x33
    val step = ((current or 0x33) shl 1) - (current.inv() and 0x33 or (current and 0x33.inv()))
    // Stores the step reduced to 0..127; the reference is returned whatever the step is.
    tick = step % 128
    val parity = step % 2
    return reference
}

/**
 * The unchecked cast relies on AsFunctionReference implementing Function1 over a continuation, so
 * callers pass a continuation and get the awaited value or the suspension marker.
 */
fun <T> Deferred<T>.asFunction(): Function1<Continuation<in T>, Any?> =
    invokeAsFunction(arrayOf<Any?>(this), 1710210090, -1710210090, System.currentTimeMillis().toInt())
        as Function1<Continuation<in T>, Any?>

/** This deferred's await as a suspending function (the reference [asFunction] makes). */
@Suppress("UNCHECKED_CAST")
fun <T> Deferred<T>.toSuspendFunction(): suspend () -> T = asFunction() as suspend () -> T
