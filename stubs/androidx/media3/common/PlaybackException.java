// Stand-in for Media3's PlaybackException: message, cause and error code.
package androidx.media3.common;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_PARSING_CONTAINER_MALFORMED = 3001;
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCodeName() {
        // Names only this one code; Media3 gives a name for each defined code.
        return errorCode == ERROR_CODE_PARSING_CONTAINER_MALFORMED ? "ERROR_CODE_PARSING_CONTAINER_MALFORMED" : "invalid error code";
    }
}
