/*
 * Supplies the header values that Part.send writes for a file field and streams the source's bytes
 * as the part body. A null content type or charset falls back to the defaults below, and the
 * transfer encoding is always binary.
 */
package android.volley.part;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file field: the data comes from a PartSource and the disposition carries its file name.
 */
public class FilePart extends Part {

    public static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";
    public static final String DEFAULT_CHARSET = "ISO-8859-1";
    public static final String DEFAULT_TRANSFER_ENCODING = "binary";

    private final PartSource mSource;

    public FilePart(String name, PartSource partSource, String contentType, String charset) {
        super(name, contentType == null ? DEFAULT_CONTENT_TYPE : contentType,
                charset == null ? DEFAULT_CHARSET : charset, DEFAULT_TRANSFER_ENCODING);
        // This check runs after the super constructor, so a null name is rejected there first.
        if (partSource == null) {
            throw new IllegalArgumentException("Source may not be null");
        }
        mSource = partSource;
    }

    public FilePart(String name, PartSource partSource) {
        this(name, partSource, null, null);
    }

    @Override
    protected String getDispositionExtra() {
        String fileName = mSource.getFileName();
        // A source named photo.jpg adds `; filename="photo.jpg"` after the field name; a null name
        // leaves the attribute out.
        return fileName == null ? "" : "; filename=\"" + fileName + "\"";
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        // A stream is requested from the source on each send and closed in finally, even when
        // writing fails.
        InputStream in = mSource.createInputStream();
        try {
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 only at the end; a read of 0 bytes writes nothing and the loop
            // continues.
            while ((len = in.read(buffer)) >= 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
    }

    protected PartSource getSource() {
        return mSource;
    }
}
