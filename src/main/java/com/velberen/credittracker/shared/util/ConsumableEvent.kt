package com.velberen.credittracker.shared.util

/**
 * Represents a value of type T that is consumable. Meaning the value can be consumed and will not be returned again in future.
 */
class ConsumableEvent<T> {
    private var value: T? = null
    private var consumed: Boolean = false

    fun setValue(value: T) {
        // Resets consumption, so setting an equal value still delivers it once more.
        consumed = false
        this.value = value
    }

    /**
     * Returns the last observed value if it has not been consumed or null
     */
    fun consumeValue(): T? {
        // Only the first call after setValue returns the value; later calls return null until
        // setValue is called again.
        return if (consumed) {
            null
        } else {
            consumed = true
            value
        }
    }

    companion object {
        fun <T> createEvent(value: T): ConsumableEvent<T> {
            return ConsumableEvent<T>().apply {
                setValue(value)
            }
        }

        /**
         * The callers' forwarder; the two keys add up to the route: 0 makes an event of args[0],
         * 1 consumes the event args[0] (null when there is none or it was consumed).
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, seed: Int): Any? = when (key + check) {
            0 -> createEvent(args[0])
            else -> (args[0] as ConsumableEvent<*>?)?.consumeValue()
        }
    }
}
