/*
 * Wraps an updater lambda as a Reducer, which ModelStore.applyUpdate uses.
 */
@file:JvmName("ReducerKt")

package com.velberen.credittracker.shared.util.modelstore

inline fun <S : Any> reducer(crossinline update: S.() -> S): Reducer<S> {
    return object : Reducer<S>() {
        /**
         * The lambda runs with oldState as its receiver.
         */
        override fun reduce(oldState: S) = oldState.update()
    }
}
