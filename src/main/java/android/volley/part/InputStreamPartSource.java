package android.volley.part;

import java.io.IOException;
import java.io.InputStream;

/**
 * A PartSource over an already open stream (e.g. compressed bytes in memory); it can be read once.
 */
public class InputStreamPartSource implements PartSource {

    private final String mFileName;
    private final InputStream mInputStream;

    public InputStreamPartSource(String fileName, InputStream inputStream) {
        mFileName = fileName;
        mInputStream = inputStream;
    }

    /**
     * What the stream still holds; exact for in-memory streams.
     */
    @Override
    public long getLength() {
        try {
            return mInputStream.available();
        } catch (IOException e) {
            // A stream that cannot report its size counts as 0.
            return 0;
        }
    }

    @Override
    public String getFileName() {
        return mFileName;
    }

    @Override
    public InputStream createInputStream() throws IOException {
        // The same stream every time; FilePart closes it after sending, so a second send reads
        // nothing or fails.
        return mInputStream;
    }
}
