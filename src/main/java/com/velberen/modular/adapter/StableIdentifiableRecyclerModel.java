package com.velberen.modular.adapter;

/**
 * Specialization of {@link RecyclerModel} that is identified by its own
 * {@link #getStableId()}
 */
public interface StableIdentifiableRecyclerModel extends RecyclerModel {

    /**
     * @return A stable identifier of this model
     */
    long getStableId();

}
