/*
 * Model that supplies its own view type, which RecyclerAdapter prefers over its layout resource.
 */
package com.velberen.modular.adapter;

public interface IdentifiableRecyclerModel extends RecyclerModel {
    int getViewType();
}
