/*
 * Checks at construction that the file is a regular, readable file and throws
 * FileNotFoundException otherwise. Length, name and a new FileInputStream per call are then read
 * from the File, so a file removed later fails only when opened.
 */
package android.volley.part;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A PartSource reading a file on disk.
 */
public class FilePartSource implements PartSource {

    private final File mFile;

    public FilePartSource(File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException("File is not a normal file: " + file);
        }
        if (!file.canRead()) {
            throw new FileNotFoundException("File is not readable: " + file);
        }
        mFile = file;
    }

    @Override
    public long getLength() {
        return mFile.length();
    }

    @Override
    public String getFileName() {
        return mFile.getName();
    }

    @Override
    public InputStream createInputStream() throws IOException {
        return new FileInputStream(mFile);
    }
}
