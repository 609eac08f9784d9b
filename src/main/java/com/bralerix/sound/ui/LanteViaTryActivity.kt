/*
 * Lets the user try keypress sounds by typing and sets the keypress volume with a seek bar. The
 * bar shows the view model's volume times 100 and passes the new value to SetSoundVolumeJob only
 * when a drag ends. The bar colours load in the activity's lifecycle scope.
 */
package com.bralerix.sound.ui

import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.sound.viewmodel.LanteViaTryViewModel
import app.sound.viewmodel.SetSoundVolumeJob
import app.ui.binding.ActivityLanteViaTryBinding
import kotlinx.coroutines.launch
import lantevia.ActionBarColorLoader

/**
 * Tries the applied sound pack: the user types into the field with the keyboard and sets the
 * keypress volume; the bars take their colour from the background picture.
 */
class LanteViaTryActivity : AppCompatActivity() {
    lateinit var binding: ActivityLanteViaTryBinding
    private val viewModel: LanteViaTryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanteViaTryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        // The volume is a fraction scaled to the bar's whole-number progress, e.g. 0.35 becomes
        // 35; the cast to Int truncates, so 0.357 shows as 35.
        viewModel.volumeLiveData.observe(this) { binding.sbVolume.progress = (it * 100).toInt() }
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Moves during a drag are ignored; only the final position is saved, scaled back
                // down, e.g. progress 35 gives 0.35f.
                SetSoundVolumeJob.run(seekBar.progress / 100f)
            }
        })
        // Runs in lifecycleScope, so the load is cancelled if the screen is destroyed first.
        lifecycleScope.launch { ActionBarColorLoader(this@LanteViaTryActivity).load() }
    }
}
