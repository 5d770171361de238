package com.velberen.android.appauth3.signals


/** How far a signal that this SDK can't collect on the device got. */
internal enum class SignalState { ERROR }

/** The app-auth signal; its value is not collected on the device. */
internal class Appauth3Signal(val value: String?) : Signal() {
    /**
     * The value may be null; the signal is still keyed under Appauth3.
     */
    override val id: Id get() = Id.Appauth3
}

/** The busy-state signal, reported with its [state]. */
internal class BusySignal(val state: SignalState) : Signal() {
    /**
     * SignalState has only ERROR, so this signal, like StepSignal, can report nothing else.
     */
    override val id: Id get() = Id.Busy
}

/** The step signal, reported with its [state]. */
internal class StepSignal(val state: SignalState) : Signal() {
    override val id: Id get() = Id.Step
}
