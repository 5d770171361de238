package com.velberen.credittracker.goal.ui.view

import android.widget.SeekBar
import com.velberen.credittracker.databinding.GoalSeekbarLayoutBinding

//listen to seekbar changes for edit mode
//and update the text view with progress
class SetupEditModeSeekBarListener(
    private val binding: GoalSeekbarLayoutBinding,
    private val offset: Int
) : SeekBar.OnSeekBarChangeListener {

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Shown value is progress plus offset plus one, so with offset 5, progress 0 shows 6 and
        // progress 10 shows 16.
        val progressInt = progress + offset + 1
        // Runs for user drags and programmatic changes alike, since fromUser is ignored.
        binding.goalText.text = progressInt.toString()
    }
}
