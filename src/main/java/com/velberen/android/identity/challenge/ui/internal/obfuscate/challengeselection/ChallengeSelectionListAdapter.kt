package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velberen.android.identity.challenge.ids.R
import com.velberen.android.identity.logging.IdentityLogger

/**
 * The method-choice list of [ChallengeSelectionScreen] (written from the screen): one row per
 * method the view model offers, titled with the method's selection label; tapping a row hands the
 * method to the view model as selected.
 */
internal class ChallengeSelectionListAdapter(
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") logger: IdentityLogger,
    private val onIntention: (ChallengeSelectionViewModel.Event2) -> Unit,
) : RecyclerView.Adapter<ChallengeSelectionListAdapter.Row>() {

    private var methods: List<ChallengeMethod> = emptyList()

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The list is kept as given, not copied.
     */
    fun submit(items: List<ChallengeMethod>) {
        methods = items
        // Every row is rebound on each submit; rows are not diffed, so even one changed method
        // redraws the whole list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = methods.size

    /**
     * Rows are bare TextViews built in code, with no inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row = Row(TextView(activity))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val method = methods[position]
        // Virtual methods show their id and any other unlisted method its toString(), so a new
        // method kind still gets a row.
        holder.text.text = when (method) {
            ChallengeMethod.Phone -> activity.getString(R.string.IMediaSessionStub)
            ChallengeMethod.Email -> activity.getString(R.string.IMediaControllerCallbackStubProxy)
            ChallengeMethod.GovIdSelfie -> activity.getString(R.string.MediaControllerCompat)
            ChallengeMethod.Selfie -> activity.getString(R.string.MediaControllerCompatCallbackStubCompat)
            is ChallengeMethod.Virtual -> method.id
            else -> method.toString()
        }
        // The listener is set again on every bind, so a recycled row always hands on the method
        // now at its position.
        holder.text.setOnClickListener { onIntention(ChallengeSelectionViewModel.Event2.MethodSelected(method)) }
    }
}

/** Shows the methods of the view model's [state] in the screen's list. */
internal fun render(binder: ChallengeSelectionScreen.ChallengeListBinder, state: ChallengeSelectionViewModel.ViewState2) {
    // Only the methods are read from the state.
    binder.onItemsChanged(state.challengeMethods)
}
