/*
 * Generic over a RecyclerModel subtype, and declares no methods.
 */
package com.velberen.modular.adapter;

public interface RecyclerModelAnimator<M extends RecyclerModel> {
}
