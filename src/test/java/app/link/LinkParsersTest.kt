/*
 * Calls PublisherUrlParser and YoutubeUrlParser directly on plain strings. Each parse returns a
 * Found value with a normalized link, or the NotFound singleton. The publisher cases cover
 * look-alike characters, surrounding punctuation, a missing scheme and several host prefixes. The
 * YouTube cases cover each path prefix, a subdomain and swapped letters, all normalized to one
 * watch URL that carries the id.
 */
package app.link

import app.link.PublisherUrlParser.ParseResult
import app.link.YoutubeUrlParser.YoutubeParseResult
import org.junit.Assert.assertEquals
import org.junit.Test

class LinkParsersTest {
    private val publisher = PublisherUrlParser()
    private val youtube = YoutubeUrlParser()

    @Test
    fun publisherLinkWithLookAlikesInsideText() {
        // 'l' read as '1', ':' as '.', and a trailing '.' from the sentence.
        assertEquals(
            ParseResult.Found("https://doi.org/10.1007/978-3-662-55688-7"),
            publisher.parse("See (https://doi:org/l0.1007/978-3-662-55688-7.)")
        )
        // A trailing slash is dropped, and an existing http scheme is kept rather than turned into
        // https.
        assertEquals(ParseResult.Found("http://tinyurl.com/abc"), publisher.parse("http://tinyurl.com/abc/"))
        // Without a scheme the link gets https.
        assertEquals(ParseResult.Found("https://tinyurl.com/abc"), publisher.parse("tinyurl.com/abc."))
        // The prefixes whose host ends in the 7-letter ".example".
        for (link in listOf("short.example/Ab3x", "cards.example/login?code=7X2Q",
                "library.example/chapter/10.1007/978-3-662-55688-7_3", "library.example/book/10.1007/978-3-662-55688-7")) {
            assertEquals(ParseResult.Found("https://$link"), publisher.parse(link))
        }
    }

    @Test
    fun youtubeLinkUnderEachPrefix() {
        val id = "dQw4w9WgXcQ"
        for (link in listOf("youtube.com/watch?v=", "youtu.be/", "youtube.com/v/", "youtube.com/embed/", "youtube.com/shorts/")) {
            assertEquals(
                YoutubeParseResult.Found("https://www.youtube.com/watch?v=$id", id),
                youtube.parse("watch: https://m.$link$id now")
            )
        }
        // 'v' and 'u' stand for each other, 'I' for 'l'.
        assertEquals(YoutubeParseResult.Found("https://www.youtube.com/watch?v=$id", id), youtube.parse("yovtu.be/$id"))
        // "short" has five characters, fewer than the eleven-character id used above, so nothing
        // is found.
        assertEquals(YoutubeParseResult.NotFound.INSTANCE, youtube.parse("youtu.be/short"))
    }

    @Test
    fun textWithoutLinkIsNotFound() {
        val text = "Chapter 3: the printed page holds no link at all."
        assertEquals(ParseResult.NotFound.INSTANCE, publisher.parse(text))
        assertEquals(YoutubeParseResult.NotFound.INSTANCE, youtube.parse(text))
        // A known host that appears only in the path of another domain does not count as a match.
        assertEquals(ParseResult.NotFound.INSTANCE, publisher.parse("example.com/doi.org/10.1007/x"))
    }
}
