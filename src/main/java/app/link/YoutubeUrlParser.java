/*
 * Finds a video link anywhere in free text and returns it in a single watch-URL form together with
 * its 11-character ID. parse removes brackets, spaces and a leading scheme, then for each entry of
 * youtubePrefixes in order slides a window across the whole text. Each window is tested with
 * matchesPrefix and isSimilarChar, so look-alike characters still match. The text after the first
 * matching window of the first prefix found anywhere is searched with idPattern, and the ID
 * becomes a Found result; otherwise the shared NotFound instance is returned.
 */
package app.link;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class YoutubeUrlParser {

    /**
     * Closed result type: the private constructor and marker overload keep subclasses to Found and
     * NotFound.
     */
    public static abstract class YoutubeParseResult {
        private YoutubeParseResult() {
        }

        public YoutubeParseResult(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Holds the rebuilt watch URL and the bare ID; equality and hash use both fields, combined
         * with the usual 31 multiplier.
         */
        public static final class Found extends YoutubeParseResult {
            private final String normalizedUrl;
            private final String videoId;

            public Found(String normalizedUrl, String videoId) {
                super(null);
                Intrinsics.checkNotNullParameter(normalizedUrl, "normalizedUrl");
                Intrinsics.checkNotNullParameter(videoId, "videoId");
                this.normalizedUrl = normalizedUrl;
                this.videoId = videoId;
            }

            public final String getNormalizedUrl() {
                return this.normalizedUrl;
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
                if (!Intrinsics.areEqual(this.normalizedUrl, found.normalizedUrl)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.videoId, found.videoId)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (this.normalizedUrl.hashCode() * 31) + this.videoId.hashCode();
            }

            @Override
            public String toString() {
                return "Found(normalizedUrl=" + this.normalizedUrl + ", videoId=" + this.videoId + ")";
            }
        }

        /**
         * Only INSTANCE exists because the constructor is private.
         */
        public static final class NotFound extends YoutubeParseResult {
            public static final NotFound INSTANCE = new NotFound();

            private NotFound() {
                super(null);
            }
        }
    }
    /**
     * Order matters: parse takes the first entry found anywhere in the text, even if a later entry
     * occurs earlier in it. Entries carry no scheme because parse strips it first.
     */
    private final String[] youtubePrefixes = {"youtube.com/watch?v=", "youtu.be/", "youtube.com/v/", "youtube.com/embed/", "youtube.com/shorts/"};
    /**
     * Finds the first run of 11 ID characters; in a longer run only its first 11 are taken, and
     * anything after them, such as a query string, is ignored.
     */
    private final Regex idPattern = new Regex("[a-zA-Z0-9_-]{11}");

    // Treats look-alike characters as a match for the expected character.
    private final boolean isSimilarChar(char actual, char expected) {
        // Exact matches always pass. Otherwise only the ten expected characters below accept
        // substitutes, one-way, including 'u' and 'v' for each other, so "yovtu.be/" still matches
        // "youtu.be/".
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
                                        if (expected != 'u') {
                                            if (expected != 'v') {
                                                return false;
                                            }
                                            return ArraysKt.contains(new Character[]{'u'}, actual);
                                        }
                                        return ArraysKt.contains(new Character[]{'v'}, actual);
                                    }
                                    return ArraysKt.contains(new Character[]{'0', 'O'}, actual);
                                }
                                return ArraysKt.contains(new Character[]{'1', 'I', 'i'}, actual);
                            }
                            return ArraysKt.contains(new Character[]{'o', '0'}, actual);
                        }
                        return ArraysKt.contains(new Character[]{'l', '1', 'i'}, actual);
                    }
                    return ArraysKt.contains(new Character[]{'l', 'I', 'i'}, actual);
                }
                return ArraysKt.contains(new Character[]{'o', 'O'}, actual);
            }
            return ArraysKt.contains(new Character[]{'1', 'l', 'I', '7'}, actual);
        }
        // Expected '.' also accepts ':', as in "youtu:be/".
        return ArraysKt.contains(new Character[]{':', ' '}, actual);
    }

    // Checks the start of input against the prefix, tolerating look-alike characters.
    private final boolean matchesPrefix(String input, String staticPrefix) {
        // Input shorter than the prefix fails; parse passes a window of exactly the prefix length.
        if (input.length() < staticPrefix.length()) {
            return false;
        }
        int length = staticPrefix.length();
        int prefixIndex = 0;
        boolean matches = true;
        int inputIndex = 0;
        while (prefixIndex < length) {
            // Compares every position without stopping early; a single mismatch leaves the result
            // false.
            matches &= isSimilarChar(input.charAt(inputIndex), staticPrefix.charAt(prefixIndex));
            prefixIndex++;
            inputIndex++;
        }
        return matches;
    }

    public final YoutubeParseResult parse(String input) {
        String prefix;
        Intrinsics.checkNotNullParameter(input, "input");
        // Parentheses and all spaces are removed throughout, so "youtu. be/" collapses to
        // "youtu.be/" before matching.
        String cleaned = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.trim(input).toString(), "(", "", false), ")", "", false), " ", "", false);
        // Only a scheme at the very start is removed, and case-sensitively; any other text before
        // the link stays and is handled by the sliding search below.
        if (StringsKt.startsWith(cleaned, "https://", false)) {
            cleaned = cleaned.substring(8);
            Intrinsics.checkNotNullExpressionValue(cleaned, "substring(...)");
        } else if (StringsKt.startsWith(cleaned, "http://", false)) {
            cleaned = cleaned.substring(7);
            Intrinsics.checkNotNullExpressionValue(cleaned, "substring(...)");
        }
        String[] prefixes = this.youtubePrefixes;
        int length = prefixes.length;
        int index = 0;
        String remainder = null;
        while (true) {
            if (index >= length) {
                // No prefix matched anywhere, so remainder is set to empty and the null prefix
                // yields NotFound.
                remainder = "";
                prefix = null;
                break;
            }
            prefix = prefixes[index];
            // Prefixes longer than the whole text are skipped.
            if (cleaned.length() >= prefix.length()) {
                // Collect every position where the prefix occurs, allowing look-alike characters.
                Iterable indices = StringsKt.getIndices(cleaned);
                ArrayList matchingIndices = new ArrayList();
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    Object position = iterator.next();
                    int start = ((Number) position).intValue();
                    boolean matches = false;
                    // Windows that would run past the end are skipped, so the substring below
                    // stays inside the text.
                    if (start + prefix.length() <= cleaned.length()) {
                        String candidate = cleaned.substring(start, prefix.length() + start);
                        Intrinsics.checkNotNullExpressionValue(candidate, "substring(...)");
                        matches = matchesPrefix(candidate, prefix);
                    }
                    if (matches) {
                        matchingIndices.add(position);
                    }
                }
                // Only the first matching position is used, and remainder starts just after that
                // window. Example: "see (youtu.be/abcDEF12345?t=3)" cleans to
                // "seeyoutu.be/abcDEF12345?t=3"; the first prefix never matches because its 'b'
                // meets '.', then "youtu.be/" matches at position 3, leaving "abcDEF12345?t=3".
                if (!matchingIndices.isEmpty()) {
                    remainder = cleaned.substring(((Number) CollectionsKt.first(matchingIndices)).intValue() + prefix.length());
                    Intrinsics.checkNotNullExpressionValue(remainder, "substring(...)");
                    break;
                }
            }
            index++;
        }
        if (prefix == null) {
            return YoutubeParseResult.NotFound.INSTANCE;
        }
        // The ID is the first 11-character run anywhere in the remainder, here "abcDEF12345".
        MatchResult matchResult = this.idPattern.find(remainder, 0);
        if (matchResult == null) {
            return YoutubeParseResult.NotFound.INSTANCE;
        }
        String videoId = matchResult.getValue();
        if (videoId == null) {
            return YoutubeParseResult.NotFound.INSTANCE;
        }
        return new YoutubeParseResult.Found("https://www.youtube.com/watch?v=" + videoId, videoId);
    }
}
