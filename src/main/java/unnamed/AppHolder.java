package unnamed;

import android.content.Context;

/** Holds the application context for code that has no context of its own. */
public class AppHolder {

    public Context context;

    public static class Holder {
        public static final AppHolder instance = new AppHolder();
    }
}
