/*
 * Draws a small badge inside a box for one nav panel item. The box supplies its BoxScope when it
 * invokes this object. The decorator's badge type then picks which of the decorator's color
 * resources the badge uses, or shows no badge at all.
 */
package com.velberen.credittracker.navigation.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.navigation.viewmodel.NavPanelBadgeEnum

/**
 * Composable lambda object whose only state is the item decorator. Badge type and colors are read
 * from it at each composition.
 */
internal class NavPanelItemComponentLambda(private val decorator: NavPanelItemDecorator) : @Composable (BoxScope) -> Unit {
    private companion object {
        private val constantA = 1089839224
        private val encodedChars = charArrayOf('\uA03D', '\uA026', '\uA0CA', '\uA0DF', '\uA0E2', '\uA0C8', '\uA0EA', '\uA0D3', '\uA0D4', '\uA0E9', '\uA0EB', '\uA0E8', '\uA0EC', '\uA02A', '\uA0D5', '\uA01D', '\uA02D', '\uA0ED', '\uA0EE', '\uA0DD',        '\uA0E3', '\uA0D7', '\uA0DC', '\uA0D1', '\uA037', '\uA024', '\uA0E7', '\uA03A', '\uA018', '\uA010', '\uA020', '\uA027', '\uA017', '\uA022',        '\uA038', '\uA023', '\uA034', '\uA014', '\uA02E', '\uA02F', '\uA028', '\uA02C', '\uA021')
        private val flagA = true
        private val flagB = true
    }

    @Composable
    override fun invoke(scope: BoxScope) {
        // The scope is handed to drawBadge, but the badge's placement comes from the enclosing
        // box, not from anything drawBadge does with it.
        drawBadge(scope)
    }

    // Shows the badge that matches the decorator's badge type; other types show nothing
    @Composable
    private fun drawBadge(scope: BoxScope) {
        TextUtils.indexOf( "" as CharSequence, "" as CharSequence, 0, 0)
        // Both badge kinds share this fixed 10 dp size, so they differ only in color.
        val modifier = Modifier.size(10.dp)
        when(decorator.badge){
            NavPanelBadgeEnum.NEW_NOTIFICATION_BADGE -> {
                Color.argb(0, 0, 0, 0)
                // A new-notification badge takes the item's main colorRes as its background color,
                // not the dedicated badge color.
                Badge(modifier, colorResource(decorator.colorRes))
            }
            NavPanelBadgeEnum.UNREAD_NOTIFICATION_BADGE -> {
                View.getDefaultSize(0, 0)
                // An unread badge uses badgeColorRes instead. colorResource resolves either id
                // during composition, so an id that is not a color resource fails here rather than
                // earlier.
                Badge(modifier, colorResource(decorator.badgeColorRes))
            }
            else -> {}
        }
    }
}
