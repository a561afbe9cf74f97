package unnamed;

/**
 * Where the code hides its strings. Nothing is decoded: each string is handed back as it was given.
 */
public final class StringDecoder {

    public static String decode(String hidden) {
        return hidden;
    }
}
