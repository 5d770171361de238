package com.velberen.modular.adapter;

public interface FilterableRecyclerModel extends RecyclerModel {

  /**
   * Reports whether the model is currently in a filtering state.
   */
  boolean isFiltering();

  /**
   * Whether the model stays in the list under the current filter.
   */
  boolean matches();
}
