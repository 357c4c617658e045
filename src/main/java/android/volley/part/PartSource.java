package android.volley.part;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface that represents the source (e.g. a file) of a part's data.
 */
public interface PartSource {

    /**
     * @return the part's file content length in bytes
     */
    public long getLength();

    /**
     * @return the part's file name
     */
    public String getFileName();

    /**
     * Returns an InputStream that can be used to read this part's content.
     *
     * @return an InputStream
     * @throws IOException if an error occurs when reading data
     */
    public InputStream createInputStream() throws IOException;

}
