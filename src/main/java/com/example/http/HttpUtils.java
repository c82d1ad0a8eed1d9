/*
 * get hands back its LiveData at once and fills it later. The URL is the stored BaseUrl setting
 * (or the BaseUrl field) joined with path, plus the query pairs, and OkHttp runs the call on its
 * own thread. Because the callbacks run off the main thread, results go out with postValue and
 * toasts go through the main-looper handler. Callers tell success from failure only by whether the
 * posted text is empty.
 */
package com.example.http;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syralix.syralix_educate.App;
import com.syralix.syralix_educate.utils.SPUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to the course server at the "BaseUrl" setting, else BaseUrl. An answer with code 0 posts
 * its data's JSON text; another code or a failure shows the message and posts "".
 */
public class HttpUtils {
    public static String BaseUrl = "http://localhost:8080/";
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    // GET path?name=value&... with params given as name, value, name, value...
    public static LiveData<String> get(String path, Object... params) {
        MutableLiveData<String> result = new MutableLiveData<>();
        HttpUrl.Builder url = HttpUrl.get(SPUtils.getString("BaseUrl", BaseUrl) + path).newBuilder();
        // params must come in pairs: get("list", "page", 1, "size", 10) gives ?page=1&size=10,
        // with each value turned to text by String.valueOf.
        for (int i = 0; i < params.length; i += 2) {
            url.addQueryParameter(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(result, "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, and the answer must be a JSON object carrying
                // code, data and msg.
                JSONObject answer = JSON.parseObject(response.body().string());
                if (answer.getIntValue("code") == 0) {
                    // data is written back to JSON text, and callers parse it again into their own
                    // bean types.
                    result.postValue(JSON.toJSONString(answer.get("data")));
                } else {
                    fail(result, answer.getString("msg"));
                }
            }
        });
        return result;
    }

    private static void fail(MutableLiveData<String> result, String message) {
        // A Toast needs the main thread, hence the handler. The empty post then lets observers
        // stop.
        handler.post(() -> Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show());
        result.postValue("");
    }
}
