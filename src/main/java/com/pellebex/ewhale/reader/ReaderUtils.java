/*
 * Guesses a file's character set by streaming all of its bytes, 1024 at a time, into a
 * juniversalchardet UniversalDetector and returning the charset name the detector settles on.
 */
package com.pellebex.ewhale.reader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.mozilla.universalchardet.UniversalDetector;

public class ReaderUtils {
    public static String getEncoding(File file) {
        String encoding;
        UniversalDetector detector = new UniversalDetector(null);
        byte[] buf = new byte[1024];
        int nread;
        try {

            BufferedInputStream reader = new BufferedInputStream(new
                    FileInputStream(file));
            while ((nread = reader.read(buf)) > 0) {
                detector.handleData(buf, 0, nread);
            }

            detector.dataEnd();
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // getDetectedCharset returns null when no charset was recognised, so callers must be ready
        // for a null name.
        encoding = detector.getDetectedCharset();
        return encoding;
    }
}
