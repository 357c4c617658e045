/*
 * Streams the file in 8192-byte chunks straight into OkHttp's sink, so the whole file is never
 * held in memory. After each chunk it passes the running byte count and the file length to the
 * observer, which turns them into onProgress calls.
 */
package com.pellebex.pellebex.utils.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file as a request body that reports each written chunk to the upload observer.
 */
public class UploadRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 8192;

    private final File mFile;
    private final FileUploadObserver<?> mObserver;

    public UploadRequestBody(File file, FileUploadObserver<?> observer) {
        mFile = file;
        mObserver = observer;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        // try-with-resources closes the file stream even when a sink write throws; the IOException
        // still propagates to OkHttp.
        try (InputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                // Progress is reported on whichever thread writes the body, not necessarily the
                // main thread.
                if (mObserver != null) {
                    mObserver.onProgressChange(written, total);
                }
            }
        }
    }
}
