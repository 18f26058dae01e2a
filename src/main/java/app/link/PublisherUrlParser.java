/*
 * Extracts a link from free text when, after trimming, bracket removal and scheme stripping, the
 * text begins with one of a fixed set of page prefixes. Characters are compared with tolerance for
 * look-alikes, such as '0' for 'O' or '1' for '/'. parse walks pagePrefixes in order through
 * matchesPrefix, which applies isSimilarChar to each character, then rebuilds the string with the
 * canonical prefix and a scheme and runs urlPattern over it. The result is a ParseResult: Found
 * with the cleaned URL, or the shared NotFound instance when nothing matches or any exception
 * occurs.
 */
package app.link;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public final class PublisherUrlParser {
    /**
     * Checked in array order and the first match wins; each entry is compared only against the
     * start of the text after the scheme is removed, so entries carry no scheme.
     */
    private final String[] pagePrefixes = {
            "short.example/",
            "doi.org/10.1007/",
            "tinyurl.com/",
            "library.example/book/10.1007/",
            "library.example/chapter/10.1007/",
            "cards.example/login"
    };
    private final Regex urlPattern = new Regex("(?:https?:\\/\\/)?(?:www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,7}\\b(?:[-a-zA-Z0-9()@:%_\\+.~#?&\\/=]*)", RegexOption.IGNORE_CASE);

    /**
     * Closed result type: the private constructor plus the marker overload keep subclasses to the
     * two nested here.
     */
    public static abstract class ParseResult {
        private ParseResult() {
        }

        public ParseResult(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Equality and hash come from the url alone.
         */
        public static final class Found extends ParseResult {
            private final String url;

            public Found(String url) {
                super(null);
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
            }

            public final String getUrl() {
                return this.url;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Found)) {
                    return false;
                }
                Found found = (Found) obj;
                if (!Intrinsics.areEqual(this.url, found.url)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.url.hashCode();
            }

            @Override
            public String toString() {
                return "Found(url=" + this.url + ")";
            }
        }

        /**
         * Only INSTANCE exists because the constructor is private, so a reference comparison
         * identifies it.
         */
        public static final class NotFound extends ParseResult {
            public static final NotFound INSTANCE = new NotFound();

            private NotFound() {
                super(null);
            }
        }
    }

    public final ParseResult parse(String input) {
        String scheme;
        String prefix;
        Intrinsics.checkNotNullParameter(input, "input");
        try {
            String value = StringsKt.replace(StringsKt.replace(StringsKt.trim(input).toString(), "(", "", false), ")", "", false);
            int httpIndex = StringsKt.indexOf(value, "http", 0, false);
            // Text before the first "http" is dropped; at index 0 nothing changes, and when "http"
            // is absent (-1) the text is kept whole. The search is case-sensitive.
            if (httpIndex > 0) {
                value = value.substring(httpIndex);
                Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            }
            // "https" is tested first because every value starting with "https" also starts with
            // "http".
            if (StringsKt.startsWith(value, "https", false)) {
                scheme = "https://";
            } else {
                scheme = StringsKt.startsWith(value, "http", false) ? "http://" : null;
            }
            if (scheme != null) {
                value = value.substring(scheme.length());
                Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            }
            String[] prefixes = this.pagePrefixes;
            int length = prefixes.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    // The loop ran out without a match, and the null prefix leads to NotFound
                    // below.
                    prefix = null;
                    break;
                }
                prefix = prefixes[index];
                // Text shorter than this prefix cannot hold it, so the prefix is skipped rather
                // than letting substring throw.
                if (value.length() >= prefix.length()) {
                    String head = value.substring(0, prefix.length());
                    Intrinsics.checkNotNullExpressionValue(head, "substring(...)");
                    if (matchesPrefix(head, prefix)) {
                        break;
                    }
                }
                index++;
            }
            if (prefix == null) {
                return ParseResult.NotFound.INSTANCE;
            }
            String rest = value.substring(prefix.length());
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            MatchResult matchResult = this.urlPattern.find((scheme == null ? "https://" : scheme) + prefix + rest, 0);
            if (matchResult == null) {
                return ParseResult.NotFound.INSTANCE;
            }
            String matched = matchResult.getValue();
            if (matched == null) {
                return ParseResult.NotFound.INSTANCE;
            }
            if (StringsKt.endsWith(matched, "/", false) || StringsKt.endsWith(matched, ".", false)) {
                matched = StringsKt.dropLast(matched, 1);
            }
            return new ParseResult.Found(matched);
        } catch (Exception e) {
            return ParseResult.NotFound.INSTANCE;
        }
    }

    // Treats look-alike characters as a match for the expected character.
    public final boolean isSimilarChar(char actual, char expected) {
        // An exact match always passes. Otherwise only the nine expected characters listed below
        // accept substitutes, each from its own set, and the relation is one-way: expected '.'
        // accepts ':' or a space, but expected ':' accepts only ':'.
        if (actual == expected) {
            return true;
        }
        if (expected != '.') {
            if (expected != '/') {
                if (expected != '0') {
                    if (expected != '1') {
                        if (expected != 'I') {
                            if (expected != 'O') {
                                if (expected != 'l') {
                                    if (expected != 'o') {
                                        if (expected != '7') {
                                            return false;
                                        }
                                        return ArraysKt.contains(new Character[]{'/', '1', 'l', 'i', 'I'}, actual);
                                    }
                                    return ArraysKt.contains(new Character[]{'0', 'O'}, actual);
                                }
                                return ArraysKt.contains(new Character[]{'/', '1', 'I', 'i', '7'}, actual);
                            }
                            return ArraysKt.contains(new Character[]{'o', '0'}, actual);
                        }
                        return ArraysKt.contains(new Character[]{'/', '1', 'l', 'i', '7'}, actual);
                    }
                    return ArraysKt.contains(new Character[]{'/', 'l', 'I', 'i', '7'}, actual);
                }
                return ArraysKt.contains(new Character[]{'o', 'O'}, actual);
            }
            return ArraysKt.contains(new Character[]{'1', 'l', 'I', 'i', '7'}, actual);
        }
        // Example: isSimilarChar(' ', '.') is true, so "doi org" matches the prefix text
        // "doi.org".
        return ArraysKt.contains(new Character[]{':', ' '}, actual);
    }

    // Checks the start of input against the prefix, tolerating look-alike characters.
    public final boolean matchesPrefix(String input, String staticPrefix) {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(staticPrefix, "staticPrefix");
        // Input shorter than the prefix fails at once; longer input is allowed, and only its first
        // prefix-length characters are compared.
        if (input.length() < staticPrefix.length()) {
            return false;
        }
        int length = staticPrefix.length();
        int prefixIndex = 0;
        boolean matches = true;
        int inputIndex = 0;
        while (prefixIndex < length) {
            // Every character is compared even after a mismatch, since the AND accumulates without
            // an early exit; once any pair fails the result stays false.
            matches &= isSimilarChar(input.charAt(inputIndex), staticPrefix.charAt(prefixIndex));
            prefixIndex++;
            inputIndex++;
        }
        return matches;
    }
}
