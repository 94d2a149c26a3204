package app.wheel.format;

import callback.Converter;

import formatter.LabelSource;

/**
 * {@link Converter} that turns an index into a label through a
 * {@link LabelSource}: kind 0 uses the primary label, any other kind the
 * secondary one.
 */
public final class IndexedLabelFormatter implements Converter {

    public final int kind;
    public final LabelSource source;

    public IndexedLabelFormatter(LabelSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final String convert(Object data) {
        // Any kind other than 0, including negative kinds, uses the secondary label. The data must
        // be an Integer, or the cast throws.
        switch (kind) {
            case 0: return source.primaryLabel(((Integer) data).intValue());
            default: return source.secondaryLabel(((Integer) data).intValue());
        }
    }
}
