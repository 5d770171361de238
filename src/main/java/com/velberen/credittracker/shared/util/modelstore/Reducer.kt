/*
 * Abstract state transition: reduce maps an old state to its replacement.
 */
package com.velberen.credittracker.shared.util.modelstore

abstract class Reducer<S : Any> {
    abstract fun reduce(oldState: S): S
}
