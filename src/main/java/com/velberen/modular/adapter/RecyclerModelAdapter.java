/*
 * Combines ModelManagerHolder under one name without adding any members.
 */
package com.velberen.modular.adapter;

public interface RecyclerModelAdapter extends ModelManagerHolder {
}
