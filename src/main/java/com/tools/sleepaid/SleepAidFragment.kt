/*
 * Each play starts a worker thread that fills a 16-bit mono stream at 22050 Hz with the chosen
 * sound. The thread runs until stop() bumps the session. A chosen timer posts stop() after its
 * minutes, and onDestroyView stops the sound too.
 */
package com.tools.sleepaid

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.util.Random

import com.zxwfx.wf.R

/** Sounds computed sample by sample into an AudioTrack: white noise, rain (smoothed noise) and waves (noise swelling every eight seconds). */
class SleepAidFragment : Fragment(R.layout.tool_sleep) {
    /** Each play's loop runs while this still holds the number it started with. */
    @Volatile
    private var session = 0
    private var result: TextView? = null
    /**
     * A single Runnable instance, so that removeCallbacks can cancel the pending timer.
     */
    private val stopTask = Runnable { stop() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sound = view.findViewById<Spinner>(R.id.tool_sound)
        val timer = view.findViewById<Spinner>(R.id.tool_timer)
        result = view.findViewById(R.id.tool_result)
        view.findViewById<View>(R.id.tool_start).setOnClickListener {
            play(sound.selectedItemPosition, resources.getIntArray(R.array.tool_sleep_minutes)[timer.selectedItemPosition])
        }
        view.findViewById<View>(R.id.tool_button).setOnClickListener { stop() }
    }

    private fun play(sound: Int, minutes: Int) {
        // Ends any running loop first, so the session read below is already the new number.
        stop()
        val rate = 22050
        // Size in bytes, so each write carries half as many samples.
        val size = AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val track = AudioTrack(AudioManager.STREAM_MUSIC, rate, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM)
        val mine = session
        track.play()
        Thread {
            val random = Random()
            val buffer = ByteArray(size)
            var n = 0L
            var smooth = 0.0
            while (session == mine) {
                for (i in buffer.indices step 2) {
                    val noise = random.nextDouble() * 2 - 1
                    // Each step keeps 90% of the last value, a low-pass that softens the noise;
                    // the rain branch doubles it to restore its level.
                    smooth = smooth * 0.9 + noise * 0.1
                    // 0 is white noise and 1 is rain. Any other sound swells: the sine's period is
                    // rate × 8 = 176400 samples, eight seconds, and it scales the noise by 0.2 to
                    // 1.0.
                    val value = when (sound) {
                        0 -> noise * 0.3
                        1 -> smooth * 2
                        else -> noise * 0.3 * (0.6 + 0.4 * Math.sin(2 * Math.PI * n / (rate * 8.0)))
                    }
                    // Clipping keeps the product inside the short range; 1.0 gives 32767.
                    val sample = (value.coerceIn(-1.0, 1.0) * Short.MAX_VALUE).toInt()
                    // Low byte first: 1000 = 0x03E8 is stored as E8, then 03.
                    buffer[i] = sample.toByte()
                    buffer[i + 1] = (sample shr 8).toByte()
                    n++
                }
                track.write(buffer, 0, buffer.size)
            }
            track.stop()
            track.release()
        }.start()
        result?.text = getString(R.string.tool_sleep_playing, resources.getStringArray(R.array.tool_sleep_sounds)[sound])
        // Zero minutes sets no timer; 30 minutes posts stop() after 1,800,000 ms.
        if (minutes > 0) result?.postDelayed(stopTask, minutes * 60_000L)
    }

    private fun stop() {
        session++
        result?.removeCallbacks(stopTask)
        result?.setText(R.string.tool_sleep_stopped)
    }

    override fun onDestroyView() {
        // Silences the sound and cancels the timer before the view goes, then drops the view
        // reference.
        stop()
        result = null
        super.onDestroyView()
    }
}
