package unnamed;

import kotlinx.serialization.json.internal.CharMappings;

/** kotlinx-serialization-json's lexer table of token classes by character, under the name NetColorUtils calls. */
public final class JsonCharTable {
    private JsonCharTable() {
    }

    public static final byte[] tokenClasses = CharMappings.CHAR_TO_TOKEN;
}
