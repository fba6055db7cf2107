package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.WeakHashMap;

/**
 * Keeps a DecodeThreadState for each thread that decodes through it; the state holds the options
 * of the decode that thread is running.
 */
public class DecodeStateHolder
{

    private final WeakHashMap<Thread, DecodeThreadState> threadStates = new WeakHashMap<Thread, DecodeThreadState>();

    private synchronized DecodeThreadState getThreadState(Thread thread)
    {
        DecodeThreadState state = threadStates.get(thread);
        if (state == null) {
            state = new DecodeThreadState();
            threadStates.put(thread, state);
        }
        return state;
    }

    /**
     * Decodes path with options on the calling thread; null when the file can't be decoded, or
     * always with inJustDecodeBounds, which fills only the out fields of options.
     */
    public Bitmap decodeFile(String path, BitmapFactory.Options options)
    {
        DecodeThreadState state = getThreadState(Thread.currentThread());
        state.options = options;
        Log.d("DecodeStateHolder", "decodeFile " + path + ": " + state);
        try {
            return BitmapFactory.decodeFile(path, options);
        }
        finally {
            state.options = null;
        }
    }
}
