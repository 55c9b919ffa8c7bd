/*
 * Static wrappers around OkHttpUtils that send form posts, raw string posts, multipart file
 * uploads and GET downloads, and hand each result to the given callback. Before an upload, any
 * file over the size limit is compressed into a copy on external storage. Each request except
 * download logs its url and payload first.
 */
package com.garnero.community.http;

import android.os.Environment;

import com.garnero.community.utils.Constants;
import com.garnero.community.utils.ImageCompressUtils;
import com.garnero.community.utils.LoggerUtils;
import com.garnero.community.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class HttpRequest {
    private static final String TAG = HttpRequest.class.getSimpleName();

    /**
     * @param url      请求地址
     * @param params   参数
     * @param callback 回调接口
     */
    public static void post(String url, Map<String, String> params, Callback callback) {
        LoggerUtils.d(TAG, "url " + url + " params " + params);
        // The request is built only when StringUtils.isEmpty reports the url as not empty.
        // Otherwise nothing is sent and the callback is never invoked.
        if (!StringUtils.isEmpty(url)) {
            OkHttpUtils.post().params(params).addHeader("enctype", "multipart/form-data").url(url).build().execute(callback);
        }
    }

    public static void postString(String url, String content, Callback callback) {
        LoggerUtils.d(TAG, "url " + url + " content " + content);
        OkHttpUtils.postString().mediaType(MediaType.parse("")).content(content).url(url).build().execute(callback);
    }

    /**
     * 文件上传
     *
     * @param url      请求地址
     * @param params   其他参数
     * @param files    文件
     * @param callback 回调接口
     */
    public static void post(String url, Map<String, String> params, List<File> files, Callback callback) {
        LoggerUtils.d(TAG, "url " + url + " params " + params + " files " + files);
        // Keyed by file name, so two files with the same name leave only the last one in the
        // upload.
        Map<String, File> fileMap = new HashMap<>();
        if (files != null && files.size() > 0) {
            for (File file : files) {
                // Size is compared in whole kilobytes by integer division, so a 3000-byte file
                // counts as 2 and the limit constant is read as kilobytes.
                if (file.length() / 1024 > Constants.NORMAL_IMAGE_UPLOAD_LIMIT_SIZE) {
                    // The compressed copy is written to the external storage root under the same
                    // file name, and the path it returns replaces the original in the upload.
                    String path = ImageCompressUtils.compress(file, new File(Environment.getExternalStorageDirectory().getAbsolutePath(), file.getName()).toString());
                    fileMap.put(file.getName(), new File(path));
                } else {
                    fileMap.put(file.getName(), file);
                }
            }
        }
        OkHttpUtils.post().url(url).params(params).addFiles("file", fileMap).build().execute(callback);
    }

    /**
     * @methodName: download
     * @description: 下载
     * @param: [url, fileCallBack]
     * @return: void
     */
    public static void download(String url, FileCallBack fileCallBack) {
        OkHttpUtils.get().url(url).build().execute(fileCallBack);
    }
}
