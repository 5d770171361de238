/*
 * Declares an empty interface that CanvasPresenter extends.
 */
package com.velberen.toolbox.canvas.api

interface OnHiddenChangedListener
