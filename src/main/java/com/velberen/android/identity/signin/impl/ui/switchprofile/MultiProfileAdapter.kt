package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.signin.impl.R
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtils
import com.velberen.android.identity.signin.internal.profile.PersistedProfile
import kotlinx.coroutines.CoroutineScope

/**
 * The profile switcher's list: one row per other stored profile. A tap switches to the profile, or
 * marks it for deletion while deletion is allowed.
 */
internal class MultiProfileAdapter(
    private val scope: CoroutineScope,
    private val viewModel: SwitchProfileViewModel,
    private val dispatchers: IdentityDispatchers,
    private val imageUtils: ImageUtils
) : RecyclerView.Adapter<MultiProfileAdapter.MultiProfileViewHolder>() {

    private var profiles: List<PersistedProfile> = emptyList()
    private var allowDeletion = false

    /**
     * notifyDataSetChanged rebinds every row, so a change of allowDeletion alone still reaches
     * rows already on screen.
     */
    fun submitProfiles(profiles: List<PersistedProfile>, allowDeletion: Boolean) {
        this.profiles = profiles
        this.allowDeletion = allowDeletion
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = profiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiProfileViewHolder =
        MultiProfileViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.ICustomTabsServiceStubProxy, parent, false)
        )

    override fun onBindViewHolder(holder: MultiProfileViewHolder, position: Int) {
        // allowDeletion is read at bind time and captured by the row's click listener, which is
        // why a mode change needs the full rebind in submitProfiles.
        holder.bind(profiles[position], allowDeletion)
    }

    inner class MultiProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ui = MultiProfileUi(view)

        fun bind(profile: PersistedProfile, deletionMode: Boolean) {
            // The uuid serves both as the title and as the id sent when the row is tapped.
            val profileId = profile.uuid
            ui.setTitle(profileId)
            ui.setDetailText(profile.legacyProfileId)
            ui.setBadgeVisible(deletionMode)
            // legacyProfileId may be null; orEmpty gives the description a string in that case.
            ui.setContentDescription(profileId, profile.legacyProfileId.orEmpty())
            // the stored profile carries no picture file name, so the placeholder shows
            ui.setAvatar(null)
            // The listener is set again on every bind, so a recycled row dispatches only for the
            // profile it now shows.
            itemView.setOnClickListener {
                viewModel.dispatch(
                    if (deletionMode) SwitchProfileViewModel.Intention.MarkProfileForDeletion(profileId)
                    else SwitchProfileViewModel.Intention.SwitchProfile(profileId)
                )
            }
        }
    }
}
