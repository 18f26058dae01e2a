package play.error;

import com.google.android.gms.common.api.Status;

/**
 * An exception carrying a Status.
 */
public class ApiException
        extends Exception {
    protected final Status status;

    public ApiException(Status status) {
        // The message is "<status code>: <status message>", with an empty tail when the message is null.
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    /**
     * Returns the wrapped Status.
     */
    public Status getStatus() {
        return this.status;
    }
}
