package com.velberen.modular.adapter;

public interface RecyclerModelListener {

    /**
     * @param <L> the listener type
     */
    interface ListenerSetter<L extends RecyclerModelListener> {

    }
}
