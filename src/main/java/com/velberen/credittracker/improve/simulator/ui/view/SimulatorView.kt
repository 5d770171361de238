package com.velberen.credittracker.improve.simulator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.velberen.credittracker.R
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreRequest
import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreResponse
import com.velberen.credittracker.databinding.SimulatorViewBinding
import com.velberen.credittracker.goal.data.manager.GoalManager

/**
 * The score simulator's panel (simulator_view): the mini simulator fragment's container, its reset and
 * simulate buttons, and the simulated score's results. Inflated from a layout it binds its own children;
 * built in code it inflates simulator_view into itself.
 */
class SimulatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface SimulatedScoreListener {
        fun showInfoDialog(title: String?, description: String?, dismissText: String?)

        fun showGenericError()

        fun onResetButtonClicked()

        fun onSimulateButtonClicked()
    }

    private var listener: SimulatedScoreListener? = null

    /**
     * Lazy so that, when the view is inflated from XML, its children exist at first use. With no
     * children the panel is inflated and added; otherwise the XML children are bound. Touching it
     * before inflation ends would add a second panel.
     */
    private val binding: SimulatorViewBinding by lazy {
        if (childCount == 0) {
            // Inflated unattached and added on the next line, so the binding is made on the panel,
            // not on this view.
            val panel = LayoutInflater.from(context).inflate(R.layout.simulator_view, this, false)
            addView(panel)
            SimulatorViewBinding.bind(panel)
        } else {
            SimulatorViewBinding.bind(this)
        }
    }

    /** The id of the container that the mini simulator fragment goes in. */
    val fragmentContainerId: Int
        get() {
            // Reading binding forces it, so a view built in code has its panel and container
            // before the id is used.
            binding
            return R.id.getAutoSizeMaxTextSize
        }

    fun setSimulatedScoreListener(listener: SimulatedScoreListener) {
        this.listener = listener
        // Clicks go straight to the given listener; the stored field is used only by the request
        // callbacks.
        binding.firstButton.setOnClickListener { listener.onResetButtonClicked() }
        binding.secondButton.setOnClickListener { listener.onSimulateButtonClicked() }
    }

    /** The full simulator shows its own modifiers, without the mini simulator's results. */
    fun setupFullSimulator() {
        binding.miniResults.root.visibility = View.GONE
    }

    /**
     * Empties all three result texts and hides them until a new result arrives.
     */
    fun reset() {
        binding.miniResults.firstText.text = ""
        binding.miniResults.secondText.text = ""
        binding.miniResults.thirdText.text = ""
        binding.miniResults.root.visibility = View.GONE
    }

    /** Asks the server for the score that the request's changes would give and shows it. */
    fun showLoader(scoreType: String, request: SimulatedCreditScoreRequest?, hideResults: Boolean) {
        // With hideResults false, the previous result stays shown while the request runs.
        if (hideResults) {
            binding.miniResults.root.visibility = View.GONE
        }
        RestClient().simulateCreditScore(scoreType, request, object : ApiCallback<SimulatedCreditScoreResponse> {
            override fun onSuccess(response: ApiResponse<SimulatedCreditScoreResponse>) {
                val simulatedScore = response.responseObject?.simulatedCreditScore
                // Anything other than status 200 with a score is handled as an error and shown in
                // a dialog whose button uses the platform's OK text. Nothing is shown when no
                // listener is set.
                if (response.statusCode != 200 || simulatedScore == null) {
                    listener?.showInfoDialog(response.errorTitle, response.errorContent, context.getString(android.R.string.ok))
                    return
                }
                val currentScore = GoalManager.currentScore()
                binding.miniResults.firstText.text = currentScore.toString()
                binding.miniResults.secondText.text = simulatedScore.toString()
                // The third text is the change: a current score of 700 and a simulated 725 give
                // "25", and a lower simulated score gives a negative number.
                binding.miniResults.thirdText.text = (simulatedScore - currentScore).toString()
                binding.miniResults.root.visibility = View.VISIBLE
            }

            // A failed call gets the generic error, not the server's title and content.
            override fun onError(response: ApiResponse<SimulatedCreditScoreResponse>) {
                listener?.showGenericError()
            }
        })
    }
}
