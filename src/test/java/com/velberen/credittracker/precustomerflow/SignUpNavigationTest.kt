package com.velberen.credittracker.precustomerflow

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.velberen.credittracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sign-up steps' graph as SignUpActivity's layout loads it (its NavHostFragment): it starts on
 * the personal details step, whose next-step action opens the phone step. SignUpActivity stops at
 * BaseActivity.attachBaseContext and the steps are Hilt fragments, so a plain activity holds the
 * layout and plain fragments stand in for the steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpNavigationTest {

    @Test
    fun thePersonalDetailsStepGoesOnToThePhoneStep() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // The factory has to be set before setContentView, because inflating the layout creates
        // the NavHostFragment and its start step at once. Any class in the app's package becomes a
        // plain Fragment, and other classes, such as NavHostFragment itself, are built as usual.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.startsWith("com.velberen.credittracker.")) Fragment() else super.instantiate(classLoader, className)
        }
        activity.setContentView(R.layout.activity_sign_up)
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        assertEquals(EnterPIIStep1::class.java.name, stepOf(navController))

        navController.navigate(R.id.action_personal_info_to_next)
        // Runs the fragment transaction that navigate posts, so the step is read after the move
        // has finished.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(EnterPIIStep2Redesign::class.java.name, stepOf(navController))
    }

    /**
     * Every step in this graph is a fragment destination, so the cast holds; a destination of
     * another kind would throw here.
     */
    private fun stepOf(navController: NavController): String =
        (navController.currentDestination as FragmentNavigator.Destination).className
}
