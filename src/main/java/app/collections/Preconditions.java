package app.collections;

import W5.t_2;

public abstract class Preconditions {
    /**
     * Always throws; the message must not be null.
     */
    public static final void throwIllegalArgument(String message) {
        t_2.e(message, "message");
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        t_2.e(message, "message");
        throw new IllegalStateException(message);
    }
}
