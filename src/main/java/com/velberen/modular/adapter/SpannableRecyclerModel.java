package com.velberen.modular.adapter;

/**
 * Specialization of {@link RecyclerModel} that carries span information
 */
public interface SpannableRecyclerModel extends RecyclerModel {

    /**
     * @return true if the model is laid out with spans
     */
    boolean isSpanned();

    /**
     * @return the number of spans this model consumes
     */
    int getSpanCount();
}
