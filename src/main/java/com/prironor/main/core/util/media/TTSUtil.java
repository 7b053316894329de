package com.prironor.main.core.util.media;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 语音播报: speaks a prompt through the platform's text-to-speech engine. The engine is made on
 * first use and kept until clear; a prompt asked for before the engine is ready is spoken once
 * it is.
 */
public class TTSUtil {

    private static TextToSpeech sTts;
    private static boolean sReady;
    private static String sPending;

    public static void speak(Context context, String text) {
        if (sTts == null) {
            sPending = text;
            sTts = new TextToSpeech(context.getApplicationContext(), status -> {
                sReady = status == TextToSpeech.SUCCESS;
                if (sReady && sTts != null) {
                    sTts.setLanguage(Locale.CHINA);
                    if (sPending != null) {
                        sTts.speak(sPending, TextToSpeech.QUEUE_FLUSH, null, null);
                        sPending = null;
                    }
                }
            });
        } else if (sReady) {
            sTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            sPending = text;
        }
    }

    /**
     * Stops speaking and releases the engine.
     */
    public static void clear() {
        if (sTts != null) {
            sTts.stop();
            sTts.shutdown();
            sTts = null;
        }
        sReady = false;
        sPending = null;
    }
}
