package org.daldafen.ui.common.tts

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.data.model.types.Sound
import org.daldafen.data.model.types.SoundCorrectAnswer
import org.daldafen.data.remote.cloud.getSoundFromFirebaseStorage
import org.daldafen.ui.common.BaseActivity
import org.daldafen.utils.DEFAULT_VOLUME
import org.daldafen.utils.MINIMUM_VOLUME
import org.daldafen.utils.getSoundFilename
import org.daldafen.utils.isConnectedToInternet
import org.daldafen.utils.isFileInInternalStorage

/**
 * Base for activities that read texts aloud. A text is played from its recorded sound file
 * (downloaded from the cloud into filesDir when missing) and falls back to the device's
 * text-to-speech engine. Subclasses get the reading state through setReadTextStatus.
 */
abstract class TTSActivity : BaseActivity() {

    private var textToSpeech: TextToSpeech? = null
    private var isTextToSpeechReady = false
    private var mediaPlayer: MediaPlayer? = null
    private var toneGenerator: ToneGenerator? = null

    private val handler = Handler(Looper.getMainLooper())
    private var pendingReadText: Runnable? = null

    /**
     * Grows with every read request, so a sound that finishes downloading after a newer request is
     * not played.
     */
    private var readTextRequest = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        textToSpeech = TextToSpeech(this) { status ->
            isTextToSpeechReady = status == TextToSpeech.SUCCESS
            if (isTextToSpeechReady) {
                textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) {
                        runOnUiThread { setReadTextStatus(ReadTextStatus.SPEAKING) }
                    }

                    override fun onDone(utteranceId: String?) {
                        runOnUiThread { setReadTextStatus(ReadTextStatus.NEUTRAL) }
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String?) {
                        runOnUiThread { setReadTextStatus(ReadTextStatus.NEUTRAL) }
                    }
                })
            } else {
                Log.e(TAG, "TextToSpeech init failed: $status")
            }
        }
    }

    override fun onDestroy() {
        doNotPlayPendingSound()
        stopSound()
        textToSpeech?.shutdown()
        textToSpeech = null
        toneGenerator?.release()
        toneGenerator = null
        super.onDestroy()
    }

    /**
     * Called with LOADING when a text is requested, SPEAKING while it is heard and NEUTRAL when it
     * ends or cannot be read.
     */
    open fun setReadTextStatus(readTextStatus: ReadTextStatus) {}

    /**
     * Reads text after delay ms. A newer request, stopSound or doNotPlayPendingSound cancels one
     * that has not started yet.
     */
    fun readText(text: String, textToReadType: TextToReadType, delay: Long = 0L) {
        doNotPlayPendingSound()
        val request = ++readTextRequest
        val read = Runnable {
            pendingReadText = null
            startReadingText(text, textToReadType, request)
        }
        pendingReadText = read
        handler.postDelayed(read, delay)
    }

    /** Cancels a read request that is still waiting for its delay. */
    fun doNotPlayPendingSound() {
        pendingReadText?.let { handler.removeCallbacks(it) }
        pendingReadText = null
    }

    /** Stops what is being read now. */
    fun stopSound() {
        readTextRequest++
        mediaPlayer?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        mediaPlayer = null
        if (textToSpeech?.isSpeaking == true) textToSpeech?.stop()
        setReadTextStatus(ReadTextStatus.NEUTRAL)
    }

    /**
     * Answer sounds follow the "sound after answer" setting, the finish sounds the "sound at the
     * end of a lesson" setting.
     */
    fun playSound(sound: Sound) {
        val isSoundOn = when (sound) {
            Sound.FINISH_SUCCESS, Sound.FINISH_FAIL -> preferences.isPlaySoundEndLesson()
            else -> preferences.isPlaySoundAfterAnswer()
        }
        if (!isSoundOn) return
        playTone(
            when (sound) {
                Sound.CORRECT_ANSWER, Sound.FINISH_SUCCESS -> ToneGenerator.TONE_PROP_ACK
                Sound.WRONG_ANSWER_FULL, Sound.FINISH_FAIL -> ToneGenerator.TONE_PROP_NACK
                else -> ToneGenerator.TONE_PROP_BEEP
            }
        )
    }

    /** EMPTY plays nothing. */
    fun playSoundCorrectAnswer(soundCorrectAnswer: SoundCorrectAnswer) {
        if (soundCorrectAnswer == SoundCorrectAnswer.EMPTY || !preferences.isPlaySoundAfterAnswer()) return
        playTone(ToneGenerator.TONE_PROP_ACK)
    }

    private fun playTone(tone: Int) {
        try {
            val generator = toneGenerator ?: ToneGenerator(AudioManager.STREAM_MUSIC, TONE_VOLUME)
                .also { toneGenerator = it }
            generator.startTone(tone, TONE_DURATION_MS)
        } catch (e: RuntimeException) {
            Log.e(TAG, "playTone: ${e.localizedMessage}")
        }
    }

    private fun startReadingText(text: String, textToReadType: TextToReadType, request: Int) {
        stopSound()
        // stopSound moved the request counter on; this request is the current one again.
        readTextRequest = request
        analytic.speak(text, textToReadType)
        setMinimumVolumeIfNeeded()
        setReadTextStatus(ReadTextStatus.LOADING)

        if (textToReadType == TextToReadType.TEXT_TO_READ_BY_LOCAL_TTS) {
            speakWithTextToSpeech(text, textToReadType)
            return
        }

        val fileName = getSoundFilename(text, textToReadType, preferences.getLanguageVariant()).fileName
        if (isFileInInternalStorage(this, fileName)) {
            playSoundFile(File(filesDir, fileName), text, textToReadType, request)
        } else {
            lifecycleScope.launch {
                val isDownloaded = isConnectedToInternet(this@TTSActivity) &&
                        getSoundFromFirebaseStorage(this@TTSActivity, analytic, fileName, textToReadType)
                if (request != readTextRequest) return@launch
                if (isDownloaded) playSoundFile(File(filesDir, fileName), text, textToReadType, request)
                else speakWithTextToSpeech(text, textToReadType)
            }
        }
    }

    private fun playSoundFile(file: File, text: String, textToReadType: TextToReadType, request: Int) {
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(file.path)
            player.setOnPreparedListener {
                if (request == readTextRequest) {
                    setReadTextStatus(ReadTextStatus.SPEAKING)
                    it.start()
                }
            }
            player.setOnCompletionListener {
                if (mediaPlayer == it) mediaPlayer = null
                it.release()
                setReadTextStatus(ReadTextStatus.NEUTRAL)
            }
            player.setOnErrorListener { mp, _, _ ->
                if (mediaPlayer == mp) mediaPlayer = null
                mp.release()
                if (request == readTextRequest) speakWithTextToSpeech(text, textToReadType)
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            Log.e(TAG, "playSoundFile: ${file.name} - ${e.localizedMessage}")
            if (mediaPlayer == player) mediaPlayer = null
            player.release()
            // A broken download is removed so the next request fetches it again.
            file.delete()
            speakWithTextToSpeech(text, textToReadType)
        }
    }

    private fun speakWithTextToSpeech(text: String, textToReadType: TextToReadType) {
        val tts = textToSpeech
        if (tts == null || !isTextToSpeechReady) {
            setReadTextStatus(ReadTextStatus.NEUTRAL)
            return
        }
        tts.language = preferences.getLanguageVariant().ttsLanguage
        tts.setSpeechRate(if (textToReadType == TextToReadType.SENTENCE_SLOW) SLOW_SPEECH_RATE else NORMAL_SPEECH_RATE)
        val result = tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID)
        if (result != TextToSpeech.SUCCESS) setReadTextStatus(ReadTextStatus.NEUTRAL)
    }

    /**
     * With the "minimum sound volume" setting on, a music volume below MINIMUM_VOLUME of the
     * maximum is raised to DEFAULT_VOLUME of it, so the text can be heard.
     */
    private fun setMinimumVolumeIfNeeded() {
        if (!preferences.isSetMinimumSoundVolume()) return
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < maxVolume * MINIMUM_VOLUME) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVolume * DEFAULT_VOLUME).toInt(), 0)
        }
    }

    companion object {
        private const val TAG = "TTSActivity"
        private const val UTTERANCE_ID = "TTSActivity"
        private const val NORMAL_SPEECH_RATE = 1f
        private const val SLOW_SPEECH_RATE = 0.6f
        private const val TONE_VOLUME = 80
        private const val TONE_DURATION_MS = 150
    }
}
