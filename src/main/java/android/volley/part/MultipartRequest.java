/*
 * Sends a MultipartEntity as the body of a POST and leaves the parsing of the answer to
 * GsonRequest, with the given Gson and Type. Volley takes the content type and the body bytes from
 * the overrides here, so the entity decides both its boundary header and its payload.
 */
package android.volley.part;

import android.utils.Log;
import android.volley.GsonHttpConnection;
import android.volley.request.GsonRequest;

import com.android.volley.AuthFailureError;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * POSTs a MultipartEntity and parses the answer like GsonRequest.
 */
public class MultipartRequest<T> extends GsonRequest<T> {

    private final MultipartEntity mEntity;

    public MultipartRequest(String url, GsonHttpConnection.OnResultListener<T> listener, MultipartEntity entity, Gson gson, Type type) {
        // The method is fixed to POST, so callers cannot pick another one.
        super(Method.POST, url, listener, gson, type);
        mEntity = entity;
    }

    /**
     * No form Content-Type header here: the body's own multipart type must reach the server.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return new HashMap<>();
    }

    @Override
    public String getBodyContentType() {
        // The entity's own type string is used, which carries the boundary that separates the
        // parts in the body.
        return mEntity.getContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The whole entity is written into memory each time Volley asks for the body.
            mEntity.writeTo(out);
        } catch (IOException e) {
            // A failed write is only logged. Whatever bytes were written before the failure are
            // still returned and sent.
            Log.error("MultipartRequest", "writeTo : ", e);
        }
        return out.toByteArray();
    }
}
