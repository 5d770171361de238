package com.velberen.credittracker.auto.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.auto.VehicleDetail
import com.velberen.credittracker.databinding.FragmentValueVehicleDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import org.parceler.Parcels

/**
 * The last step of the vehicle value look-up, which [ValueVehicleLookupFragment] adds for a
 * vehicle that has a value: its make, model and VIN, and its value.
 */
@AndroidEntryPoint
class ValueVehicleDetailsFragment : Hilt_ValueVehicleDetailsFragment() {

    private lateinit var binding: FragmentValueVehicleDetailsBinding

    override fun screenName(): String = SCREEN_NAME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentValueVehicleDetailsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no detail in the arguments, the screen keeps the layout's own texts and sets no
        // listeners.
        val vehicleDetail = Parcels.unwrap<VehicleDetail>(arguments?.getParcelable<Parcelable>(ARG_VEHICLE_DETAIL)) ?: return
        binding.carMakeModelVinBinding.title.text = vehicleDetail.displayTitle
        binding.carMakeModelVinBinding.subtitle.text = vehicleDetail.model
        // The VIN is shown masked and placed into the string resource's format.
        binding.carMakeModelVinBinding.body.text = getString(R.string.value_vehicle_vin_format, vehicleDetail.maskedVin)
        // The value is the detail's ready-made USD text; nothing is formatted here.
        binding.firstTextView.text = vehicleDetail.displayValueUSD
    }

    companion object {
        private const val SCREEN_NAME = "value_vehicle_details"
        /**
         * Bundle key that newInstance writes and onViewCreated reads.
         */
        private const val ARG_VEHICLE_DETAIL = "vehicle_detail"

        @JvmStatic
        fun newInstance(vehicleDetail: VehicleDetail): ValueVehicleDetailsFragment {
            val fragment = ValueVehicleDetailsFragment()
            // The detail is kept in the arguments, so it is there again when the fragment is
            // rebuilt. VehicleDetail goes in through Parcels.wrap, so it must be a type Parceler
            // can wrap.
            fragment.arguments = Bundle().apply { putParcelable(ARG_VEHICLE_DETAIL, Parcels.wrap(vehicleDetail)) }
            return fragment
        }
    }
}
