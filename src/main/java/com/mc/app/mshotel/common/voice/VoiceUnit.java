package com.mc.app.mshotel.common.voice;

/**
 * One spoken prompt: its sounds (raw resources), said one after another.
 */
public class VoiceUnit {
    private int[] sounds;

    public VoiceUnit(int[] sounds) {
        // Kept as given, not copied: changing the array later changes what addVoiceUnit queues.
        this.sounds = sounds;
    }

    public int[] getSounds() {
        return sounds;
    }
}
