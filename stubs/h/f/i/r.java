/*
 * Stand-in for RxHttp (not served): a form POST. b(type) posts the fields and parses the JSON
 * answer into type; when the network fails it answers from the last good response, where the
 * cache mode asks for that (h.e_2).
 */
package h.f.i;

import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import h.e_2;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class r extends p {

    r(String url) {
        super(url);
    }

    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type));
    }

    private String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            form.add(field.getKey(), String.valueOf(field.getValue()));
            if (!e_2.isExcluded(field.getKey())) key.append('&').append(field.getKey()).append('=').append(field.getValue());
        }
        File cache = e_2.cacheFile(key.toString());
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            String body = response.body().string();
            if (debug) Log.d("RxHttp", url + " " + fields + " -> " + body);
            if (cache != null && body.length() <= e_2.maxSize()) {
                cache.getParentFile().mkdirs();
                Files.write(cache.toPath(), body.getBytes(StandardCharsets.UTF_8));
            }
            return body;
        } catch (IOException e) {
            if (cache == null || !cache.exists()) throw e;
            return new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
        }
    }
}
