package com.velberen.credittracker.api.model.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.PlaceholderType
import com.velberen.credittracker.api.model.util.detailcomponentviewfactory.ContentRaterComponentViewFactory
import com.velberen.credittracker.api.model.util.detailcomponentviewfactory.SkinnyTileComponentViewFactory
import com.velberen.credittracker.api.model.util.detailcomponentviewfactory.TextSpanViewFactory
import com.velberen.credittracker.improve.simulator.ui.MiniSimAvailableCreditUsed
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorHeaderView
import com.velberen.credittracker.shared.ComponentData

/**
 * The factories of the app's component types, and the mini simulator an experience page shows in
 * place of its placeholder. As a factory it builds any component through the factory of its type.
 */
class ComponentViewFactoryImpl : ComponentViewFactory<Component, View>() {

    /** The registry is no single type's factory. */
    override val tag: String = ""

    /**
     * The registry is in neither factory list, so lookups never return it and this never calls
     * itself.
     */
    override fun createView(context: Context, data: ComponentData): View? = buildComponentView(context, data)

    /** The mini simulator fragment of a placeholder's type, or null for a type that has none. */
    fun buildMiniSimFragment(placeholderType: String?, totalOpenCreditCardBalance: Int?, availableCreditAmount: Int?): Fragment? =
        if (placeholderType == PlaceholderType.AVAILABLE_CREDIT_MINI_SIMULATOR.type) {
            // Missing amounts become 0. Note the argument order: available credit comes first,
            // then the balance.
            MiniSimAvailableCreditUsed.newInstance(availableCreditAmount ?: 0, totalOpenCreditCardBalance ?: 0, null)
        } else {
            // Any other placeholder type, including null, gets no fragment.
            null
        }

    /** The simulator header with [title], laid out for [container] (not added to it). */
    fun buildMiniSimHeaderViews(context: Context, container: ViewGroup, title: String): List<View> {
        // attachToRoot is false, so the container only supplies layout params and the caller adds
        // the view.
        val header = LayoutInflater.from(context).inflate(R.layout.handleOnBackStarted, container, false) as SimulatorHeaderView
        (SimulatorHeaderView.dispatch(arrayOf(header), 1590677999, -1590677999, System.identityHashCode(header)) as TextView).text = title
        return listOf(header)
    }

    companion object {
        /** The factories of the components of experience pages. */
        val pageFactories: List<ComponentViewFactory<*, *>> by lazy {
            // Both lists are built once, on first use. When two factories share a tag, the earlier
            // one wins, because factoryFor takes the first match.
            listOf(
                AccordionViewFactory(), ArticlesSectionFactory(), DisclaimerTextViewFactory(), EducationTileViewFactory(),
                FeaturedBannerViewFactory(), FeedbackViewFactory(), FormQuestionViewFactory(), NoOfferViewFactory(),
                NumberPickerViewFactory(), ScoreBarFactory(), SimulatorFormComponentViewFactory(), StaticContentBlockFactory(),
                StaticContentListViewFactory(), StaticTextViewFactory(), TextWithSuperScriptViewFactory(), TrackableViewFactory()
            )
        }

        /** The factories of the rows of detail groups. */
        val groupFactories: List<ComponentViewFactory<*, *>> by lazy {
            // Group rows look here first and fall back to pageFactories only when no factory here
            // has their type.
            listOf(ContentRaterComponentViewFactory(), SkinnyTileComponentViewFactory(), TextSpanViewFactory())
        }

        /** The factory among [factories] whose tag is the component's type, or null. */
        fun factoryFor(component: Component, factories: List<ComponentViewFactory<*, *>>): ComponentViewFactory<*, *>? =
            factories.firstOrNull { it.tag == component.componentType }
    }
}
