/*
 * Tells Glide how to rewind ByteBuffer data, so a buffer can be read again from its start after a
 * decoder has consumed it.
 */
package data.buffer;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferRewinderFactory implements DataRewinder.Factory {
    @Override
    public final DataRewinder build(Object data) {
        // The cast assumes Glide only passes data whose class matches getDataClass; any other type
        // throws ClassCastException.
        return new ByteBufferRewinder((ByteBuffer) data);
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }
}
