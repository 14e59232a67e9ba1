/*
 * Stand-in for the Lite tools' logger (tools.Lite.logger): writes the app's log lines to Android's
 * log.
 */
package tools;

import android.util.Log;

public class Lite {
    public static final Logger logger = new Logger();

    public static class Logger {
        public void i(String tag, String msg) {
            Log.i(tag, msg);
        }
    }
}
