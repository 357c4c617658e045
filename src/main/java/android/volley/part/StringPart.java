/*
 * A text field whose value is encoded once, at construction, with the given charset or with
 * US-ASCII when none is given. The stored bytes are written unchanged on every send.
 */
package android.volley.part;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * A plain text form field.
 */
public class StringPart extends Part {

    public static final String DEFAULT_CONTENT_TYPE = "text/plain";
    public static final String DEFAULT_CHARSET = "US-ASCII";
    public static final String DEFAULT_TRANSFER_ENCODING = "8bit";

    private final byte[] mContent;

    public StringPart(String name, String value, String charset) {
        super(name, DEFAULT_CONTENT_TYPE, charset == null ? DEFAULT_CHARSET : charset, DEFAULT_TRANSFER_ENCODING);
        if (value == null) {
            throw new IllegalArgumentException("Value may not be null");
        }
        try {
            // An unknown charset name comes out as IllegalArgumentException. Characters the
            // charset cannot represent are replaced by String.getBytes, so non-ASCII text under
            // the default loses them.
            mContent = value.getBytes(getCharSet());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public StringPart(String name, String value) {
        this(name, value, null);
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        out.write(mContent);
    }
}
