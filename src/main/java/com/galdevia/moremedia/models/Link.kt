package com.galdevia.moremedia.models

/**
 * A value class representing a URL-like link without scheme (e.g., "example.com/path").
 * Ensures the value is not blank and normalized to remove "http://" or "https://" schemes.
 */
@JvmInline
value class Link private constructor(val value: String) {
    init {
        require(!value.contains("://")) { "URL should not contain scheme after normalization" }
        require(value.contains(".")) { "URL should contain at least one dot" }
    }

    companion object {
        /**
         * Case-insensitive and anchored at the start, so only one leading scheme is removed.
         */
        private val schemeRegex = Regex("^(https?://)", RegexOption.IGNORE_CASE)

        fun from(url: String): Link {
            require(url.isNotBlank()) { "URL cannot be blank" }
            val normalized = url.replace(schemeRegex, "")
            return Link(normalized)
        }
    }
}
