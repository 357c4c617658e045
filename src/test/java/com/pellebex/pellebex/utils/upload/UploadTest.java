/*
 * Checks upload progress and results: UploadRequestBody writes a file into an okio sink and
 * reports progress to a FileUploadObserver after each chunk. The observer turns server answers and
 * errors into onSuccess or onFail. Every callback is logged as a string so the tests can compare
 * the exact order.
 */
package com.pellebex.pellebex.utils.upload;

import com.cybetix.bubblelib.net.JsonResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

import static org.junit.Assert.assertEquals;

/**
 * Uploading a local file to the cloud: the body reports the bytes written as it goes, and the
 * server's answer ends in the upload dialog's success or failure.
 */
public class UploadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> calls = new ArrayList<>();

    private final FileUploadObserver<String> observer = new FileUploadObserver<String>() {
        @Override
        protected void onSuccess(String data) {
            calls.add("success " + data);
        }

        @Override
        protected void onFail(int resultCode, String msg) {
            calls.add("fail " + resultCode + " " + msg);
        }

        @Override
        protected void onProgress(long progress, long total) {
            calls.add(progress + "/" + total);
        }
    };

    /**
     * The TypeToken keeps the generic type, so Gson can build a JsonResult<String>.
     */
    private static JsonResult<String> answer(String json) {
        return new Gson().fromJson(json, new TypeToken<JsonResult<String>>() {
        }.getType());
    }

    @Test
    public void theBodyIsTheFileAndReportsEachChunkWritten() throws Exception {
        File file = tmp.newFile("book.txt");
        // With 20000 bytes, chunks of 8192 give progress at 8192 and 16384, then 20000 after the
        // last 3616 bytes.
        byte[] content = new byte[20000];
        content[19999] = 7;
        Files.write(file.toPath(), content);
        UploadRequestBody body = new UploadRequestBody(file, observer);

        Buffer sink = new Buffer();
        // The whole body is written into an in-memory okio Buffer, so its size can be compared
        // with the file's.
        body.writeTo(sink);

        assertEquals(20000, body.contentLength());
        assertEquals(20000, sink.size());
        assertEquals(List.of("8192/20000", "16384/20000", "20000/20000"), calls);
    }

    @Test
    public void theServersAnswerEndsInSuccessOrFailure() {
        // Status 20000 passes the data on to onSuccess.
        observer.onNext(answer("{\"status\":20000,\"data\":\"a/b.txt\"}"));
        // Any other status goes to onFail with that status and the server's message.
        observer.onNext(answer("{\"status\":40000,\"message\":\"文件过大\"}"));
        // A transport error goes to onFail with -1 and the observer's fixed message, not the
        // exception's text.
        observer.onError(new java.io.IOException("reset"));

        assertEquals(List.of("success a/b.txt", "fail 40000 文件过大", "fail -1 网络请求失败!"), calls);
    }
}
