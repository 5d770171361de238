package com.velberen.android.identity.challenge.ui.internal.obfuscate

import android.content.Context

/**
 * What the challenge's view model drives on the screen that hosts the challenge: the content or
 * the progress bar, the list of items, and the toolbar's title and navigation icon.
 */
interface ChallengeUi {

    /**
     * Set apart from showLoading; the challenge view model hides the content before it shows the
     * loading.
     */
    fun showContent(visible: Boolean)

    fun showLoading(visible: Boolean)

    /**
     * Called with each list the challenge emits; the first one also ends the loading.
     */
    fun showItems(items: List<Item>)

    fun setToolbar(toolbarTitle: Title, navigation: Navigation)

    /** One entry of the challenge's list. */
    interface Item

    /** Shows the items it is handed. */
    interface ItemRenderer {
        fun submit(items: List<Item>)
    }

    /** The toolbar's title and what a screen reader says for it. */
    interface Title {
        val titleRes: Int

        fun contentDescription(context: Context): String
    }

    /** The toolbar's navigation icon and what a screen reader says for it under [Title]. */
    interface Navigation {
        val iconRes: Int

        /**
         * The description may depend on the toolbar's title, which is why it is passed in.
         */
        fun contentDescription(context: Context, title: Title): String
    }
}
