/*
 * Base class for models: it turns a string-resource path into a full url, sends requests through
 * HttpRequest and reports back through hooks that subclasses override. Each instance has one
 * callback and one Handler, and every request the model sends shares them. The callback forwards
 * the raw body, errors and completion as messages 0, 1 and 2. The Handler parses the body and
 * calls start, success, failure or finish. Responses are told apart by the flag field of the reply
 * JSON, which selects the two-argument success.
 */
package com.garnero.community.model;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.StringRes;

import com.garnero.community.CommunityApplication;
import com.garnero.community.R;
import com.garnero.community.http.HttpRequest;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.LoggerUtils;
import com.garnero.community.utils.StringUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class BasicModel {
    private Callback callback = new Callback() {
        @Override
        public void onBefore(Request request) {
            start();
        }

        @Override
        public Object parseNetworkResponse(Response response) throws Exception {
            // The body is read into a string here and posted to the Handler. Returning null means
            // onResponse receives nothing, so all result handling happens in handleMessage.
            String result = response.body().string();
            LoggerUtils.d("parseNetworkResponse " + result);
            mHandler.obtainMessage(0, result).sendToTarget();
            return null;
        }

        @Override
        public void onError(Call call, Exception e) {
            mHandler.obtainMessage(1).sendToTarget();
        }

        @Override
        public void onResponse(Object response) {

        }

        @Override
        public void onAfter() {
            // Completion goes through the same Handler queue, so when the library calls onAfter
            // after parsing, finish runs after success or failure.
            mHandler.obtainMessage(2).sendToTarget();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 0:
                        // A body that is not JSON, or that lacks data, msg or flag, throws here
                        // and is reported through failure in the catch below.
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        String data = jsonObject.getString("data");
                        String resultMsg = jsonObject.getString("msg");
                        String requestFlag = jsonObject.getString("flag");
                        // The text null counts as an empty value. For example,
                        // {"data":"null","msg":"ok","flag":"release"} leads to success("ok",
                        // "release"), while an empty flag with real data leads to success(data).
                        if (StringUtils.isEmpty(requestFlag) || requestFlag.equalsIgnoreCase("null")) { // 没有flag区分业务
                            if (!StringUtils.isEmpty(data) && !data.equalsIgnoreCase("null")) {
                                success(data);
                            } else {
                                success(resultMsg);
                            }
                        } else if (!StringUtils.isEmpty(requestFlag)) {
                            if (!StringUtils.isEmpty(data) && !data.equalsIgnoreCase("null")) {
                                success(data, requestFlag);
                            } else {
                                success(resultMsg, requestFlag);
                            }
                        }
                        break;
                    case 1:
                        failure();
                        break;
                    case 2:
                        finish();
                        break;
                }
            } catch (Exception e) {
                failure();
                e.printStackTrace();
            }
        }
    };

    /**
     * Every download is saved under the same name in the download cache directory.
     */
    private FileCallBack mFileCallBack = new FileCallBack(Constants.ROOT_DOWNLOAD_CACHE_PATH, "tmp") {
        @Override
        public void inProgress(float progress, long total) {

        }

        @Override
        public void onError(Call call, Exception e) {

        }

        @Override
        public void onResponse(File response) {

        }
    };

    public void post(@StringRes int resUrl, Map<String, String> params) {
        HttpRequest.post(getAbsoluteUrl(resUrl), params, callback);
    }

    public void postString(@StringRes int resUrl, String content) {
        HttpRequest.postString(getAbsoluteUrl(resUrl), content, callback);
    }

    public void postFile(@StringRes int resUrl, Map<String, String> params, List<File> files) {
        HttpRequest.post(getAbsoluteUrl(resUrl), params, files, callback);
    }

    public void download(@StringRes int resUrl) {
        HttpRequest.download(getAbsoluteUrl(resUrl), mFileCallBack);
    }

    private static String getAbsoluteUrl(@StringRes int resUrl) {
        // The two strings are joined with no separator, so a root of a/ and a path of b give a/b,
        // and one of them must carry the slash.
        return CommunityApplication.getInstance().getString(R.string.ROOT_URL) + CommunityApplication.getInstance().getString(resUrl);
    }

    protected void start() {

    }

    protected void success(String result) {

    }

    protected void success(String result, String requestFlag) {

    }

    protected void failure() {

    }

    protected void finish() {

    }
}
