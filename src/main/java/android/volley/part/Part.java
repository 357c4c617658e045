/*
 * Writes one form field in order: the boundary line, a Content-Disposition header, optional
 * Content-Type and Content-Transfer-Encoding headers, a blank line, the subclass's data and a
 * CRLF. Subclasses supply sendData and may extend the disposition. The static helpers build a
 * whole body from an array of parts and measure its size by writing it into a byte array.
 */
package android.volley.part;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * One part of a multipart/form-data body: its headers, then its data.
 */
public abstract class Part {

    protected static final Charset ASCII = Charset.forName("US-ASCII");
    protected static final byte[] CRLF = "\r\n".getBytes(ASCII);
    protected static final byte[] EXTRA = "--".getBytes(ASCII);

    private final String mName;
    private final String mContentType;
    private final String mCharSet;
    private final String mTransferEncoding;

    protected Part(String name, String contentType, String charSet, String transferEncoding) {
        // The name is required because it goes into every disposition header.
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        mName = name;
        mContentType = contentType;
        mCharSet = charSet;
        mTransferEncoding = transferEncoding;
    }

    public String getName() {
        return mName;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getCharSet() {
        return mCharSet;
    }

    public String getTransferEncoding() {
        return mTransferEncoding;
    }

    /**
     * Extra text after the name in the Content-Disposition line, e.g. a file name.
     */
    protected String getDispositionExtra() {
        return "";
    }

    protected abstract void sendData(OutputStream out) throws IOException;

    public void send(OutputStream out, byte[] boundary) throws IOException {
        out.write(EXTRA);
        out.write(boundary);
        out.write(CRLF);
        // The disposition line is encoded as UTF-8, so non-ASCII field and file names keep their
        // characters; the other headers are ASCII.
        out.write(("Content-Disposition: form-data; name=\"" + mName + "\"" + getDispositionExtra()).getBytes(Charset.forName("UTF-8")));
        out.write(CRLF);
        if (mContentType != null) {
            // For example, text/plain with US-ASCII gives "Content-Type: text/plain;
            // charset=US-ASCII"; a null charset leaves off the parameter.
            String type = mCharSet == null ? mContentType : mContentType + "; charset=" + mCharSet;
            out.write(("Content-Type: " + type).getBytes(ASCII));
            out.write(CRLF);
        }
        if (mTransferEncoding != null) {
            out.write(("Content-Transfer-Encoding: " + mTransferEncoding).getBytes(ASCII));
            out.write(CRLF);
        }
        // The empty line ends the headers; the data starts right after it.
        out.write(CRLF);
        sendData(out);
        // The CRLF after the data comes before the next part's "--" and boundary.
        out.write(CRLF);
    }

    /**
     * Writes every part in order, then the closing boundary.
     */
    public static void sendParts(OutputStream out, Part[] parts, byte[] boundary) throws IOException {
        for (Part part : parts) {
            part.send(out, boundary);
        }
        out.write(EXTRA);
        out.write(boundary);
        // Ending with "--", boundary and "--" marks the last delimiter of the body.
        out.write(EXTRA);
        out.write(CRLF);
    }

    public static long getLengthOfParts(Part[] parts, byte[] boundary) throws IOException {
        // The entire body, including file contents, is buffered to count its bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        sendParts(out, parts, boundary);
        return out.size();
    }
}
