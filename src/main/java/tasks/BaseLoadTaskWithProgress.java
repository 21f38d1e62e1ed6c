package tasks;

import android.content.Context;

import java.util.List;

/** Task that loads the tips like BaseLoadTask and also reports how many were loaded. */
public abstract class BaseLoadTaskWithProgress extends BaseLoadTask {

    public BaseLoadTaskWithProgress(Context context) {
        // Always reads assets/tips.json.
        super(context, "tips");
    }

    public abstract void onLoadFinished(String name, List<Object> data, String state, int count);

    @Override
    public final void onLoadFinished(String name, List<Object> data, String state) {
        onLoadFinished(name, data, state, data.size());
    }
}
