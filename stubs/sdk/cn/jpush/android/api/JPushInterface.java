// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (not served here; the real one
// registers with JPush's servers). It keeps the push state of this process: whether push is
// stopped, and the alias and tags last set (readable with getAlias/getTags).
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static boolean pushStopped;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static synchronized void init(Context context) {
        Log.d(TAG, "init");
    }

    public static synchronized void stopPush(Context context) {
        pushStopped = true;
    }

    public static synchronized void resumePush(Context context) {
        pushStopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void requestRequiredPermission(Activity activity) {
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        Log.d(TAG, "setAlias " + sequence + " " + newAlias);
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags == null ? Collections.emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
        Log.d(TAG, "setTags " + sequence + " " + tags);
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized Set<String> getTags() {
        return tags;
    }
}
