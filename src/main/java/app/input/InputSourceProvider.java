/*
 * Exposes the current input source type to callers as a plain int.
 */
package app.input;

/**
 * Tells the current input source (a raw InputSourceType value).
 */
public interface InputSourceProvider {
    int getType();
}
