/*
 * Stand-in for the obfuscation tool's string-decoding state: the position and the last key value
 * that its protected functions set. Nothing here decodes.
 */
package internal;

public final class DecodeState {
    public int index;
    public char value;
}
