package com.velberen.android.identity.signin.ui

import android.app.Application
import android.widget.EditText
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Sign-in fields: the watcher tells at once whether every field is filled (all filled) or one is
 * left empty (not all filled).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmptyInputFieldsTextWatcherTest {

    private fun fillStateOf(vararg texts: String): String {
        var told = ""
        val fields = texts.map { EditText(RuntimeEnvironment.getApplication()).apply { setText(it) } }
        EmptyInputFieldsTextWatcher(fields, NoOpIdentityLogger(), { told = "all filled" }, { told = "not all filled" })
        return told
    }

    @Test
    fun tellsWhetherEveryFieldIsFilled() {
        assertEquals("all filled", fillStateOf("jane", "secret"))
        assertEquals("not all filled", fillStateOf("jane", ""))
    }
}
