package com.velberen.credittracker.article.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.article.Article
import com.velberen.credittracker.databinding.ArticlesSectionCardViewBinding
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.WebViewActivity
import com.velberen.credittracker.shared.ui.view.Presentable
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import java.util.AbstractMap

/**
 * Each populate call clears the container before adding article views, and reset does nothing.
 */
class ArticlesSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), Presentable {

    /**
     * Passing this LinearLayout as the parent attaches the inflated layout's views directly to it.
     */
    private val binding = ArticlesSectionCardViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Stays null until bind runs; the per-article views and the caption click read it.
     */
    private var listener: ComponentViewListener? = null

    override fun present() {
        // Nothing to reset
    }

    fun bind(articles: List<Article>?, listener: ComponentViewListener) {
        // Populate our view container
        this.listener = listener
        // A null list leaves earlier content and texts unchanged but still replaces the listener;
        // an empty list clears the container and still sets the titles.
        if (articles != null) populate(articles)
    }

    override fun layoutParams(): LayoutParams {
            // The same dimension is used as the left and right margin, while the top and bottom
            // margins stay zero.
            val padding = resources.getDimensionPixelSize(R.dimen.articles_section_margin)

            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                padding,
                0,
                padding,
                0
            )
            return layoutParams
        }


    private fun populate(articles: List<Article>) {
        val container = binding.contentLayout
        // Without this, a second bind would add the articles again after the old views.
        container.removeAllViews()
        articles.forEach { article ->
            val articleView = ArticleView(context).apply {
                // The qualified reference picks the section's listener, not any ArticleView member
                // with the same name.
                bind(article, this@ArticlesSectionView.listener)
            }
            container.addView(articleView)
        }

        binding.subtitleView.visibility = View.VISIBLE

        binding.titleView.text = context.getString(R.string.articles_section_title)
        binding.subtitleView.text = context.getString(R.string.articles_section_subtitle)
        binding.subtitleView.textAlignment = TEXT_ALIGNMENT_VIEW_START


        // Replaced on every populate; the listener field is read at click time, so a later bind
        // with a new listener takes effect.
        binding.captionView.setOnClickListener {
            // Open the web view screen and report the click
            val intent = WebViewActivity.createIntent(
                context,
                context.getString(R.string.articles_see_all_url),
                context.getString(R.string.articles_see_all_title)
            )
            // The empty array spreads to no extra event parameters.
            AnalyticsWrapper.trackEventResource(
                R.string.analytics_articles_see_all,
                *arrayOf<AbstractMap.SimpleEntry<String, Any>>()
            )
            // The intent is only handed on; without a listener nothing opens, though the click is
            // still tracked.
            listener?.onAction(ComponentAction.HandleIntent(intent))
        }
    }

    companion object {
        /** Binds the articles args[1] with the listener args[2] to the view args[0]. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // A null or wrongly typed listener in args[2] throws on the cast before bind runs.
            @Suppress("UNCHECKED_CAST")
            (args[0] as ArticlesSectionView).bind(args[1] as List<Article>?, args[2] as ComponentViewListener)
            return null
        }
    }
}
