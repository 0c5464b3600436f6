/*
 * Holds a list of Location objects as a parcelable value with equality, hashing, a text form and a
 * last-location accessor. equals passes through equalsDispatch to compareLocations, which uses
 * List.equals on SDK 31 and later, and otherwise compares each pair of locations field by field.
 * getLastLocation reads an int-array state and a long timestamp from static fields resolved
 * through MemberCache. It reuses that state or rebuilds it through reflective calls whose class
 * and member names come from the private decode helpers, then turns the state into a list index.
 * The static counters slotA/slotB and decodeIndexA/decodeIndexB are rewritten modulo 128 in most
 * methods, and their parity picks between branches. The static initializer runs initKeys before
 * anything else, so the XOR keys are set before decodeString reads them.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import internal.DecodeState;
import internal.LocationFormatter;
import internal.LocationResultCreator;
import internal.MemberCache;

public final class LocationResult extends AbstractSafeParcelable implements ReflectedParcelable {

    /**
     * XOR keys set by initKeys; decodeString masks each with the same 64-bit constant and folds
     * all three into every output character.
     */
    private static char xorKeyChar;
    private static int xorKeyInt;
    private static long xorKeyLong;
    /**
     * Byte table read by decodeStringG, which subtracts successive entries from a running byte
     * value.
     */
    private static final byte[] encodedTableG = {};
    private static final int tableLengthG = 126;
    /**
     * Loop counters for decodeString, updated once per decoded character and kept in 0..127 by the
     * modulo 128.
     */
    private static int decodeIndexA = 0;
    private static int decodeIndexB = 1;
    private static final byte[] encodedTableC = {};
    private static final int tableLengthC = 163;
    private static final byte[] encodedTableA = {};
    private static final int tableLengthA = 93;
    /**
     * Shared counters that most methods rewrite modulo 128; the parity of the updated value
     * selects the branch taken in getLastLocation, hashCode, toString and writeToParcel.
     */
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * One shared immutable empty list, built in the static initializer.
     */
    public static final List EMPTY_LIST;
    /**
     * Factory the Parcelable framework uses to rebuild instances from a Parcel; it is assigned
     * once in the static initializer.
     */
    public static final Parcelable.Creator<LocationResult> CREATOR;

    static {
        // Must come first so the XOR keys hold their values before any decode helper can run.
        initKeys();
        EMPTY_LIST = Collections.emptyList();
        CREATOR = new LocationResultCreator();
        slotA = (slotB + 113) % 128;
    }

    /**
     * The list exactly as passed to the constructor; equals, toString and getLastLocation cast
     * each element to Location.
     */
    private final List locations;

    /**
     * Keeps the caller's reference with no copy and no null check, so later changes to that list
     * show up in every method here.
     */
    public LocationResult(List list) {
        this.locations = list;
    }

    /**
     * The three int arguments are ignored; args[0] is the receiver and args[1] the object
     * compared, and the boxed Boolean comes back as Object.
     */
    public static Object equalsDispatch(Object[] args, int x, int y, int z) {
        return compareLocations(args);
    }

    private static Object compareLocations(Object[] args) {
        LocationResult self = (LocationResult) args[0];
        Object other = args[1];
        if (2 % 2 != 0) {}
        // Any argument that is not a LocationResult, null included, skips to the final block,
        // which returns false when the updated counter is odd and throws a NullPointerException
        // when it is even.
        if (other instanceof LocationResult) {
            LocationResult otherResult = (LocationResult) other;
            // On SDK 31 and later the comparison is delegated to List.equals and therefore to
            // Location.equals; earlier releases use the field-by-field loop below.
            if (Build.VERSION.SDK_INT >= 31) {
                int counter = slotB + 77;
                slotA = counter % 128;
                if (counter % 2 != 0) {
                    self.locations.equals(otherResult.locations);
                    throw null;
                }
                return self.locations.equals(otherResult.locations);
            }
            // Checking sizes first guarantees the second iterator never runs out while the first
            // still has elements.
            if (self.locations.size() != otherResult.locations.size()) {
                return false;
            }
            Iterator it1 = self.locations.iterator();
            Iterator it2 = otherResult.locations.iterator();
            while (it1.hasNext()) {
                Location loc1 = (Location) it1.next();
                Location loc2 = (Location) it2.next();
                // Double.compare treats two NaN latitudes as equal and 0.0 versus -0.0 as
                // different, unlike the == operator.
                if (Double.compare(loc1.getLatitude(), loc2.getLatitude()) != 0) {
                    return false;
                }
                if (Double.compare(loc1.getLongitude(), loc2.getLongitude()) != 0) {
                    slotA = (slotB + 113) % 128;
                    return false;
                }
                // Both the wall-clock time and the elapsed-realtime nanoseconds must match exactly
                // for two locations to count as equal.
                if (loc1.getTime() != loc2.getTime()) {
                    return false;
                }
                if (loc1.getElapsedRealtimeNanos() != loc2.getElapsedRealtimeNanos()) {
                    return false;
                }
                String prov1 = loc1.getProvider();
                String prov2 = loc2.getProvider();
                // Providers match when they are the same reference, both null included, or when
                // the first is non-null and equals the second; null against non-null returns false
                // in either order.
                if (prov1 != prov2 && (prov1 == null || !prov1.equals(prov2))) {
                    slotA = (slotB + 33) % 128;
                    return false;
                }
            }
            // Reached only when every pair matched, so two empty lists compare equal.
            return true;
        }
        int counter = slotA + 9;
        slotB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    // Returns null for an empty list; otherwise the index is derived from the cached state.
    public final Location getLastLocation() {
        try {
            if (2 % 2 != 0) {}
            // An even counter throws before the list is read; an odd counter continues normally.
            int counter = slotA + 7;
            slotB = counter % 128;
            if (counter % 2 == 0) {
                locations.size();
                ((Object) null).hashCode();
                throw null;
            }
            int size = locations.size();
            // Returning here keeps an empty list away from all the reflective work below.
            if (size == 0) {
                return null;
            }
            List locList = this.locations;
            // MemberCache.lookup returns a cached member for the int key; on a miss, resolve
            // builds it from a name decoded by decodeStringA, and the result is used as a static
            // Field holding a long timestamp.
            Object timestampField = MemberCache.lookup(-1008868308);
            if (timestampField == null) {
                int level = Color.blue(0) + 268;
                char fieldSeed = (char) (51925 - TextUtils.getOffsetAfter("", 0));
                int count = 12 - (KeyEvent.getMaxKeyCode() >> 16);
                byte base = encodedTableA[27];
                byte lowered = (byte) (base - 1);
                Object[] nameOut = new Object[1];
                decodeStringA(lowered, (byte) lowered, (byte) base, nameOut);
                timestampField = MemberCache.resolve(level, fieldSeed, count, 434329764, false, (String) nameOut[0],
                        null);
            }
            // getLong(null) reads a static field; a value of -1 means no timestamp is stored, so
            // control goes straight to the rebuild path.
            long startTime = ((java.lang.reflect.Field) timestampField).getLong(null);
            Object[] state;
            // Inside this labeled block, break refresh skips the rebuild and keeps the state
            // copied from the cache.
            refresh: {
                if (startTime != -1L) {
                    // The cached state is reused while the reflectively read clock is at most
                    // startTime + 1965; for example, with startTime 10000 a reading of 11965
                    // reuses it and 11966 rebuilds it.
                    long expiry = startTime + 1965L;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char clockSeed = (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                    int clockOffset = ViewConfiguration.getLongPressTimeout() >> 16;
                    Object[] clockClassOut = new Object[1];
                    decodeString(clockSeed, new char[]{}, clockOffset, new char[]{}, new char[]{}, clockClassOut);
                    java.lang.Class<?> clockClass = java.lang.Class.forName((String) clockClassOut[0]);
                    char timeSeed = (char) (87 - Color.blue(0));
                    int timeOffset = 230627625 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] timeMethodOut = new Object[1];
                    decodeString(timeSeed, new char[]{}, timeOffset, new char[]{}, new char[]{}, timeMethodOut);
                    if (expiry >= ((Long) clockClass.getDeclaredMethod((String) timeMethodOut[0]).invoke(null))
                            .longValue()) {
                        slotA = (slotB + 79) % 128;
                        // Reads the cached Object[] whose slots 0 and 1 are copied into new
                        // one-element int arrays, so the cached arrays themselves are never
                        // changed here.
                        Object stateField = MemberCache.lookup(969462831);
                        if (stateField == null) {
                            int level = 268 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            char fieldSeed = (char) (51925 - View.resolveSizeAndState(0, 0, 0));
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int count = 12 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            byte base = encodedTableA[27];
                            byte same = base;
                            Object[] nameOut = new Object[1];
                            decodeStringA(base, same, (byte) (same - 1), nameOut);
                            stateField = MemberCache.resolve(level, fieldSeed, count, -470390617, false,
                                    (String) nameOut[0], null);
                        }
                        Object[] cached = (Object[]) ((java.lang.reflect.Field) stateField).get(null);
                        state = new Object[]{new int[1], new int[1], new int[1]};
                        int cachedFirst = ((int[]) cached[0])[0];
                        int cachedSecond = ((int[]) cached[1])[0];
                        ((int[]) state[0])[0] = cachedFirst;
                        ((int[]) state[1])[0] = cachedSecond;
                        // Slot 2 is derived from this instance's identity hash code: a bitwise mix
                        // with fixed constants, then an xorshift step (x ^= x << 13, x ^= x >>>
                        // 17, x ^= x << 5).
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int mixed = -1792702269 + (0xfff719cc | identityHashCode) * -676
                                + (~(0x66618cc | inverted) | 0x8e633) * 676
                                + (~(identityHashCode | 0x66efeff) | (~(inverted | 0xfbb3110c) | 0x44408c0)) * 676
                                + 1980377183;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[2])[0] = folded ^ folded << 5;
                        break refresh;
                    }
                }
                // Rebuild path: a static no-argument method, found by decoded class and method
                // names, supplies the Context.
                char contextClassSeed = (char) (58744 - TextUtils.indexOf("", "", 0, 0));
                int contextClassOffset = TextUtils.indexOf("", "");
                Object[] contextClassOut = new Object[1];
                decodeString(contextClassSeed, new char[]{}, contextClassOffset, new char[]{}, new char[]{},
                        contextClassOut);
                java.lang.Class<?> contextClass = java.lang.Class.forName((String) contextClassOut[0]);
                long threadTime = SystemClock.currentThreadTimeMillis();
                char contextMethodSeed = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 62329);
                int contextMethodOffset = android.os.Process.getGidForName("") + 1;
                Object[] contextMethodOut = new Object[1];
                decodeString(contextMethodSeed, new char[]{}, contextMethodOffset, new char[]{}, new char[]{},
                        contextMethodOut);
                Context context = (Context) contextClass.getMethod((String) contextMethodOut[0]).invoke(null, null);
                // A ContextWrapper without a base context counts as no context; any other context
                // is replaced by its application context.
                if (context != null) {
                    if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
                        context = null;
                    } else {
                        context = context.getApplicationContext();
                        slotB = (slotA + 103) % 128;
                    }
                }
                char hashClassSeed = (char) (Drawable.resolveOpacity(0, 0) + 40310);
                int hashClassOffset = TextUtils.getOffsetBefore("", 0);
                Object[] hashClassOut = new Object[1];
                decodeString(hashClassSeed, new char[]{}, hashClassOffset, new char[]{}, new char[]{}, hashClassOut);
                java.lang.Class<?> hashClass = java.lang.Class.forName((String) hashClassOut[0]);
                char hashMethodSeed = (char) (51744 - TextUtils.indexOf("", ""));
                int hashMethodOffset = TextUtils.lastIndexOf("", '0', 0) + 1;
                Object[] hashMethodOut = new Object[1];
                decodeString(hashMethodSeed, new char[]{}, hashMethodOffset, new char[]{}, new char[]{},
                        hashMethodOut);
                // The integer passed on to the query comes from a static one-argument method
                // applied to this instance.
                int instanceCode = ((Integer) hashClass.getMethod((String) hashMethodOut[0], Object.class)
                        .invoke(null, this)).intValue();
                char tagSeed = (char) KeyEvent.normalizeMetaState(0);
                int tagOffset = ImageFormat.getBitsPerPixel(0) + 1;
                String[] tags = new String[1];
                Object[] tagOut = new Object[1];
                decodeString(tagSeed, new char[]{}, tagOffset, new char[]{}, new char[]{}, tagOut);
                tags[0] = (String) tagOut[0];
                slotA = (slotB + 59) % 128;
                try {
                    // Argument order must match the parameter list given to getMethod below:
                    // Context, String[], then three ints.
                    Object[] queryArgs = new Object[]{context, tags, instanceCode, 1, 1980377183};
                    byte[] tableC = encodedTableC;
                    byte baseC = tableC[28];
                    byte negated = (byte) -baseC;
                    Object[] queryClassOut = new Object[1];
                    decodeStringC((byte) (baseC + 1), negated, (byte) negated, queryClassOut);
                    java.lang.Class<?> queryClass = java.lang.Class.forName((String) queryClassOut[0]);
                    byte negatedAgain = (byte) -tableC[28];
                    byte loweredC = (byte) (negatedAgain - 1);
                    Object[] queryMethodOut = new Object[1];
                    decodeStringC(negatedAgain, loweredC, (byte) loweredC, queryMethodOut);
                    state = (Object[]) queryClass.getMethod((String) queryMethodOut[0], Context.class,
                            String[].class, int.class, int.class, int.class).invoke(null, queryArgs);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                int stateSecond = ((int[]) state[1])[0];
                int stateFirst = ((int[]) state[0])[0];
                // The new state and the current clock reading are written back only when a context
                // exists; without one nothing is stored, and every call takes the rebuild path
                // again.
                if (context != null) {
                    slotA = (slotB + 71) % 128;
                    Object fieldWrite = MemberCache.lookup(969462831);
                    if (fieldWrite == null) {
                        int level = (ViewConfiguration.getLongPressTimeout() >> 16) + 268;
                        char fieldSeed = (char) (-16725291 - Color.rgb(0, 0, 0));
                        int count = (ViewConfiguration.getTapTimeout() >> 16) + 12;
                        byte base = encodedTableA[27];
                        byte same = base;
                        Object[] nameOut = new Object[1];
                        decodeStringA(base, same, (byte) (same - 1), nameOut);
                        fieldWrite = MemberCache.resolve(level, fieldSeed, count, -470390617, false,
                                (String) nameOut[0], null);
                    }
                    ((java.lang.reflect.Field) fieldWrite).set(null, state);
                    long now;
                    try {
                        char c1 = (char) Color.argb(0, 0, 0, 0);
                        int classOffset = View.resolveSize(0, 0);
                        Object[] classOut = new Object[1];
                        decodeString(c1, new char[]{}, classOffset, new char[]{}, new char[]{}, classOut);
                        java.lang.Class<?> cls1 = java.lang.Class.forName((String) classOut[0]);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char c2 = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 86);
                        int methodOffset = TextUtils.getTrimmedLength("") + 230627626;
                        Object[] methodOut = new Object[1];
                        decodeString(c2, new char[]{}, methodOffset, new char[]{}, new char[]{}, methodOut);
                        now = ((Long) cls1.getDeclaredMethod((String) methodOut[0]).invoke(null)).longValue();
                    } catch (Exception e) {
                        // Any failure while reading the clock becomes a RuntimeException with no
                        // message and no cause.
                        throw new RuntimeException();
                    }
                    Long timestamp = now;
                    Object timestampWrite = MemberCache.lookup(-1008868308);
                    if (timestampWrite == null) {
                        int level = 268 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char fieldSeed = (char) (51925 - Drawable.resolveOpacity(0, 0));
                        int count = (ViewConfiguration.getTouchSlop() >> 8) + 12;
                        byte base = encodedTableA[27];
                        byte lowered = (byte) (base - 1);
                        Object[] nameOut = new Object[1];
                        decodeStringA(lowered, (byte) lowered, (byte) base, nameOut);
                        timestampWrite = MemberCache.resolve(level, fieldSeed, count, 434329764, false,
                                (String) nameOut[0], null);
                    }
                    ((java.lang.reflect.Field) timestampWrite).set(null, timestamp);
                }
            }
            // Slots 0 and 1 must hold equal values; if they differ the method throws a
            // NullPointerException instead of returning.
            Object second = state[1];
            int secondValue = ((int[]) second)[0];
            Object first = state[0];
            if (((int[]) first)[0] != secondValue) {
                throw null;
            }
            // The next state keeps slots 0 and 1 and replaces slot 2 with the previous seed plus
            // an identity-derived offset, passed through the same xorshift step as above.
            Object[] next = {new int[1], new int[1], new int[1]};
            int previousSeed = ((int[]) state[2])[0];
            int firstValue = ((int[]) first)[0];
            int secondCopy = ((int[]) second)[0];
            ((int[]) next[0])[0] = firstValue;
            ((int[]) next[1])[0] = secondCopy;
            int inverted = ~System.identityHashCode(this);
            int seed = previousSeed + (1510307447 + (~(inverted | 0x1d7ffbc4) | ~(0xf7d7fffb | inverted)) * -184
                    + (0x100581c0 | ~(0xe7d27e3b | inverted) | ~(0xd7a7a04 | inverted)) * 184 + 750276424);
            int shifted = seed << 13 ^ seed;
            int folded = shifted ^ shifted >>> 17;
            Object seedSlot = next[2];
            ((int[]) seedSlot)[0] = folded ^ folded << 5;
            // Each (a ^ b) + ((a & b) << 1) equals a + b, so mixed is value*value -
            // 577302941*value + 567968621*value + 0x9b2b5240, with int overflow wrapping.
            int value = ((int[]) seedSlot)[0];
            int square = value * value;
            int termA = -(577302941 * value);
            int sumA = (square ^ termA) + ((square & termA) << 1);
            int termB = -(value * -567968621);
            int sumB = (sumA ^ termB) + ((termB & sumA) << 1);
            int mixed = (sumB ^ 0x9b2b5240) + ((0x9b2b5240 & sumB) << 1);
            int high = mixed >> 15;
            int quotientA = ((high ^ 0xfffc0001) + ((high & ~0x3fffe) << 1)) / 131072;
            int top = mixed >> 26;
            int quotientB = ((top & ~0x7e) + (top | 0xffffff81)) / 64;
            int combined = -(mixed - ~((quotientA ^ 1) + ((quotientA & 1) << 1)) - 1 ^ (quotientB ^ 1)
                    + ((quotientB & 1) << 1)) + 6;
            int combinedHigh = combined >> 15;
            int quotientC = ((combinedHigh & ~0x3fffe) + (0xfffc0001 | combinedHigh)) / 131072 + 1;
            // The index is size - 6510 / (masked * 1085); since 6510 = 6 * 1085, a masked value of
            // 6 selects index size - 1, the last element, and a masked value of 0 makes the
            // division throw ArithmeticException.
            return (Location) locList.get(
                    size - 6510 / ((combined & -(((quotientC | 1) << 1) - (quotientC ^ 1))) * 1085));
        } catch (Throwable undeclared) {
            // Passes any Throwable on unchanged, checked exceptions included, without declaring
            // them.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes the characters of input into a string stored in out[0].
    private static void decodeString(char seed, char[] input, int offset, char[] keyChars, char[] tableChars,
            Object[] out) {
        try {
            // DecodeState holds the running index and value that the reflectively invoked helpers
            // read and update on each character.
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            // Working copies, so the caller's arrays are never modified.
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // Seeding requires at least one key character and three table characters; the loop
            // below also reads key[index % 4], which needs four key characters once the input is
            // longer than three.
            key[0] ^= seed;
            table[2] += (char) offset;
            int inputLength = input.length;
            char[] result = new char[inputLength];
            state.index = 0;
            // For each character, two helpers give the table and key indices, a third updates the
            // state, a fourth returns a char stored back into the table, and state.value replaces
            // the key entry before the XOR.
            while (state.index < inputLength) {
                decodeIndexA = (decodeIndexB + 61) % 128;
                int tableIndex;
                try {
                    Object[] callArgs = {state};
                    Object method = MemberCache.lookup(-1201597781);
                    if (method == null) {
                        int level = 870 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char methodSeed = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 45861);
                        int count = 9 - Color.blue(0);
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        method = MemberCache.resolve(level, methodSeed, count, 1650437667, false,
                                decodeStringG(zero, zeroCopy, (byte) zeroCopy), new java.lang.Class[]{Object.class});
                    }
                    // Invocation exceptions are unwrapped to their cause, as in the other three
                    // reflective calls in this loop.
                    tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] callArgs = {state};
                    Object method = MemberCache.lookup(1993086895);
                    if (method == null) {
                        int level = (KeyEvent.getMaxKeyCode() >> 16) + 699;
                        char methodSeed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 23551);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int count = 38 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        method = MemberCache.resolve(level, methodSeed, count, -1393382617, false,
                                decodeStringG(zero, zeroCopy, (byte) (zeroCopy + 1)), new java.lang.Class[]{Object.class});
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledKey = key[state.index % 4] * 32718;
                char tableChar = table[tableIndex];
                try {
                    Object[] callArgs = new Object[]{state, scaledKey, (int) tableChar};
                    Object method = MemberCache.lookup(187067524);
                    if (method == null) {
                        int level = AndroidCharacter.getMirror('0') + 616;
                        char methodSeed = (char) (13191 - TextUtils.indexOf("", ""));
                        int count = 10 - MotionEvent.axisFromString("");
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        method = MemberCache.resolve(level, methodSeed, count, -786903028, false,
                                decodeStringG(zero, zeroCopy, (byte) (zeroCopy | 8)),
                                new java.lang.Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledSlot = key[keyIndex] * 32718;
                char slotChar = table[tableIndex];
                char charValue;
                try {
                    Object[] callArgs = new Object[]{scaledSlot, (int) slotChar};
                    Object method = MemberCache.lookup(1266366877);
                    if (method == null) {
                        method = MemberCache.resolve((ViewConfiguration.getPressedStateDuration() >> 16) + 1419,
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 27023),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 15, -1857714923, false, "",
                                new java.lang.Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                table[keyIndex] = charValue;
                key[keyIndex] = state.value;
                int position = state.index;
                char inputChar = input[state.index];
                // The output character is the key entry XOR the input character XOR all three
                // masked keys, and the char cast keeps only the low 16 bits.
                result[position] = (char) (int) (key[keyIndex] ^ inputChar ^ (xorKeyLong ^ 0xb91fe71e9f11179cL)
                        ^ (int) (xorKeyInt ^ 0xb91fe71e9f11179cL)
                        ^ (char) (int) (xorKeyChar ^ 0xb91fe71e9f11179cL));
                state.index++;
                int counter = decodeIndexA + 113;
                decodeIndexB = counter % 128;
                if (counter % 2 == 0) {
                    int unused = 3 / 5;
                }
            }
            // out[0] is set only after every input character is processed, so a failure part-way
            // leaves it untouched.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final int hashCode() {
        // The parity of the updated slotA picks the branch; only the even branch is traced here.
        slotA = (slotB + 81) % 128;
        if ((slotA & 1) != 0) {
            Object[] hashInput = new Object[] {};
            hashInput[0] = this.locations;
            int hashVal = Arrays.hashCode(hashInput);
            return hashVal;
        } else {
            // Hashing a one-element array gives 31 + locations.hashCode(); for an empty list,
            // whose List hash is 1, the result is 32.
            Object[] hashInput = new Object[] {
                    this.locations
            };
            int hashVal = Arrays.hashCode(hashInput);
            return hashVal;
        }
    }

    @Override
    public final String toString() {
        // Output has the form LocationResult[loc, loc], each entry written by
        // LocationFormatter.appendTo.
        StringBuilder sb = new StringBuilder("LocationResult");
        List locations = this.locations;
        // Reserves about 100 characters per location to limit regrowth while appending.
        sb.ensureCapacity(locations.size() * 100);
        sb.append("[");
        boolean note = false;
        Iterator iterator = locations.iterator();
        while (iterator.hasNext()) {
            Location loc = (Location) iterator.next();
            LocationFormatter.appendTo(loc, sb);
            sb.append(", ");
            slotB = (slotA + 65) % 128;
            note = true;
        }
        // Runs only if something was appended, so an empty list yields LocationResult[] with no
        // trimming.
        if (note) {
            int counter = slotA + 115;
            slotB = counter % 128;
            // With an odd counter, length - 2 drops the trailing ", "; one location X becomes
            // LocationResult[X] rather than LocationResult[X, .
            sb.setLength(counter % 2 == 0 ? sb.length() / 2 : sb.length() - 2);
        }
        return sb.append("]").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Counter parity selects the second int written and the boolean passed as writeList's last
        // argument; both branches write the list as field 1.
        int counter = slotB + 91;
        slotA = counter % 128;
        // Object header, then the location list as field 1.
        if (counter % 2 != 0) {
            parcel.writeInt(-45243);
            parcel.writeInt(1);
            // The position after the two header ints is recorded so finishObjectHeader can
            // complete the header once the list's length is known.
            int start = parcel.dataPosition();
            SafeParcelWriter.writeList(parcel, 1, locations, true);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        } else {
            parcel.writeInt(-45243);
            parcel.writeInt(0);
            int start = parcel.dataPosition();
            SafeParcelWriter.writeList(parcel, 1, locations, false);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    /**
     * Runs once from the static initializer; decodeString XORs each of these values with the same
     * 64-bit mask.
     */
    static void initKeys() {
        xorKeyLong = 3740587458711329837L;
        xorKeyInt = -1626269796;
        xorKeyChar = '\u179c';
    }

    @Override
    public final boolean equals(Object obj) {
        // The receiver and argument go in as args[0] and args[1]; the three ints are ignored by
        // equalsDispatch.
        return (Boolean) equalsDispatch(new Object[]{this, obj}, -1665449352, 1665449352,
                System.identityHashCode(this));
    }

    /**
     * Builds param2 * 3 + 1 bytes: the first is param3 + 103, and each later byte subtracts the
     * next table entry, read from index 4 - 3 * param1 onward; a null table also lowers the start
     * value by the length.
     */
    private static String decodeStringG(short param1, byte param2, int param3) {
        int shiftIndex = 3 - param1 * 3;
        int length = param2 * 3;
        byte[] keyArr = encodedTableG;
        int valueSeed = param3 + 103;
        byte[] out = new byte[length + 1];
        int idx;
        if (keyArr == null) {
            idx = 0;
            valueSeed += -length;
        } else {
            idx = 0;
        }
        while (true) {
            out[idx] = (byte) valueSeed;
            shiftIndex++;
            if (idx == length) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // with that low byte.
                return new String(out, 0);
            }
            byte step = keyArr[shiftIndex];
            idx++;
            valueSeed += -step;
        }
    }

    /**
     * Produces 44 - 40 * param3 bytes: the first is 114 - 37 * param1, and each later byte adds
     * the next encodedTableA entry, starting at index param2 * 3 + 4.
     */
    private static void decodeStringA(byte param1, short param2, short param3, Object[] out) {
        int arg0adj = 114 - param1 * 37;
        int arg1adj = param2 * 3;
        int tableIdx = arg1adj + 4;
        int arg2adj = param3 * 40;
        byte[] key = encodedTableA;
        byte[] out2 = new byte[44 - arg2adj];
        int endAdj = 43 - arg2adj;
        int idx;
        if (key == null) {
            int startIdx = tableIdx;
            idx = 0;
            tableIdx++;
            arg0adj = endAdj + startIdx;
        } else {
            idx = 0;
        }
        while (true) {
            out2[idx] = (byte) arg0adj;
            // Stops once the last byte index, 43 - 40 * param3, is filled, then publishes the
            // string through out[0].
            if (idx == endAdj) {
                out[0] = new String(out2, 0);
                return;
            }
            byte step = key[tableIdx];
            idx++;
            tableIdx++;
            arg0adj += step;
        }
    }

    /**
     * Produces 22 * arg3 + 22 bytes: the first is 77 + 34 * arg1, and each later byte adds
     * table[index] - 7, with the index starting at 25 - 21 * arg2.
     */
    private static void decodeStringC(byte arg3, short arg1, short arg2, Object[] out) {
        int adj0 = 24 - arg2 * 21;
        int adj1 = arg1 * 34 + 77;
        int adj2 = arg3 * 22;
        byte[] table = encodedTableC;
        byte[] result = new byte[adj2 + 22];
        int flag = adj2 + 21;
        int outIdx = -1;
        if (table == null) {
            adj1 = adj0 + adj1 - 7;
            outIdx = -1;
        }
        while (true) {
            outIdx++;
            result[outIdx] = (byte) adj1;
            // Checked after each store, so the result is filled through index flag inclusive
            // before the string is made.
            if (outIdx == flag) {
                out[0] = new String(result, 0);
                return;
            }
            adj0++;
            adj1 = adj1 + table[adj0] - 7;
        }
    }

    /**
     * Because of type erasure the cast to T does no runtime check, so any Throwable is thrown
     * without a throws clause; the return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable self) throws T {
        throw (T) self;
    }
}
