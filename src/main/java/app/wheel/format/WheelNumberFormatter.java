package app.wheel.format;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import callback.Converter;

import formatter.WheelHolder;

import payment.PayResultCallback;

import util.FileNameUtils;

/**
 * {@link Converter} that pads wheel values of a {@link WheelHolder} to two
 * digits. Kind 0 also maps hours into 1..12 when the layout's flag is set.
 */
public final class WheelNumberFormatter implements Converter {

    public final int kind;
    public final WheelHolder owner;

    public WheelNumberFormatter(WheelHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String convert(Object data) {
        switch (kind) {
            case 0: {
                // Kind 0 requires owner to be a PayResultCallback whose wheelLayout is a
                // TimeWheelLayout, or the casts throw.
                int value = ((Integer) data).intValue();
                // When the layout's flag is set, hours map into 1..12: 0 becomes 24 and then 12,
                // 13 becomes 1, and 12 stays 12.
                if (((TimeWheelLayout) ((PayResultCallback) owner).wheelLayout).l()) {
                    if (value == 0) value = 24;
                    if (value > 12) value -= 12;
                }
                // Values below 10 get a leading zero, so 7 becomes "07" while 10 stays "10".
                return value < 10 ? FileNameUtils.concat("0", value) : FileNameUtils.concat("", value);
            }
            default: {
                int value = ((Integer) data).intValue();
                return value < 10 ? FileNameUtils.concat("0", value) : FileNameUtils.concat("", value);
            }
        }
    }
}
