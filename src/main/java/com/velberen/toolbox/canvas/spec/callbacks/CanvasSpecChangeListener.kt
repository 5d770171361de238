/*
 * Declares an empty callback interface that CanvasPresenter extends for spec changes.
 */
package com.velberen.toolbox.canvas.spec.callbacks

interface CanvasSpecChangeListener
