package com.velberen.android.identity.contactless.ui.primer

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velberen.android.identity.contactless.R
import com.velberen.android.identity.contactless.databinding.IsdkContactlessPrimerBinding
import com.velberen.android.identity.contactless.internal.graph.ContactlessGraph
import com.velberen.android.identity.imageloading.LoadResult

// Checks whether the drawable has a transparent background
fun isTransparent(drawable: Drawable): Boolean = drawable.hasTransparentEdge()

// Transparent when the left-edge pixel at half height has zero alpha
private fun Drawable.hasTransparentEdge(): Boolean =
    (this as BitmapDrawable).bitmap.let {
        // getPixel returns ARGB, so shifting right by 24 leaves the alpha byte; zero means fully
        // transparent.
        it.getPixel(0, it.height / 2) shr 24 == 0
    }

/**
 * The card-tap primer (written from its pieces: the args and text lambdas, the click, key and
 * image-load listeners, the bottom sheet callback, and its binding): a bottom sheet that shows the
 * offered cards' art and the primer text. Its first button goes on to the card tap and the others
 * leave the sheet; its interactor (the screen or activity that shows it) hears when it is gone.
 */
class ContactlessPrimer : BottomSheetDialogFragment() {

    /** Told when the primer is gone, whichever way it was left. */
    interface Interactor {
        fun onDismissed()
    }

    /** What the sheet shows: the primer text and the offered cards' art. */
    class Args(val text: ContactlessPrimerText, val cards: List<CardArtAsset>)

    private val args: Args by lazy { ContactlessPrimerExternalSyntheticLambda0(this).invoke() as Args }

    private var binding: IsdkContactlessPrimerBinding? = null

    private val interactor: Interactor?
        get() = parentFragment as? Interactor ?: activity as? Interactor

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnKeyListener(ContactlessPrimerExternalSyntheticLambda7(this@ContactlessPrimer))
            behavior.addBottomSheetCallback(PrimerBottomSheetCallback(this@ContactlessPrimer))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = IsdkContactlessPrimerBinding.inflate(inflater, container)
        binding = views
        val context = requireContext()
        val names = args.cards.map(CardArtAsset::getTitle)
        views.firstText.text = args.cards.firstOrNull()?.getSubtitle().orEmpty()
        views.secondText.text = if (names.size > 1) {
            ContactlessPrimerExternalSyntheticLambda4(args.text, context).invoke(names.dropLast(1).joinToString(), names.last()) as String
        } else {
            args.text.getMessage(context, names.firstOrNull().orEmpty())
        }
        views.thirdText.visibility = if (args.text.isEnabled()) View.VISIBLE else View.GONE
        views.firstButton.setText(R.string.isdk_contactless_primer_continue)
        views.secondButton.setText(R.string.isdk_contactless_host_close)
        views.thirdButton.setText(R.string.isdk_contactless_host_help)
        views.firstButton.setOnClickListener(ContactlessPrimerExternalSyntheticLambda1(this))
        views.secondButton.setOnClickListener(ContactlessPrimerExternalSyntheticLambda2(this))
        views.thirdButton.setOnClickListener(ContactlessPrimerExternalSyntheticLambda3(this))
        val images = listOf(views.firstImage, views.thirdImage, views.seventhImage)
        images.forEachIndexed { index, imageView ->
            val card = args.cards.getOrNull(index)
            if (card == null) {
                imageView.visibility = View.GONE
            } else {
                ContactlessGraph.instance().imageLoader.loadImage(
                    card.getImageUrl(), imageView, context,
                    { result -> ContactlessPrimerExternalSyntheticLambda6(this, index, imageView).invoke(result) },
                )
            }
        }
        return views.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun leave() {
        dismiss()
        interactor?.onDismissed()
    }

    companion object {
        private const val ARG_TEXT = "text"
        private const val ARG_CARDS = "cards"

        /** A primer for [text] and the cards' art, as a screen shows it. */
        @JvmStatic
        fun newInstance(text: ContactlessPrimerText, cards: List<CardArtAsset>): ContactlessPrimer =
            ContactlessPrimer().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TEXT, text)
                    putParcelableArrayList(ARG_CARDS, ArrayList(cards))
                }
            }

        @JvmStatic
        fun createArgs(primer: ContactlessPrimer): Args {
            val bundle = primer.requireArguments()
            return Args(
                BundleCompat.getParcelable(bundle, ARG_TEXT, ContactlessPrimerText::class.java)!!,
                BundleCompat.getParcelableArrayList(bundle, ARG_CARDS, CardArtAsset::class.java).orEmpty(),
            )
        }

        /** The first button: on to the card tap. */
        @JvmStatic
        fun onPrepareViewClicked(primer: ContactlessPrimer) = primer.leave()

        @JvmStatic
        fun onPrepareViewInnerClicked(primer: ContactlessPrimer) = primer.leave()

        @JvmStatic
        fun onPrepareViewSecondaryClicked(primer: ContactlessPrimer) = primer.leave()

        @JvmStatic
        fun buildText(text: ContactlessPrimerText, context: Context, first: String, second: String): String =
            ContactlessPrimerText.getCombinedMessage(context, first, second)

        @JvmStatic
        fun buildTextWithFlag(
            text: ContactlessPrimerText, context: Context, first: String, second: String, prefix: String, withPrefix: Boolean,
        ): String = ContactlessPrimerText.getFullMessage(context, first, second, prefix, withPrefix)

        /** A loaded card art shows; a card whose art fails to load shows none. */
        @JvmStatic
        fun onImageLoaded(primer: ContactlessPrimer, index: Int, imageView: ImageView, result: LoadResult) {
            when (result) {
                is LoadResult.Success -> imageView.setImageDrawable(result.drawable)
                is LoadResult.Failure -> imageView.visibility = View.GONE
            }
        }

        /** Back leaves the sheet; other keys go on as usual. */
        @JvmStatic
        fun onDialogKey(primer: ContactlessPrimer, keyCode: Int): Boolean {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false
            }
            primer.leave()
            return true
        }

        @JvmStatic
        fun getInteractor(primer: ContactlessPrimer): Interactor? = primer.interactor
    }
}
