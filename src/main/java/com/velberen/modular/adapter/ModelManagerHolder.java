/*
 * Gives callers such as the grid span lookup access to a model manager.
 */
package com.velberen.modular.adapter;

public interface ModelManagerHolder {
    RecyclerModel.ModelManager getModelManager();
}
