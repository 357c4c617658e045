/*
 * Holds the parts and a boundary chosen once per entity, and hands both to Part's static helpers
 * to build the content type, compute the length and write the body. Each method reads the same
 * boundary, so they agree with each other.
 */
package android.volley.part;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Random;

/**
 * A multipart/form-data body made of parts, with a random boundary.
 */
public class MultipartEntity {

    private static final char[] BOUNDARY_CHARS =
            "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private final Part[] mParts;
    private final byte[] mBoundary;

    public MultipartEntity(Part[] parts) {
        mParts = parts;
        Random random = new Random();
        // nextInt(11) gives 0 to 10, so the boundary is 30 to 40 characters long.
        char[] boundary = new char[30 + random.nextInt(11)];
        for (int i = 0; i < boundary.length; i++) {
            boundary[i] = BOUNDARY_CHARS[random.nextInt(BOUNDARY_CHARS.length)];
        }
        // Every character in BOUNDARY_CHARS is ASCII, so each one becomes exactly one byte.
        mBoundary = new String(boundary).getBytes(Charset.forName("US-ASCII"));
    }

    public String getContentType() {
        return "multipart/form-data; boundary=" + new String(mBoundary, Charset.forName("US-ASCII"));
    }

    /**
     * The length is found by writing the whole body into memory, so each part's data is produced
     * once here and again by writeTo.
     */
    public long getContentLength() throws IOException {
        return Part.getLengthOfParts(mParts, mBoundary);
    }

    public void writeTo(OutputStream out) throws IOException {
        Part.sendParts(out, mParts, mBoundary);
    }
}
