/*
 * Plays the game's sound effects through a SoundPool and its vibrations through the system
 * Vibrator. The constructor loads one clip per event constant and maps each constant to the pool's
 * sound id. playSound looks that id up, plays it at the music stream's current volume ratio, and
 * vibrates on a catch or a first failure. Mute stops sound only, not vibration.
 */
package net.teltabex.russianeggs;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import java.util.HashMap;

public class SoundAndVibService {
    // SOUNDS
    public static final int RAMP_LEFT_UP = 1;
    public static final int RAMP_RIGHT_UP = 2;
    public static final int RAMP_LEFT_DOWN = 3;
    public static final int RAMP_RIGHT_DOWN = 4;
    public static final int CATCH = 5;
    public static final int FAIL = 6;
    public static final int FAIL_FIRST = 7;
    public static final int END = 8;
    // VIBs
    public static final int VIB_CATCH = 30;
    public static final int VIB_FAIL = 200;
    public static final int VIB_BUTTON = 40;

    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundPoolMap;
    private Vibrator vibrator;
    private boolean mute = false;
    private AudioManager manager;

    public SoundAndVibService(Context context) {
        // clean up
        release();

        // Up to 12 clips may play at once, on the music stream.
        soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<Integer, Integer>();

        // sound mapping
        soundPoolMap.put(RAMP_LEFT_UP, soundPool.load(context, R.raw.egg_1, 1));
        soundPoolMap.put(RAMP_RIGHT_UP, soundPool.load(context, R.raw.egg_2, 1));
        soundPoolMap.put(RAMP_LEFT_DOWN, soundPool.load(context, R.raw.egg_3, 1));
        soundPoolMap.put(RAMP_RIGHT_DOWN, soundPool.load(context, R.raw.egg_4, 1));
        soundPoolMap.put(CATCH, soundPool.load(context, R.raw.get, 1));
        soundPoolMap.put(FAIL, soundPool.load(context, R.raw.fail, 1));
        // FAIL and FAIL_FIRST load the same clip under separate ids; they differ only in that
        // FAIL_FIRST also vibrates.
        soundPoolMap.put(FAIL_FIRST, soundPool.load(context, R.raw.fail, 1));
        soundPoolMap.put(END, soundPool.load(context, R.raw.end, 1));

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * After release, playSound skips playback because soundPool is null, and a second call does
     * nothing.
     */
    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public void playSound(int sound) {
        // play at the current relative volume of the music stream
        if (!mute && soundPool != null && sound > 0) {
            // Read as floats so the ratio is not cut to 0 by integer division. Volume 10 of 15
            // plays both channels at about 0.67, once, at normal rate, and an unmapped sound
            // number is skipped.
            float volumeCurrent = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float volumeMax = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volumeRatio = volumeCurrent / volumeMax;
            Integer soundId = soundPoolMap.get(sound);
            if (soundId != null) {
                soundPool.play(soundId, volumeRatio, volumeRatio, 1, 0, 1f);
            }
        }

        if ((sound != RAMP_LEFT_UP)
                && (sound != RAMP_RIGHT_UP)
                && (sound != RAMP_LEFT_DOWN)
                && (sound != RAMP_RIGHT_DOWN)) {
            // Only CATCH and FAIL_FIRST vibrate, and they do so even while muted or after release.
            if (sound == CATCH) {
                vibrator.vibrate(VIB_CATCH);
            } else if (sound == FAIL_FIRST) {
                vibrator.vibrate(VIB_FAIL);
            }
        }
    }

    public void playVib() {
        vibrator.vibrate(VIB_BUTTON);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }
}
