/*
 * Shows a centred dialog with a slider bound to the media stream's volume. Android calls
 * onCreateView to inflate the layout, and then onViewCreated. That method sizes the slider to the
 * stream's range and current level, and hands changes to VolumeSeekListener with the AudioManager.
 * onStart runs after the dialog window exists; it widens the window to full width on a transparent
 * background.
 */
package app.listeners

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import app.playback.AudioHelper
import com.velraRel.sinhala.R

class VolumeDialogFragment : DialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AudioHelper.initialize()
        val seekBar = view.findViewById<SeekBar>(R.id.volumeSlider)

        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        // max is set before progress so the current level is never clamped by an older maximum.
        // With max 15 and current 7, the thumb sits at 7 of 15.
        seekBar.max = maxVolume
        seekBar.progress = currentVolume

        seekBar.setOnSeekBarChangeListener(VolumeSeekListener(audioManager))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

       return inflater.inflate(R.layout.fragment_volume_controller, container, false)

    }

    override fun onStart() {
        super.onStart()
        // The window is resized here because it is available by onStart. Setting full-width layout
        // and a transparent background lets the inflated layout define the visible shape.
        requireDialog().window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            setGravity(Gravity.CENTER)
        }
    }

}
