/*
 * Renders a promotional banner from a FeaturedBannerViewModel and passes user taps on to a
 * ComponentViewListener. setupView must run before present or any click, because it assigns the
 * lateinit view model that present, handleAction and closeBanner all read; calling present first
 * throws UninitializedPropertyAccessException. The body, title, close button and call-to-action
 * are each filled in only when the model has them, and are otherwise hidden with GONE. Both tap
 * handlers log an analytics event before notifying the listener.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.velberen.credittracker.R
import com.velberen.credittracker.databinding.ExperienceBannerViewBinding
import com.velberen.credittracker.shared.data.FeaturedBannerViewModel
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.AnalyticsWrapper

class FeaturedBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), Presentable {

    /**
     * Passing this as the parent attaches the inflated layout to this FrameLayout, and lazy delays
     * inflation until setupView first touches binding.
     */
    private val binding: ExperienceBannerViewBinding by lazy {
        ExperienceBannerViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private lateinit var viewModel: FeaturedBannerViewModel
    private var listener: ComponentViewListener? = null

    /**
     * With a null listener, taps still log analytics but trigger no action.
     */
    internal fun setupView(viewModel: FeaturedBannerViewModel, listener: ComponentViewListener? = null) {
        this.viewModel = viewModel
        this.listener = listener

        binding.iconView.setImageDrawable(viewModel.image)

        if (viewModel.hasBody()) {
            binding.subtitleView.text = viewModel.bodyHtml
            binding.subtitleView.contentDescription = viewModel.getBodyText()
        } else {
            binding.subtitleView.gone()
        }

        if (viewModel.hasTitle()) {
            binding.titleView.text = viewModel.title
            binding.titleView.contentDescription = viewModel.getTitleText()
        } else {
            binding.titleView.gone()
        }

        if (viewModel.showCloseButton) {
            binding.closeButton.visible()
            // Without a close title, the button keeps whatever content description the layout
            // already gives it.
            if (viewModel.hasCloseTitle()) {
                binding.closeButton.contentDescription = viewModel.getCloseTitle()
            }
            binding.closeButton.setOnClickListener {
                closeBanner()
            }
        } else {
            binding.closeButton.gone()
        }

        if (viewModel.hasCtaTitle()) {
            with(binding.actionButton) {
                text = viewModel.ctaTitle
                contentDescription = viewModel.getCtaText()
                setOnClickListener {
                    handleAction()
                }
            }
        } else {
            binding.actionButton.gone()
        }
    }

    override fun present() {
        AnalyticsWrapper.trackScreenName(viewModel.presentedAnalyticsTag)
    }

    override fun layoutParams(): LinearLayout.LayoutParams {
        // The left, right and bottom sides get the same margin and the top gets none.
        val margin = resources.getDimensionPixelSize(R.dimen.write)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(margin, 0, margin, margin)
        return params
    }

    private fun handleAction() {
        AnalyticsWrapper.trackEvent(viewModel.ctaAnalyticsTag)
        // If createExperienceIntent returns null, the event is still tracked but the listener is
        // not called.
        viewModel.createExperienceIntent(context)?.let { listener?.onAction(ComponentAction.HandleIntent(it)) }
    }

    private fun closeBanner() {
        AnalyticsWrapper.trackEvent(viewModel.closeAnalyticsTag)
        // Close carries both this view and the model's componentId to the listener.
        listener?.onAction(ComponentAction.Close(this, viewModel.componentId))
    }
}

private fun View.gone() {
    visibility = View.GONE
}

private fun View.visible() {
    visibility = View.VISIBLE
}
