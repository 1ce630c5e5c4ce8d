/*
 * Sends one analytics event per call, with the screen name given and the calling context's class
 * name.
 */
package tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Records which screen the user is on as an analytics screen_view event. */
public class ScreenTracker {
    public static void track(Context context, String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        // Uses the runtime class of the context passed, so an activity's own class name is
        // recorded, not a base class's.
        params.putString("screen_class", context.getClass().getSimpleName());
        FirebaseAnalytics.getInstance(context).logEvent("screen_view", params);
    }
}
