package app.link;

import I5.ArraysKt;

import W5.DefaultConstructorMarker;
import W5.Intrinsics;

import f6.MatchResult;
import f6.Regex;
import f6.RegexOption;
import f6.StringsKt;

/**
 * Pulls a publisher link out of free text and tolerates look-alike characters in the known
 * prefixes. Every failure, including an exception, ends as NotFound.
 */
public final class PublisherUrlParser {
    /**
     * Entries are tried in this order and the first match wins. They hold no scheme, because the
     * scheme is removed before comparing.
     */
    private final String[] pagePrefixes = {
            "short.example/",
            "doi.org/10.1007/",
            "tinyurl.com/",
            "library.example/book/10.1007/",
            "library.example/chapter/10.1007/",
            "cards.example/login"
    };
    /**
     * Runs on the rebuilt link, so it always sees a scheme. The matched text becomes the result
     * URL.
     */
    private final Regex urlPattern = new Regex("(?:https?:\\/\\/)?(?:www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b(?:[-a-zA-Z0-9()@:%_\\+.~#?&\\/=]*)", RegexOption.IGNORE_CASE);

    /**
     * The private constructor limits subclasses to the two nested here.
     */
    public static abstract class ParseResult {
        private ParseResult() {
        }

        public ParseResult(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class Found extends ParseResult {
            private final String url;

            public Found(String url) {
                super(null);
                Intrinsics.e(url, "url");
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
                if (!Intrinsics.a(this.url, found.url)) {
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
        Intrinsics.e(input, "input");
        try {
            String value = StringsKt.A(StringsKt.A(StringsKt.J0(input).toString(), "(", "", false, 4, null), ")", "", false, 4, null);
            int httpIndex = StringsKt.U(value, "http", 0, false, 6, null);
            // Drops any text before the first "http". An index of zero or below leaves value
            // unchanged.
            if (httpIndex > 0) {
                value = value.substring(httpIndex);
                Intrinsics.d(value, "substring(...)");
            }
            // "https" is tested first because any value starting with "https" also starts with
            // "http".
            if (StringsKt.E(value, "https", false, 2, null)) {
                scheme = "https://";
            } else {
                scheme = StringsKt.E(value, "http", false, 2, null) ? "http://" : null;
            }
            if (scheme != null) {
                value = value.substring(scheme.length());
                Intrinsics.d(value, "substring(...)");
            }
            String[] prefixes = this.pagePrefixes;
            int length = prefixes.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    prefix = null;
                    break;
                }
                prefix = prefixes[index];
                // Values shorter than the prefix are skipped, so the substring below stays in
                // range.
                if (value.length() >= prefix.length()) {
                    String head = value.substring(0, prefix.length());
                    Intrinsics.d(head, "substring(...)");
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
            Intrinsics.d(rest, "substring(...)");
            MatchResult matchResult = Regex.b(this.urlPattern, (scheme == null ? "https://" : scheme) + prefix + rest, 0, 2, null);
            if (matchResult == null) {
                return ParseResult.NotFound.INSTANCE;
            }
            String matched = matchResult.getValue();
            if (matched == null) {
                return ParseResult.NotFound.INSTANCE;
            }
            if (StringsKt.t(matched, "/", false, 2, null) || StringsKt.t(matched, ".", false, 2, null)) {
                matched = StringsKt.L0(matched, 1);
            }
            return new ParseResult.Found(matched);
        } catch (Exception e) {
            return ParseResult.NotFound.INSTANCE;
        }
    }

    // Treats look-alike characters as a match for the expected character.
    public final boolean isSimilarChar(char actual, char expected) {
        boolean similar;
        // The relation is not symmetric. Expected '.' accepts ':' or ' ', but expected ':' accepts
        // only ':'.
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
                                        similar = ArraysKt.I(new Character[]{'/', '1', 'l', 'i', 'I'}, actual);
                                        return similar;
                                    }
                                    similar = ArraysKt.I(new Character[]{'0', 'O'}, actual);
                                    return similar;
                                }
                                similar = ArraysKt.I(new Character[]{'/', '1', 'I', 'i', '7'}, actual);
                                return similar;
                            }
                            similar = ArraysKt.I(new Character[]{'o', '0'}, actual);
                            return similar;
                        }
                        similar = ArraysKt.I(new Character[]{'/', '1', 'l', 'i', '7'}, actual);
                        return similar;
                    }
                    similar = ArraysKt.I(new Character[]{'/', 'l', 'I', 'i', '7'}, actual);
                    return similar;
                }
                similar = ArraysKt.I(new Character[]{'o', 'O'}, actual);
                return similar;
            }
            similar = ArraysKt.I(new Character[]{'1', 'l', 'I', 'i', '7'}, actual);
            return similar;
        }
        similar = ArraysKt.I(new Character[]{':', ' '}, actual);
        return similar;
    }

    // Checks the start of input against the prefix, tolerating look-alike characters.
    public final boolean matchesPrefix(String input, String staticPrefix) {
        Intrinsics.e(input, "input");
        Intrinsics.e(staticPrefix, "staticPrefix");
        // Only the first staticPrefix.length() characters of input are compared, so longer input
        // is allowed. An empty prefix always matches.
        if (input.length() < staticPrefix.length()) {
            return false;
        }
        int length = staticPrefix.length();
        int prefixIndex = 0;
        boolean matches = true;
        int inputIndex = 0;
        while (prefixIndex < length) {
            // Every position is checked. There is no early exit on a mismatch.
            matches &= isSimilarChar(input.charAt(inputIndex), staticPrefix.charAt(prefixIndex));
            prefixIndex++;
            inputIndex++;
        }
        return matches;
    }
}
