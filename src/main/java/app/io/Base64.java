/*
 * Holds the standard Base64 alphabet as bytes, built once in the static initializer from its
 * 64-character text ending in plus and slash.
 */
package app.io;

import codec.AlphabetCodec;

import okio.ByteString;

public abstract class Base64 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteString empty = ByteString.EMPTY;
        STANDARD_ALPHABET = AlphabetCodec.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").base64Alphabet;
        AlphabetCodec.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
