package com.velberen.gravity.compose.forms

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.textfield.InsertMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The form text input as the phone number screen uses it: typing past the field's maximum length
 * keeps only what fits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextInputTest {

    @Test
    fun inputPastTheMaximumLengthIsCutToFit() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Snapshot state held outside the composition. When onValueChange writes it, the field
        // recomposes with the new value, starting from "55".
        var phone by mutableStateOf("55")
        activity.setContent {
            GravityTheme {
                TextInput(
                    value = phone,
                    onValueChange = { phone = it },
                    label = { Text("Phone number") },
                    maxLength = 4,
                    insertMode = InsertMode.DEFAULT,
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // SetText replaces the whole content with six characters. With maxLength 4, only "5512" is
        // kept.
        field(activity).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("551234"))
        // The value change and recomposition land only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("5512", phone)
    }

    /**
     * Exactly one node carries SetText, the input itself. The label adds none, and single fails on
     * zero matches or on several.
     */
    private fun field(activity: ComponentActivity): SemanticsNode =
        collect(rootOf(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode)
            .single { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun rootOf(view: View): RootForTest =
        view as? RootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { rootOf(view.getChildAt(it)) }.getOrNull()
        }

    private fun collect(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { collect(it) }
}
