package com.velberen.credittracker.auto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velberen.credittracker.R
import com.velberen.credittracker.databinding.FragmentValueVehicleConsentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The first step of the vehicle value look-up, which [ValueVehicleActivity] shows: the consent
 * page, whose button goes on to the licence step in the activity's fragment container.
 */
@AndroidEntryPoint
class ValueVehicleConsentFragment : Hilt_ValueVehicleConsentFragment() {

    /**
     * Set in onCreateView, and only read after it, from onViewCreated on.
     */
    private lateinit var binding: FragmentValueVehicleConsentBinding

    override fun screenName(): String = SCREEN_NAME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentValueVehicleConsentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The licence step replaces this page inside the activity's container.
        binding.button.setOnClickListener {
            // Because of addToBackStack, back from the licence step returns to this consent page.
            parentFragmentManager.beginTransaction()
                .replace(R.id.SearchView2, ValueVehicleLicenseFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }
    }

    private companion object {
        /**
         * The name this screen reports through screenName().
         */
        const val SCREEN_NAME = "value_vehicle_consent"
    }
}
