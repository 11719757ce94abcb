package com.mc.app.mshotel.common.voice;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.LinkedList;

import timber.log.Timber;

/**
 * Says the prompts added (VoiceUnit), sound after sound, through the platform's media player. The
 * speaker is a device: where the platform can't play a sound, the sound is only logged and the
 * prompt goes on with the next one.
 */
public class VoicePlayer implements MediaPlayer.OnCompletionListener {
    private Context context;
    private LinkedList<Integer> sounds = new LinkedList<>();
    private MediaPlayer player;

    private VoicePlayer(Context context) {
        // The application context, so a player kept around holds on to no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * A player of its own for the caller, who releases it with destory().
     */
    public static VoicePlayer getInstance(Context context) {
        return new VoicePlayer(context);
    }

    public void addVoiceUnit(VoiceUnit unit) {
        for (int sound : unit.getSounds()) {
            sounds.add(sound);
        }
    }

    /**
     * Starts the sounds waiting; while one plays, the rest follow it.
     */
    public void play() {
        // A second call while a sound plays does nothing; onCompletion carries the queue on.
        if (player == null) {
            next();
        }
    }

    private void next() {
        while (!sounds.isEmpty()) {
            int sound = sounds.poll();
            // create gives null when the sound can't be prepared; the loop then logs it and tries
            // the next, so one bad sound doesn't end the prompt.
            player = MediaPlayer.create(context, sound);
            if (player != null) {
                player.setOnCompletionListener(this);
                player.start();
                return;
            }
            Timber.w("无法播放提示音:" + context.getResources().getResourceEntryName(sound));
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        // Cleared before next(), so once the queue runs dry a later play() can start again.
        player = null;
        next();
    }

    /**
     * Stops the sound playing and forgets the rest.
     */
    public void destory() {
        // Cleared first, so nothing starts after the release; a released player doesn't call
        // onCompletion.
        sounds.clear();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
