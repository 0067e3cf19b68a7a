/*
 * Replaces the equalizer's native calls in tests. Reads that the shadow has no stored value for
 * fall back to getDefaultParameter, which builds each answer in native byte order from the tables
 * here. Writes pass through to the shadow, and a preset write first stores that preset's five band
 * levels. The live counter rises in each constructor and falls in native_release, so a test can
 * compare it before and after to count equalizers left open.
 */
package com.fenneria.hdvideoplayerallformat;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

/**
 * The device's equalizer engine: Robolectric's shadow knows only the band and preset counts, so
 * this answers the rest as a 5-band device does (levels -15..15 dB, flat, three presets that
 * set the band levels), and counts the equalizers not released.
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {
    /**
     * Center frequencies in millihertz, one per band. Band i reports a range from half to twice
     * its center, so band 0 spans 30000 to 120000.
     */
    private static final int[] CENTER = {60000, 230000, 910000, 3600000, 14000000};
    private static final String[] PRESETS = {"Normal", "Rock", "Jazz"};
    /**
     * Millibel levels indexed by preset number, then by band. Tests read this table to predict
     * where the bars should sit.
     */
    static final short[][] PRESET_LEVELS = {{0, 0, 0, 0, 0}, {500, 300, -100, 300, 500}, {400, 200, -200, 200, 500}};
    /**
     * Equalizers made and not released.
     */
    static int live;

    public DeviceEqualizer() {
        // Every shadow construction counts as one live equalizer until native_release runs.
        live++;
    }

    @Implementation
    @Override
    protected void native_release() {
        live--;
        super.native_release();
    }

    @Implementation
    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        // The first int of the parameter key is the parameter id. Only a write of the current
        // preset is intercepted.
        if (ByteBuffer.wrap(param).order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_CURRENT_PRESET) {
            // The preset index must be 0 to 2. Any other index makes PRESET_LEVELS throw.
            short preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0);
            for (int band = 0; band < CENTER.length; band++) {
                // Each band is stored as an 8-byte key (the band-level id, then the band) with a
                // 2-byte short. This is the same form a band-level write takes, so later
                // band-level reads return the preset's curve.
                super.native_setParameter(8, ByteBuffer.allocate(8).order(ByteOrder.nativeOrder())
                                .putInt(Equalizer.PARAM_BAND_LEVEL).putInt(band).array(),
                        2, ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(PRESET_LEVELS[preset][band]).array());
            }
        }
        // The preset write itself is still stored, so the current preset reads back as the one
        // chosen.
        return super.native_setParameter(psize, param, vsize, value);
    }

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        // The key is read in native order to match how Equalizer packed it.
        parameter.order(ByteOrder.nativeOrder());
        // Keys longer than one int carry a band or preset index after the id. Shorter keys use
        // index 0.
        int index = parameter.limit() > 4 ? parameter.getInt(4) : 0;
        // 32 bytes is room for the longest answer here, a preset name plus its ending zero. flip
        // later trims the buffer to what was written.
        ByteBuffer value = ByteBuffer.allocate(32).order(ByteOrder.nativeOrder());
        switch (parameter.getInt(0)) {
            case Equalizer.PARAM_LEVEL_RANGE:
                // The range is -1500 to 1500 millibels, that is -15 to 15 dB. A bar over this
                // range has 3000 steps, with 0 dB at 1500.
                value.putShort((short) -1500).putShort((short) 1500);
                break;
            case Equalizer.PARAM_BAND_LEVEL:
                value.putShort((short) 0);
                break;
            case Equalizer.PARAM_CENTER_FREQ:
                value.putInt(CENTER[index]);
                break;
            case Equalizer.PARAM_BAND_FREQ_RANGE:
                value.putInt(CENTER[index] / 2).putInt(CENTER[index] * 2);
                break;
            case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                value.putShort((short) PRESETS.length);
                break;
            case Equalizer.PARAM_GET_PRESET_NAME:
                // Each name is written as single-byte text followed by a zero byte that ends it.
                value.put(PRESETS[index].getBytes(StandardCharsets.ISO_8859_1)).put((byte) 0);
                break;
            default:
                // Every other parameter is answered by the shadow itself.
                return super.getDefaultParameter(parameter);
        }
        // flip sets the limit to the bytes written, so the caller sees only the answer.
        value.flip();
        return Optional.of(value);
    }
}
