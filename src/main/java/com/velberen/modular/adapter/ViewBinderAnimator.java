/*
 * A generic marker interface with no members, parameterised by a type VB.
 */
package com.velberen.modular.adapter;

public interface ViewBinderAnimator<VB> {

}
