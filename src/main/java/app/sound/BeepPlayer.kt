/*
 * Holds either an application Context, from the Activity constructor with enabled true, or a state
 * object with a chosen enabled flag. The context field is cast to whatever each method needs, so
 * playBeep works only after the first constructor and X and Y only after the second. With enabled
 * false, X and Y return zero.
 */
package app.sound

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import com.brivetia.ralsavo.R
import v.d1_2
import y2.o_2
import java.io.IOException

/**
 * Plays the scan beep; when built around a [d1_2] it forwards scroll and fling values to it instead.
 */
class BeepPlayer : w1.a_2 {

    var enabled: Boolean
    val context: Any

    constructor(activity: Activity) {
        enabled = true
        // Hardware volume keys then adjust the music stream while this Activity is in front.
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
        context = activity.applicationContext
    }

    constructor(state: Any, enabled: Boolean) {
        this.enabled = enabled
        context = state
    }

    /**
     * Hands the remaining velocity to the wrapped state and reports what it left over.
     */
    override suspend fun X(consumed: Long, available: Long): o_2 {
        return o_2(
            if (!enabled) 0L else o_2.d(available, (context as d1_2).b(available).a)
        )
    }

    /**
     * Returns 0L when disabled or when a.b() is true. Otherwise f, c, a.e, c and g are applied to
     * available in that order. The consumed and source arguments are not used.
     */
    override fun Y(consumed: Long, available: Long, source: Int): Long {
        return if (enabled) {
            with((context as d1_2)) {
                if (!a.b()) g(c(a.e(c(f(available)))))
                else 0L
            }
        } else 0L
    }

    /**
     * Plays a beep on the current stream.
     */
    fun playBeep() {
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        // Each call builds its own player, which releases itself, so no reference is kept.
        mediaPlayer.setOnCompletionListener { it.release() }
        mediaPlayer.setOnErrorListener { player, _, _ ->
            player.release()
            // Returning true marks the error handled, so the completion listener is not also
            // called.
            true
        }
        try {
            val file = (context as Context).resources.openRawResourceFd(R.raw.zxing_beep)
            try {
                mediaPlayer.setDataSource(file.fileDescriptor, file.startOffset, file.length)
            } finally {
                // Closed in finally whether or not setDataSource throws.
                file.close()
            }
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (ioe: IOException) {
            Log.w("g", ioe)
            // Playback never started, so this player is reset and released here.
            mediaPlayer.reset()
            mediaPlayer.release()
        }
    }

    companion object {

        /**
         * Per-channel volume scalar in the range 0.0 to 1.0, applied to both channels.
         */
        private const val BEEP_VOLUME = 0.10f

    }

}
