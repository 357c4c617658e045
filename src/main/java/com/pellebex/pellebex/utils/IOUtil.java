/*
 * Reads bytes from an input stream, either a known length into a fixed array or the whole stream
 * into a growing buffer. safeClose closes a Closeable and reports errors without throwing them.
 */
package com.pellebex.pellebex.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IOUtil {
    /**
     * Returns an array of exactly contentLength bytes, reading at most bufferSize bytes per call,
     * or 2048 when bufferSize is zero or negative. It returns null for a null stream or a
     * non-positive length, and stops early at end of stream.
     */
    public static byte[] readBytes(InputStream inputStream, int contentLength, int bufferSize) throws IOException {
        if (inputStream == null || contentLength <= 0) {
            return null;
        }

        byte[] buffer = new byte[contentLength];
        int readLength = 0;
        int leftLength = contentLength;
        if (bufferSize <= 0) {
            bufferSize = 2048;
        }
        while (readLength < contentLength) {
            int thisReadLength = 0;
            // Only the remainder is requested near the end: contentLength 5000 with bufferSize
            // 2048 asks for 2048, 2048, then 904 when each call fills its request.
            if (leftLength < bufferSize) {
                thisReadLength = inputStream.read(buffer, readLength, leftLength);
            } else {
                thisReadLength = inputStream.read(buffer, readLength, bufferSize);
            }

            if (thisReadLength == -1) {
                break;
            }
            readLength += thisReadLength;
            leftLength = contentLength - readLength;
        }
        return buffer;
    }

    /**
     * 读取 InputStream 的全部内容为 byte[]，读取出错时返回 null
     */
    public static byte[] readByteArrayFromInputStream(InputStream inputStream) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = null;
        try {
            buffer = new byte[1024 * 4];
            int n = 0;
            while ((n = inputStream.read(buffer, 0, buffer.length)) != -1) {
                outStream.write(buffer, 0, n);
            }
            return outStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Only the output buffer is closed here; the caller still owns inputStream.
            safeClose(outStream);
        }
        return null;
    }

    /**
     * A null stream is ignored, and any exception from close is printed instead of thrown.
     */
    public static void safeClose(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
