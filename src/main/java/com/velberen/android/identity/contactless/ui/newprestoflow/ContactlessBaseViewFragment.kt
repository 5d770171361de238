/*
 * Base for contactless screens built on a view binding: it inflates the subclass's binding, sets
 * the activity toolbar's navigation icon and one menu item's visibility, and takes over the system
 * back press. On back it tracks the subclass's analytic, passes its intention to the coordinator,
 * then pops the navigation back stack, finishing the activity when nothing was popped. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.common.R
import com.velberen.android.identity.contactless.R as ContactlessR
import com.velberen.android.identity.contactless.ui.newprestoflow.workflow.ContactlessScreenCoordinator
import com.google.android.material.appbar.MaterialToolbar

internal abstract class ContactlessBaseViewFragment<B : ViewBinding>(
    params: Params,
    contentLayoutId: Int
) : ContactlessBaseFragment(contentLayoutId) {
    private var binding: B? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, while binding is
     * null.
     */
    fun requireBinding(): B = binding!!

    val analyticsHandler = params.analyticsHandler
    val coordinator = params.coordinator

    /**
     * A subclass returning null removes the toolbar navigation icon instead of setting one.
     */
    open val navigationIcon: Int? = R.drawable.a

    open val menuVisible: Boolean = true
    open val intention: ContactlessScreenCoordinator.Intention? = null

    open val analytic: IdentityAnalytic? = null

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): B

    /**
     * Yields null when the fragment is detached, no fragment has that id, or that fragment is not
     * a NavHostFragment.
     */
    private fun findNavController(): NavController? {
        return (activity ?: return null)
            .supportFragmentManager
            .findFragmentById(ContactlessR.id.MediaBrowserCompatItemCallback)
            ?.let { it as? NavHostFragment }
            ?.navController ?: return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so it only receives back presses while the fragment
        // is at least started. Being enabled, it replaces the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (analytic != null) {
                    analyticsHandler.track(analytic!!)
                }
                if (intention != null) {
                    coordinator.handleIntention(intention!!)
                }
                // Both branches call popBackStack. A missing controller counts as false, so the
                // activity finishes.
                val poppedBackStack = findNavController().let {
                    it ?: return@let false
                    when (it) {
                        is NavHostController -> it.popBackStack()
                        else -> it.popBackStack()
                    }
                }
                if (!poppedBackStack) {
                    activity?.finish()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = inflateBinding(inflater, container, false)
        activity?.findViewById<MaterialToolbar>(ContactlessR.id.MediaBrowserCompatCustomActionResultReceiver)?.run {
            val icon = this@ContactlessBaseViewFragment.navigationIcon
            when {
                icon == null -> navigationIcon = null
                else -> setNavigationIcon(icon)
            }
            // The item must exist in the toolbar menu, as the findItem result is used without a
            // null check.
            menu.findItem(ContactlessR.id.MediaDescriptionCompatApi21Builder).isVisible = menuVisible
        }
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Drops view references so the fragment does not hold views after its view is destroyed.
        binding = null
        super.onDestroyView()
    }

    class Params(
        val analyticsHandler: IdentityAnalyticsHandler,
        val coordinator: ContactlessScreenCoordinator
    )
}
