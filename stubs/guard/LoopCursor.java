/*
 * Stand-in for the obfuscation tool's loop cursor: the position that its protected functions
 * advance. Nothing here decodes.
 */
package guard;

public final class LoopCursor {
    public int position;
}
