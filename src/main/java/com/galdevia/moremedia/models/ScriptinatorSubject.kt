/*
 * Holds an id and a label; its string form is the label alone.
 */
package com.galdevia.moremedia.models

data class ScriptinatorSubject(
    val id: String,
    val label: String,
) {
    override fun toString(): String {
        return label
    }
}
