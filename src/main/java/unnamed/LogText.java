/*
 * Builds log text by starting a StringBuilder from a message and appending a throwable's toString;
 * appendFailure just delegates to appendError.
 */
package unnamed;

/** Log messages that end with a throwable. */
public class LogText {

    public static StringBuilder builder(String message) {
        return new StringBuilder(message);
    }

    public static String appendError(Throwable e, StringBuilder message) {
        return message.append(e).toString();
    }

    public static String appendFailure(Throwable e, StringBuilder message) {
        return appendError(e, message);
    }
}
