package com.bralerix.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.binding.WebPageBinding
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * The reward countdown of the partner page: the reward is earned after the given number of
 * seconds spent on the page, counted only while the page is in front and not paused.
 */
class AppluckTimeManager(private val binding: WebPageBinding) : DefaultLifecycleObserver {
    var request = 0
        private set

    private val result = MutableLiveData<Boolean>()

    /**
     * false while the reward is pending, true once it is earned.
     */
    val rewardResult: LiveData<Boolean> = result

    private var remainingSeconds = 0
    private var paused = false
    private var resumed = false
    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable { onTick() }

    /**
     * Starts over with [request] (handed back with the result) and a reward after [seconds]; 0
     * means the page gives no reward.
     */
    fun setup(request: Int, seconds: Int) {
        this.request = request
        remainingSeconds = seconds
        handler.removeCallbacks(tick)
        binding.toolbarLayout.visibility = if (seconds > 0) View.GONE else View.VISIBLE
        if (seconds > 0) {
            result.value = false
            showRemaining()
        } else {
            binding.errorText.visibility = View.GONE
        }
        schedule()
    }

    fun isRewardPending(): Boolean = remainingSeconds > 0

    fun isRunning(): Boolean = isRewardPending() && !paused

    fun setPaused(paused: Boolean) {
        this.paused = paused
        schedule()
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        schedule()
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        handler.removeCallbacks(tick)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler.removeCallbacks(tick)
    }

    private fun schedule() {
        handler.removeCallbacks(tick)
        if (remainingSeconds > 0 && resumed && !paused) handler.postDelayed(tick, 1000L)
    }

    private fun onTick() {
        remainingSeconds--
        if (remainingSeconds > 0) {
            showRemaining()
            schedule()
            return
        }
        binding.errorText.visibility = View.GONE
        binding.toolbarLayout.visibility = View.VISIBLE
        result.value = true
    }

    private fun showRemaining() {
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = binding.root.context.getString(R.string.appluck_count_down, remainingSeconds)
    }
}
