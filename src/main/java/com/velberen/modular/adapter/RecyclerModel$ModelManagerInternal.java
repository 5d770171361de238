/*
 * Extends ModelManager with no members of its own; Default implements it.
 */
package com.velberen.modular.adapter;

public interface RecyclerModel$ModelManagerInternal extends RecyclerModel.ModelManager {
}
