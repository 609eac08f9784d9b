/*
 * Reads the stored sound volume once when the view model is created, doing the read on the IO
 * dispatcher and then setting it into the LiveData back on the main thread.
 */
package app.sound.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanteViaTryViewModel : ViewModel() {
    private val volume = MutableLiveData<Float>()
    val volumeLiveData: MutableLiveData<Float> = volume

    init {
        viewModelScope.launch {
            val v = withContext(Dispatchers.IO) { SoundVolumeReader.read() }
            volume.value = v
        }
    }
}
