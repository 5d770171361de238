/*
 * Joins the Scrollable and Scalable interfaces; each of the three Flexible layout managers
 * implements it.
 */
package com.velberen.modular.adapter;

public interface LayoutManager$Flexible extends LayoutManager.Scrollable, LayoutManager$Scalable {

}
