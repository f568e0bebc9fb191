/*
 * Releases whatever track the shared CalculatorScreensKt slot holds, builds a fresh PCM buffer for
 * the result's playHz, loads all of it into a new static-mode AudioTrack, starts it and stores it
 * back in the slot, where the next invocation finds it and releases it.
 */
package app.lambda;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import app.calc.CalcResult;
import app.ui.CalculatorScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Bunyikan nada" on a result card (kind 17): plays two seconds of a sine tone at the result's frequency. The
 * tone replaces the one before it in the shared audioTrack.
 */
public final class ArgAction implements Function0 {
    public final int kind;
    public final CalcResult result;

    public ArgAction(int kind, CalcResult result) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        AudioTrack previous = CalculatorScreensKt.getAudioTrack();
        if (previous != null) {
            previous.release();
        }
        int rate = 44100;
        // Two seconds at 44100 frames per second is 88200 frames. At two bytes per frame the
        // buffer is 176400 bytes.
        int frames = rate * 2;
        // 16-bit mono samples at half volume, little-endian.
        byte[] pcm = new byte[frames * 2];
        double hz = result.playHz;
        for (int i = 0; i < frames; i++) {
            // The peak is 0.5 × 32767, about 16383, so the cast to short never overflows.
            short sample = (short) (Math.sin(2 * Math.PI * hz * i / rate) * 0.5 * Short.MAX_VALUE);
            pcm[2 * i] = (byte) sample;
            pcm[2 * i + 1] = (byte) (sample >> 8);
        }
        AudioTrack track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                .setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(rate).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setTransferMode(AudioTrack.MODE_STATIC)
                .setBufferSizeInBytes(pcm.length)
                .build();
        // Static mode needs the whole buffer written before play. The builder's buffer size equals
        // pcm.length, so this one write fills it exactly.
        track.write(pcm, 0, pcm.length);
        track.play();
        CalculatorScreensKt.setAudioTrack(track);
        return Unit.INSTANCE;
    }
}
