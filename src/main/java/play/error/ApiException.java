package play.error;

import com.google.android.gms.common.api.Status;

/**
 * An exception carrying a Status.
 */
public class ApiException
        extends Exception {
    protected final Status status;

    public ApiException(Status status) {
        // The message is "<d()>: <e()>", with an empty tail when e() is null.
        super(status.d() + ": " + (status.e() != null ? status.e() : ""));
        this.status = status;
    }

    /**
     * Returns the wrapped Status.
     */
    public Status getStatus() {
        return this.status;
    }
}
