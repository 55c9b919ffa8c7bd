/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp): a small working replacement written
 * from this app's callers (http/HttpRequest).
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of form fields: url-encoded, or multipart/form-data when files were added.
 */
public class PostFormBuilder {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private String url;
    private Map<String, String> params;
    private final Map<String, String> headers = new LinkedHashMap<>();
    /** Form field name to (file name to file). */
    private final Map<String, Map<String, File>> files = new LinkedHashMap<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /**
     * Every file goes in its own part under the field name, with the map key as its file name.
     */
    public PostFormBuilder addFiles(String name, Map<String, File> fileMap) {
        files.put(name, fileMap);
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            for (Map.Entry<String, Map<String, File>> field : files.entrySet()) {
                for (Map.Entry<String, File> f : field.getValue().entrySet()) {
                    multipart.addFormDataPart(field.getKey(), f.getKey(), RequestBody.create(OCTET_STREAM, f.getValue()));
                }
            }
            body = multipart.build();
        }
        Request.Builder request = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            request.addHeader(h.getKey(), h.getValue());
        }
        return new RequestCall(request.build());
    }
}
