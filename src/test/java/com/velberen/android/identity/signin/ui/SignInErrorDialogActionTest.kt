package com.velberen.android.identity.signin.ui

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.velberen.alerts.api.Dismissible
import com.velberen.android.identity.dispatchers.internal.IdentityDispatchersImpl
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A sign-in error of an unknown kind has no action to open: tapping the dialog's action button
 * opens nothing, and the app goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInErrorDialogActionTest {

    @Test
    fun actionWithoutIntentOpensNothing() {
        val dispatchers = IdentityDispatchersImpl(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        SignInUiGraph.instance = Proxy.newProxyInstance(SignInUiGraph::class.java.classLoader, arrayOf(SignInUiGraph::class.java)) { _, method, _ ->
            when (method.name) {
                "getLogger" -> NoOpIdentityLogger()
                "getDispatchers" -> dispatchers
                else -> null
            }
        } as SignInUiGraph
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dismissible = object : Dismissible {
            override fun dismiss() = Unit
        }

        SignInErrorDialogFragment.shareError(activity, null, SignInErrorDialogFragment(), dismissible, View(activity))

        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
