/*
 * Value wrapper around an int input source code with two known values: touch is 1 and keyboard is
 * 2. The static methods work on the raw int, and the instance methods delegate to them, so
 * equality, hashing and naming agree whether a value is boxed or not.
 */
package app.input;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InputSourceType {

    /**
     * Shared Companion that gives instance-style access to the two codes.
     */
    public static final Companion INSTANCE = new Companion(null);
    private static final int KEYBOARD;
    private static final int TOUCH;
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public final int getKeyboard() {
            return InputSourceType.getKeyboard();
        }

        public final int getTouch() {
            return InputSourceType.getTouch();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // toRawValue returns its argument unchanged, so these constants are plain 1 and 2.
        TOUCH = toRawValue(1);
        KEYBOARD = toRawValue(2);
    }

    private InputSourceType(int value) {
        this.value = value;
    }

    public static boolean equalsImpl(int value, Object obj) {
        // Equal only to another InputSourceType with the same int; an Integer of the same value is
        // not equal.
        return obj instanceof InputSourceType ? value == ((InputSourceType) obj).getValue() : false;
    }

    /**
     * Creates a new instance on each call without checking the value, so codes other than 1 and 2
     * are accepted.
     */
    public static final InputSourceType fromValue(int value) {
        return new InputSourceType(value);
    }

    public static final int getKeyboard() {
        return KEYBOARD;
    }

    public static final int getTouch() {
        return TOUCH;
    }

    public static int hashCodeOf(int value) {
        return Integer.hashCode(value);
    }

    public static String nameOf(int value) {
        // Maps 1 to Touch, 2 to Keyboard and any other code to Error.
        return valuesEqual(value, TOUCH) ? "Touch" : valuesEqual(value, KEYBOARD) ? "Keyboard" : "Error";
    }

    public static int toRawValue(int value) {
        return value;
    }

    public static final boolean valuesEqual(int first, int second) {
        return first == second;
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeOf(this.value);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return nameOf(this.value);
    }
}
