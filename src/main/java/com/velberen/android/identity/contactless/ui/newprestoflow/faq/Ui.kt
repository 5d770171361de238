/*
 * Implements PrestoFaqUi over an Activity, holding the FAQ view model, layout binding and context;
 * closing is handled as a back press.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.faq

import android.app.Activity
import android.content.Context
import com.velberen.android.identity.contactless.databinding.IsdkContactlessFaqBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

internal class Ui(
    var viewModel: PrestoFaqViewModel,
    var activity: Activity,
    var binding: IsdkContactlessFaqBinding,
    var context: Context,
) : PrestoFaqUi {

    /**
     * Merging no flows yields one that completes at once and emits no intentions.
     */
    val intentions: Flow<PrestoFaqViewModel.Intention> = merge()

    override fun close() {
        activity.onBackPressed()
    }

    companion object {

        @JvmStatic
        fun renderState(state: PrestoFaqViewModel.State) {

        }
    }
}
