/*
 * Binds a RecyclerAdapter to a LifecycleOwner through a single bind call.
 */
package com.velberen.modular.adapter;

import androidx.lifecycle.LifecycleOwner;

public interface AdapterBridgeOwner {

  void bind(LifecycleOwner lifecycleOwner, RecyclerAdapter adapter);

}
