package com.velberen.android.identity.contactless.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velberen.android.identity.contactless.internal.graph.ContactlessGraph

/**
 * Base of the card-tap host's screens (written from ErrorFragment): each names its layout, which
 * is inflated as its view, and reads its dependencies from the contactless graph.
 */
abstract class BaseFragment : Fragment() {

    /**
     * The id of a layout resource, which onCreateView inflates as the view.
     */
    abstract val layoutId: Int

    /**
     * attachToRoot is false because the fragment manager adds the view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    companion object {
        /** The installed contactless graph. */
        @JvmStatic
        internal fun contactlessGraph(): ContactlessGraph = ContactlessGraph.instance()
    }
}
