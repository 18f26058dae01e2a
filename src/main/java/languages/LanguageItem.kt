/*
 * Pairs an app language with whether it is the selected one.
 */
package languages

import app.language.AppLanguage

data class LanguageItem(val language: AppLanguage, val isSelected: Boolean)
