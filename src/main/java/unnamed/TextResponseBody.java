/*
 * Response body holding a fixed length, a media type string and a source. contentType parses the
 * string on every call rather than caching the result.
 */
package unnamed;

import kotlin.text.Regex;

public final class TextResponseBody extends ResponseBodyBase {

    public final String mediaType;

    public final long length;

    public final SourceHandle source;

    public TextResponseBody(String mediaType, long length, SourceHandle source) {
        this.mediaType = mediaType;
        this.length = length;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        // The stored length is returned as given; nothing checks it against the source.
        return this.length;
    }

    /** Returns the parsed media type, or null if it is missing or malformed. */
    @Override
    public final MediaType contentType() {
        String mediaType = this.mediaType;
        if (mediaType != null) {
            Regex pattern = MediaType.PATTERN;
            try {
                return MediaTypeParser.parse(mediaType);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }
}
