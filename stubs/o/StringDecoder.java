/*
 * Stand-in for the obfuscation tool's string-decoding cursor: the position that its protected round
 * functions advance. Nothing here decodes.
 */
package o;

public final class StringDecoder {
    public int position;
}
