/*
 * Helpers that always throw: each checks that the message is non-null and then throws an
 * IllegalArgumentException or an IllegalStateException carrying it.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

public abstract class Preconditions {
    public static final void throwIllegalArgument(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw new IllegalStateException(message);
    }
}
