/*
 * Holds compile-time build flags; being const, isDevBuild is inlined wherever it is read.
 */
package app.config

object BuildConfig {
    /** Dev builds show the drawer's dev group; this is a release build. */
    const val isDevBuild = false
}
