package com.velberen.android.identity.fixup.autolinking

import android.app.Application
import android.os.Looper
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.velberen.android.identity.fixup.autolinking.base.AutolinkingMainActivity
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator.Screen
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType
import com.velberen.android.identity.fixup.autolinking.ui.editemail.EditEmailFragment
import com.velberen.android.identity.fixup.autolinking.ui.editphone.EditPhoneFragment
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpType
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The auto-linking edit screens as the flow opens them: the fix-up built as the identity SDK builds
 * it starts the auto-linking screens (whose landing view model stops at the MVI base's hidden log
 * text), and the navigation that the screen coordinator emits for an edit screen is taken in the
 * activity's navigation host, whose fragments the graph's fragment factory makes. (The
 * coordinator's own log line is hidden text too, so its navigation is taken on the host directly.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditContactPointsTest {

    /**
     * Set by openEditScreen, so assertStoppedAtArgumentNames must only run after it.
     */
    private lateinit var host: NavHostFragment

    /** Opens the edit screen of [screen] and shows it; returns where it stopped. */
    private fun openEditScreen(screen: Screen): Throwable? {
        val app = RuntimeEnvironment.getApplication()
        val handler = autolinkingHandler(app)
        // Handling the fix-up starts the auto-linking activity; the next line picks up that
        // started intent.
        handler.handleFixUp(FixUp(FixUpType.AUTOLINK, "https://127.0.0.1/fixup", false)) { }
        val controller = Robolectric.buildActivity(AutolinkingMainActivity::class.java, shadowOf(app).nextStartedActivity)
        // Setup may stop in the landing view model, but the activity and its navigation host still
        // exist and are read below.
        runCatching { controller.setup() }
        // Runs the work that setup left on the main looper before the host is looked up.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val failure = runCatching {
            // The edit screens are expected to have directions, so a null here fails rather than
            // skipping the navigation.
            val directions: NavDirections = AutolinkingGraph.getGraph().screenCoordinator.directions(screen)!!
            host.navController.navigate(directions)
            shadowOf(Looper.getMainLooper()).idle()
            // The activity is only made visible after navigating, so the new fragment's creation
            // runs in the idle that follows.
            controller.visible()
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        // Run what the failure left on the main looper, so nothing stays pending for later tests.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        return failure
    }

    /** The navigation stopped building [screen]'s arguments, and no such screen opened. */
    private fun assertStoppedAtArgumentNames(failure: Throwable?, screen: Class<*>) {
        // The failure may be wrapped, so frames are collected from it and each of its causes.
        val frames = generateSequence(failure) { it.cause }.flatMap { it.stackTrace.asSequence() }.toList()
        // The stop must be in the screen's companion `arguments` method, the one that builds the
        // navigation arguments.
        assertTrue("$failure", frames.any { it.className == "${screen.name}\$Companion" && it.methodName == "arguments" })
        // No fragment of that screen's class may sit in the host, so the navigation did not
        // complete.
        assertNull(host.childFragmentManager.fragments.firstOrNull { screen.isInstance(it) })
    }

    // The navigation hands each screen its mode (and phone type) under the names the screen reads
    // them by, which are an emptied table's text.
    @Test
    fun editingTheEmailStopsAtItsScreensHiddenArgumentName() {
        assertStoppedAtArgumentNames(openEditScreen(Screen.EditEmail(isEditMode = true)), EditEmailFragment::class.java)
    }

    @Test
    fun addingAPhoneStopsAtItsScreensHiddenArgumentNames() {
        val screen = Screen.EditPhone(isEditMode = false, phoneType = PhoneType.MOBILE)
        assertStoppedAtArgumentNames(openEditScreen(screen), EditPhoneFragment::class.java)
    }
}
