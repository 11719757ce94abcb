/*
 * Plays one raw sound resource by queuing it as a single-sound unit on the voice player and
 * starting playback.
 */
package com.mc.app.mshotel.common.facealignment.util;

import android.content.Context;

import com.mc.app.mshotel.common.voice.VoicePlayer;
import com.mc.app.mshotel.common.voice.VoiceUnit;

/**
 * Plays one prompt sound (a raw resource).
 */
public class PlaySoundUtil {

    /**
     * Each call adds one more unit to the player that getInstance returns, then calls play.
     */
    public static void play(Context context, int sound) {
        VoicePlayer player = VoicePlayer.getInstance(context);
        player.addVoiceUnit(new VoiceUnit(new int[]{sound}));
        player.play();
    }
}
