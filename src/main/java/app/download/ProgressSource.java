/*
 * Okio source that forwards each read to its delegate unchanged, returning its byte count,
 * including -1 at end of stream.
 */
package app.download;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {

    public ProgressSource(Source delegate) {
        super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        return bytesRead;
    }
}
