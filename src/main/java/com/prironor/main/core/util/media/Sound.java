package com.prironor.main.core.util.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * 扫描提示音: a short tone for a good scan, an error tone for a refused one, an acknowledge tone
 * for an unload.
 */
public class Sound {

    private static final int DURATION_MS = 150;

    private final ToneGenerator mToneGenerator;

    public Sound(Context context) {
        mToneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
    }

    public void playSoundSuccess() {
        mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, DURATION_MS);
    }

    public void playSoundError() {
        mToneGenerator.startTone(ToneGenerator.TONE_SUP_ERROR, DURATION_MS * 2);
    }

    public void playSoundUnLoad() {
        mToneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, DURATION_MS);
    }

    /**
     * Error tone by index: 0 the plain error tone, 2 a longer alarm (e.g. a piece of another
     * depot); other indexes play the plain one.
     */
    public void playSoundError(int index) {
        if (index == 2) {
            mToneGenerator.startTone(ToneGenerator.TONE_CDMA_HIGH_L, DURATION_MS * 4);
        } else {
            playSoundError();
        }
    }

    /**
     * Success tone by index: 0 a single beep, 2 a double beep (more pieces to come), 4 a long
     * beep (the whole order counted); other indexes play the single beep.
     */
    public void playSoundSuccess(int index) {
        if (index == 2) {
            mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2, DURATION_MS * 2);
        } else if (index == 4) {
            mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, DURATION_MS * 4);
        } else {
            playSoundSuccess();
        }
    }
}
