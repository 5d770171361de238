/*
 * Renders a page-model accordion through Gravity's accordion component, keeping its expanded state
 * and sending an analytics event each time it is toggled. The header's accessibility description
 * comes from buildTitle, which joins the templates of matching title children and puts them into
 * one of two string resources, chosen by whether the accordion is expanded. The private helpers
 * turn encoded literals and resource values into the strings used for test tags, type checks,
 * separators and formats.
 */
package com.velberen.credittracker.shared.ui.components

import android.content.Context
import android.util.Base64
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.velberen.credittracker.api.model.page.Accordion
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.StaticText
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.gravity.compose.accordion.Accordion as GravityAccordion
import com.velberen.gravity.compose.accordion.DividerType
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import o.MediaBrowserCompatCustomActionResultReceiver
import o.MediaBrowserCompatItemCallback

private const val STRING_KEY = 1447453726839799265L
private const val RESOURCE_KEY: Byte = -16
private val METHOD_NAME_DATA = byteArrayOf()

/**
 * Displays an expandable/collapsible accordion section, using Gravity's Accordion.
 */
@Composable
internal fun AccordionView(
    modifier: Modifier = Modifier,
    component: ComponentData
) {

    // The cast throws ClassCastException if this ComponentData holds any other component type.
    val accordion = component.component as Accordion

    // The state starts collapsed and survives recreation through rememberSaveable; the semantics
    // block reads it, so the description is rebuilt on every toggle.
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    val context = LocalContext.current

    val accordionTitle = accordion
        .gravityAccordionConfig?.titleContainer?.childComponents

    GravityAccordion(content = {
        Column {
            // A null config or null content leaves the column empty. Each child is wrapped with
            // the parent's listener, so its events reach the same handler.
            accordion.gravityAccordionConfig?.content?.forEach {
                RenderComponent(modifier, ComponentData(it, component.listener))
            }
        }
    },
        header = {
            Column(
                modifier = modifier.semantics {
                    contentDescription = accordionTitle.buildTitle(isExpanded, context)
                }
            ) {
                accordionTitle?.forEach {
                    RenderComponent(modifier, ComponentData(it, component.listener))
                }
            }
        },
        expanded = isExpanded,
        onClick = {
            isExpanded = !isExpanded
            if (!isExpanded) {
                // The state has already been flipped, so a collapse sends the collapse tag and an
                // expand sends the expand tag.
                AnalyticsWrapper.trackEvent(accordion.ctaOnClickAnalyticsTagCollapse)
            } else {
                AnalyticsWrapper.trackEvent(accordion.ctaOnClickAnalyticsTagExpand)
            }
        },
        modifier = modifier.testTag(decodeString(1, charArrayOf())),
        dividerType = DividerType.NONE)
}

/**
 * Builds the Accordion title by joining the static text child components and formatting the
 * result into the expanded or collapsed title string.
 */
fun List<Component>?.buildTitle(
    isExpanded: Boolean, context: Context
): String {
    // mapNotNull drops every non-matching component and every StaticText whose content or template
    // is null. The cast relies on the type-string check matching only StaticText instances.
    val titlesParts = this?.mapNotNull {
        if (it.componentType == decodeString(1, charArrayOf())) {
            (it as StaticText).content?.template
        } else null
    }

    // A null receiver list gives a null titlesParts and so an empty title; an empty list also
    // joins to an empty string.
    val title = titlesParts?.joinToString(
        separator = decodeString(1, charArrayOf())
    ) ?: ""
    val accordionTitleFormat = if (isExpanded) {
        com.velberen.gravity.compose.accordion.R.string.res35
    } else {
        com.velberen.gravity.compose.accordion.R.string.res2
    }

    val resources = context.resources
    // Only the first configured locale is used, so the title is formatted for the primary
    // language.
    val locale = resources.configuration.locales[0]
    var format = resources.getString(accordionTitleFormat)
    // Raw resource text is used as is unless it begins with the decoded marker.
    if (format.startsWith(decodeString(1, charArrayOf()))) {
        // Encoded resource values carry a four-character marker before the payload
        format = decodeResourceString(format.substring(4))
    }
    // The joined title is the only format argument.
    return String.format(locale, format, title)
}

/**
 * Decodes an obfuscated string literal.
 */
private fun decodeString(seed: Int, data: CharArray): String {
    val cursor = MediaBrowserCompatCustomActionResultReceiver()
    // STRING_KEY is XORed with a second constant for this call but passed unchanged to the
    // reflective decode call below.
    val chars = MediaBrowserCompatCustomActionResultReceiver.a(STRING_KEY xor 0x2d7ad3d184ac39ceL, data, seed)
    cursor.a = 4
    // Decoding starts at index 4. The first four characters serve only as the repeating mask for
    // chars[i % 4], e.g. index 9 is mixed with index 1.
    while (cursor.a < chars.size) {
        cursor.CoroutineDebuggingKt = cursor.a - 4
        val index = cursor.a
        val mixed = (chars[cursor.a].code xor chars[cursor.a % 4].code).toLong()
        val position = cursor.CoroutineDebuggingKt.toLong()
        try {
            var decodeChar = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(533475008)
            if (decodeChar == null) {
                decodeChar = MediaBrowserCompatItemCallback.a(
                    22, '\u0000', 1952, -1974906827, false, buildMethodName(0, 0, 1),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            // Each decoded character replaces the input in place, at its absolute index.
            chars[index] = (decodeChar as Method).invoke(null, mixed, position, STRING_KEY) as Char
            // Nothing in this function changes cursor.a after it is set to 4, so the loop advances
            // only through this reflective call.
            var advance = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(1815059025)
            if (advance == null) {
                advance = MediaBrowserCompatItemCallback.a(
                    29, '\u0000', 1529, -106240860, false, buildMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so the underlying cause
            // is rethrown when one exists.
            throw e.cause ?: e
        }
    }
    // The four mask characters are dropped from the result.
    return String(chars, 4, chars.size - 4)
}

/**
 * Builds the name of a reflectively looked-up decoding method.
 */
private fun buildMethodName(offsetSeed: Int, lengthSeed: Int, valueSeed: Int): String {
    val data = METHOD_NAME_DATA
    // With lengthSeed 0 the name has length 1, so one byte is written and the function returns
    // before METHOD_NAME_DATA is indexed.
    val length = lengthSeed * 4 + 1
    var value = valueSeed * 2 + 104
    var index = 3 - offsetSeed * 4
    val name = ByteArray(length)
    var count = 0
    while (true) {
        index++
        name[count++] = value.toByte()
        if (count == length) {
            return String(name, StandardCharsets.ISO_8859_1)
        }
        value -= data[index]
    }
}

/**
 * Decodes a Base64 resource value whose bytes are reversed and XOR-masked.
 */
private fun decodeResourceString(encoded: String): String {
    val bytes = Base64.decode(encoded, Base64.DEFAULT)
    val decoded = ByteArray(bytes.size)
    for (i in bytes.indices) {
        // Output byte i comes from input byte size-1-i, XORed with RESOURCE_KEY; for three bytes,
        // decoded[0] = bytes[2] xor key.
        decoded[i] = (bytes[bytes.size - i - 1].toInt() xor RESOURCE_KEY.toInt()).toByte()
    }
    return String(decoded, StandardCharsets.UTF_8)
}
