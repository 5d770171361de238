/*
 * Merges seven listener, registry and navigation interfaces into one presenter type, and defines
 * Host, which a lifecycle owner implements to expose its injected presenter.
 */
package com.velberen.toolbox.canvas.api

import androidx.lifecycle.LifecycleOwner
import com.velberen.injection.InjectedValue
import com.velberen.toolbox.canvas.spec.callbacks.CanvasActionListener
import com.velberen.toolbox.canvas.spec.callbacks.CanvasSpecChangeListener

interface CanvasPresenter : RouteRegister, PluginRegistry, ScreenNavigator, ScreenOrganizer, CanvasActionListener, CanvasSpecChangeListener, OnHiddenChangedListener  {

    interface Host : LifecycleOwner {
        fun injectedPresenter(): InjectedValue<CanvasPresenter?>
        /**
         * Reads the holder on every access instead of storing a copy.
         */
        val presenter: CanvasPresenter?
            get() = injectedPresenter().value
    }
}
