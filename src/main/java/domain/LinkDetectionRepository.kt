/*
 * Declares an empty class with no state, constructor parameters or members.
 */
package domain

class LinkDetectionRepository
