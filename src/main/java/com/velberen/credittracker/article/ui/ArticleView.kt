/*
 * Shows an article's title, description and read time, and on a tap logs the article's analytics
 * tag and passes an intent for its web page to the listener. bind must run first: it stores the
 * article and listener that the tap handler reads, then installs the click listener.
 */
package com.velberen.credittracker.article.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.article.Article
import com.velberen.credittracker.databinding.ArticleViewBinding
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.WebViewActivity
import com.velberen.credittracker.shared.ui.view.Presentable
import com.velberen.credittracker.shared.util.AnalyticsWrapper

class ArticleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), Presentable {

    private val binding = ArticleViewBinding.inflate(LayoutInflater.from(context), this)
    private var article: Article? = null
    private var listener: ComponentViewListener? = null

    override fun present() {
        // Nothing to release
    }

    fun bind(article: Article, listener: ComponentViewListener?) {
        this.article = article
        this.listener = listener
        setArticle(article)
        // The click listener is only set after the article is stored, so article!! in
        // onArticleClicked has a value for taps that come through here.
        setOnClickListener { onArticleClicked() }
    }

    override fun layoutParams(): LinearLayout.LayoutParams? {
        // No custom layout params
        return null
    }

    private fun setArticle(article: Article) {
        binding.titleView.text = article.title
        binding.bodyView.text = article.description
        binding.subtitleView.text = article.readTime
        // Read time is inserted into the localized content-description template, so screen readers
        // read that text instead of the bare subtitle.
        binding.subtitleView.contentDescription = String.format(
            resources.getString(R.string.article_read_time_content_description),
            article.readTime
        )
    }

    private fun onArticleClicked() {
        AnalyticsWrapper.trackEvent(article?.clickAnalyticsTag)
        // With a null listener the tap is still tracked, but no intent is delivered.
        listener?.onAction(
            ComponentAction.HandleIntent(article!!.getArticleClickedIntent(context))
        )
    }
}

/** Opens the article's page in the web view screen, under its title. */
private fun Article.getArticleClickedIntent(context: Context) = WebViewActivity.createIntent(context, url, title)
