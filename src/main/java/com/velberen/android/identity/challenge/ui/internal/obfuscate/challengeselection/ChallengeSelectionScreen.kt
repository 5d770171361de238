/*
 * Shows a list of challenge methods backed by ChallengeSelectionViewModel. Once the fragment's
 * view exists, an inner binder wires a RecyclerView to a list adapter that reports interactions
 * through the view model's dispatch, and each emitted state is passed with that binder to render.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velberen.android.identity.challenge.implementation.R
import com.velberen.android.identity.challenge.ui.internal.obfuscate.base.ChallengeFragment
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Because the dependencies arrive through the constructor, the fragment cannot be re-created
 * through a no-argument constructor and needs a FragmentFactory that can supply them.
 */
internal class ChallengeSelectionScreen(
    private val viewModel: ChallengeSelectionViewModel,
    private val logger: IdentityLogger
) : ChallengeFragment(R.layout.fragment_challenge_selection) {

    init {
        viewLifecycleScope().launchWhenCreated {
            // The binder is built inside the coroutine rather than at construction, since
            // requireView throws until a view exists.
            val listBinder = ChallengeListBinder(requireView())

            // Every new view model state is rendered into the list for as long as the view lives
            viewModel.states
                .onEach { state -> render(listBinder, state) }
                .launchIn(this)
        }
    }

    inner class ChallengeListBinder(view: View) {
        private val listAdapter = ChallengeSelectionListAdapter(
            requireActivity(),
            logger,
            viewModel::dispatch
        )

        /**
         * The non-null assertion throws if the layout lacks selection_list.
         */
        private val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.selection_list)!!.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(view.context)
            adapter = listAdapter
        }

        fun onItemsChanged(items: List<ChallengeMethod>) {
            listAdapter.submit(items)
        }
    }

    companion object
}
