package com.velberen.modular.adapter;

public interface FilterableRecyclerModel extends RecyclerModel {

  /**
   * Reports whether the model is currently in a filtering state.
   */
  boolean isFiltering();
}
