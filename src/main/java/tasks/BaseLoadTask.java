/*
 * onPreExecute announces the start, doInBackground reads and parses the asset off the main thread,
 * and onPostExecute hands the name, list and state to the subclass. The execute arguments are
 * ignored; the file comes from name alone.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import models.LinkInfo;
import models.TipItem;

/**
 * Task that loads the data named name from assets/name.json, a JSON array of tips, into TipItems.
 * The state is "done", or "failed" with an empty list when the file cannot be read or parsed.
 */
public abstract class BaseLoadTask extends AsyncTask<String, Void, List<Object>> {
    public final Context context;
    public final String name;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes the background write
     * visible to that later callback.
     */
    public String state;

    public BaseLoadTask(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public abstract void onLoadStarted();

    public abstract void onLoadFinished(String name, List<Object> data, String state);

    @Override
    public void onPreExecute() {
        onLoadStarted();
    }

    @Override
    public List<Object> doInBackground(String... params) {
        List<Object> data = new ArrayList<>();
        try (InputStream in = context.getAssets().open(name + ".json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the stream in 4096-byte chunks until read returns -1, so a file of any size
            // is read whole before it is decoded.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(bytes.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                TipItem tip = new TipItem();
                // getString throws when title or text is absent, which fails the whole load rather
                // than skipping that entry.
                tip.title = object.getString("title");
                tip.text = object.getString("text");
                // optJSONObject gives null when link is absent or not an object, so such a tip
                // keeps a null link.
                JSONObject link = object.optJSONObject("link");
                if (link != null) {
                    tip.link = new LinkInfo();
                    tip.link.enabled = link.optString("enabled");
                    tip.link.target = link.optString("target");
                }
                data.add(tip);
            }
            state = "done";
        } catch (IOException | JSONException e) {
            // Discards tips parsed before the error: if the third object lacks text, the two
            // already added are dropped and the list comes back empty.
            data.clear();
            state = "failed";
        }
        return data;
    }

    @Override
    public void onPostExecute(List<Object> data) {
        onLoadFinished(name, data, state);
    }
}
