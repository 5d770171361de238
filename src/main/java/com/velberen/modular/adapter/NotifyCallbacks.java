/*
 * Callbacks for whole-list and range changes. Adapter implements both as final empty methods, so
 * its subclasses cannot override either of them.
 */
package com.velberen.modular.adapter;

public interface NotifyCallbacks {
    void onChanged();
    void onRangeChanged(int positionStart,
                        int itemCount);

    /**
     * Convenience class for implementing NotifyCallbacks,
     * and ignoring onChanged() and onRangeChanged()
     */
    abstract class Adapter implements NotifyCallbacks {
        @Override
        public final void onChanged() {}

        @Override
        public final void onRangeChanged(int positionStart,
                                         int itemCount) {}
    }
}
