/*
 * Holds a location-availability value: a status, two more status ints, a timestamp and an array of
 * location info records. It writes them to a parcel in the safe-parcel layout, and it rebuilds
 * them through CREATOR. The availability flag that is written to the parcel and shown by toString
 * comes from checkIntegrity. That method returns false when the status is 1000; when the status is
 * 0 it runs reflective hash checks and then returns true or throws. Names used for reflection are
 * produced at run time by decodeString, decodeMemberName and decodeMethodName. Most methods also
 * step the shared static counters controlState and controlSeed.
 */
package com.google.android.gms.location;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o.LocationAvailabilityCreator;
import o.LocationInfo;
import o.ReflectionCache;
import o.StringDecoder;

public final class LocationAvailability extends AbstractSafeParcelable implements ReflectedParcelable {
    /**
     * Four 16-bit keys set by initCipherKeys. cipherKey0 and cipherKey2 feed the left and right
     * mixing terms in decodeString, and cipherKey1 and cipherKey3 are passed to the round
     * function.
     */
    private static char cipherKey0;
    private static char cipherKey3;
    private static char cipherKey2;
    private static char cipherKey1;
    /**
     * Delta table walked by decodeMemberName: each output byte after the first is the previous
     * byte minus the next table entry.
     */
    private static final byte[] memberNameTable = {};
    private static final int memberNameSeed;
    /**
     * decodeState and decodeSeed are counters that decodeString steps by a constant and reduces
     * modulo 128.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * Delta table walked by decodeMethodName; its caller in checkIntegrity also reads entry 14 of
     * it to build that call's arguments.
     */
    private static final byte[] methodNameTable;
    private static final int methodNameSeed;
    /**
     * controlState and controlSeed are shared across instances and methods; each step adds a
     * constant and keeps the result modulo 128, so both stay in 0..127.
     */
    private static int controlState;
    private static int controlSeed;
    /**
     * Factory that the Parcelable machinery uses to rebuild instances; it is assigned last in the
     * static initializer.
     */
    public static final Parcelable.Creator<LocationAvailability> CREATOR;
    /**
     * Holds only 0 or 1000 after construction. It decides whether checkIntegrity runs its checks,
     * and it is the only field mixed into hashCode.
     */
    private int status;
    private final int primaryStatus;
    private final int secondaryStatus;
    private final long timestamp;
    private final LocationInfo[] locationInfos;

    static {
        memberNameSeed = 107;
        decodeState = 0;
        decodeSeed = 1;
        methodNameTable = new byte[]{};
        methodNameSeed = 240;
        controlState = 0;
        controlSeed = 1;
        // Keys must be set before any decodeString call, because every decoding round reads them.
        initCipherKeys();
        new LocationAvailability(0, 1, 1, 0L, null, true);
        new LocationAvailability(1000, 1, 1, 0L, null, false);
        CREATOR = new LocationAvailabilityCreator();
        int state = controlSeed + 117;
        controlState = state % 128;
        int parity = state % 2;
    }

    public LocationAvailability(int status, int primaryStatus, int secondaryStatus, long timestamp,
            LocationInfo[] locationInfos, boolean available) {
        // Any status below 1000 is stored as 0, everything else as 1000
        int normalizedStatus = 1000;
        if (status < 1000) {
            int state = controlState + 23;
            controlSeed = state % 128;
            if (state % 2 == 0) {
                int filler = 3 / 2;
            } else {
                int filler = 2 % 2;
            }
            normalizedStatus = 0;
        }
        // Worked values: status -5 or 999 gives 0, and status 1000 or 4000 gives 1000.
        this.status = normalizedStatus;
        this.primaryStatus = primaryStatus;
        this.secondaryStatus = secondaryStatus;
        this.timestamp = timestamp;
        this.locationInfos = locationInfos;
        int next = controlState + 13;
        controlSeed = next % 128;
        int parity = next % 2;
    }

    /**
     * Only args is used, and args[0] must be a LocationAvailability or the cast in
     * buildDescription fails.
     */
    public static Object describe(Object[] args, int salt, int check, int identityHash) {
        return buildDescription(args);
    }

    private static Object buildDescription(Object[] args) {
        LocationAvailability availability = (LocationAvailability) args[0];
        int filler = 2 % 2;
        // For a status-0 object this runs the full reflective check, so toString can throw
        // whatever that check throws.
        boolean available = availability.checkIntegrity();
        // The initial capacity is the flag text length plus 22, which is the 21 characters of the
        // prefix plus the closing bracket. For example, "false" gives exactly 27 characters.
        String description = new StringBuilder(String.valueOf(available).length() + 22).append("LocationAvailability[")
                .append(available).append("]").toString();
        int state = controlState + 29;
        controlSeed = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return description;
    }

    @Override
    public final boolean equals(Object other) {
        int filler = 2 % 2;
        boolean sameType = other instanceof LocationAvailability;
        boolean result = false;
        if (sameType) {
            int state = controlState + 111;
            controlSeed = state % 128;
            int parity = state % 2;
            LocationAvailability availability = (LocationAvailability) other;
            // All five fields must match; the info arrays are compared element by element, and two
            // null arrays count as equal.
            if (primaryStatus == availability.primaryStatus && secondaryStatus == availability.secondaryStatus
                    && timestamp == availability.timestamp
                    && status == availability.status
                    && Arrays.equals(locationInfos, availability.locationInfos)) {
                int check = controlState + 75;
                controlSeed = check % 128;
                if (check % 2 != 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int filler = 2 % 2;
        int state = controlState + 71;
        controlSeed = state % 128;
        int parity = state % 2;
        // Arrays.hashCode of a one-element array is 31 plus the element's hash, so the result is
        // 31 for status 0 and 1031 for status 1000.
        int hashCode = Arrays.hashCode(new Object[]{Integer.valueOf(status)});
        int next = controlSeed + 3;
        controlState = next % 128;
        if (next % 2 != 0) {
            int trap = 11 / 0;
        }
        return hashCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int filler = 2 % 2;
        int state = controlSeed + 59;
        controlState = state % 128;
        int parity = state % 2;
        // Safe-parcel object header, then each field as (size << 16 | field id) followed by its value
        int primary = this.primaryStatus;
        // The header int and a placeholder size of 0 are written first. The position after them is
        // kept so that finishObjectHeader can later fill in the real length.
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int dataPosition = parcel.dataPosition();
        // Each field tag packs the byte size in the high 16 bits and the field id in the low 16.
        // 262145 is 0x40001: size 4, id 1. 524291 is 0x80003: 8 bytes for the long timestamp, id
        // 3.
        parcel.writeInt(262145);
        parcel.writeInt(primary);
        int secondary = secondaryStatus;
        parcel.writeInt(262146);
        parcel.writeInt(secondary);
        long time = timestamp;
        parcel.writeInt(524291);
        parcel.writeLong(time);
        int currentStatus = status;
        parcel.writeInt(262148);
        parcel.writeInt(currentStatus);
        // Field id 5 is written by SafeParcelWriter, which emits its own tag for the array.
        SafeParcelWriter.writeTypedArray(parcel, 5, locationInfos, flags, false);
        // The flag is computed fresh on each write, so for status 0 the reflective check runs
        // during every writeToParcel, and its exceptions propagate out of this method.
        int available = checkIntegrity() ? 1 : 0;
        // 262150 is 0x40006: the boolean is stored as a 4-byte int under field id 6.
        parcel.writeInt(262150);
        parcel.writeInt(available);
        // Fills in the total length of everything written after the saved position.
        SafeParcelWriter.finishObjectHeader(parcel, dataPosition);
        int next = controlState + 53;
        controlSeed = next % 128;
        int nextParity = next % 2;
    }

    // Returns whether the status is below 1000, after verifying runtime hashes through reflection
    private boolean checkIntegrity() {
        try {
            int filler = 2 % 2;
            // Status 1000 skips every check and returns false directly.
            if (status < 1000) {
                // The expected hash is a static int read through a reflected field; the field is
                // looked up once and reused from the cache afterwards.
                Object cachedField = ReflectionCache.getCached(-513957178);
                int expectedHash = ((java.lang.reflect.Field) (cachedField == null
                        ? ReflectionCache.findMember(149 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 50979),
                        TextUtils.indexOf("", '0', 0) + 9, 996351566, false, "write", null) : cachedField)).getInt(null);
                char[] encodedStampClass = {};
                int stampClassLength = 70 - AndroidCharacter.getMirror('0');
                Object[] decodedStampClass = new Object[1];
                decodeString(encodedStampClass, stampClassLength, decodedStampClass);
                java.lang.Class<?> stampClass = java.lang.Class.forName((String) decodedStampClass[0]);
                char[] encodedStampMethod = {};
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int stampMethodLength = 15 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                Object[] decodedStampMethod = new Object[1];
                decodeString(encodedStampMethod, stampMethodLength, decodedStampMethod);
                // Clearing the low 10 bits rounds the long down to a multiple of 1024; for
                // example, 5000 becomes 4096.
                long stamp = ((Long) stampClass.getDeclaredMethod((String) decodedStampMethod[0]).invoke(null)).longValue()
                        & ~0x3ffL;
                int identityHashCode = System.identityHashCode(this);
                long allBits = -1;
                long firstMask = allBits ^ 0x61f465ab76692aeL;
                long secondMask = allBits ^ 0x2296ba7f4cd861e3L;
                long identity = identityHashCode;
                long factor = 490;
                // Depends only on this object's identity hash and fixed constants, so it is the
                // same value for each check of one instance.
                long mixed = 491 * 441148643943551662L + -489 * 2492384499709010403L
                        + -490 * (firstMask | secondMask | identity ^ allBits)
                        + ((secondMask | 0x61f465ab76692aeL) ^ allBits | (secondMask | identity) ^ allBits) * factor
                        + factor * firstMask;
                int attempt = 0;
                // Each attempt compares the hash of the current stamp against the expected value;
                // on a mismatch the stamp is changed and the comparison is repeated.
                while (attempt != 10) {
                    Object seedField = ReflectionCache.getCached(-2133033951);
                    if (seedField == null) {
                        seedField = ReflectionCache.findMember(140 - TextUtils.indexOf("", ""),
                                (char) Color.blue(0), View.MeasureSpec.getSize(0) + 9, 1524809897, false, "write", null);
                    }
                    // The hash starts from a seed read from another reflected static int field,
                    // and it is re-read on each attempt.
                    int hash = ((java.lang.reflect.Field) seedField).getInt(null);
                    int pass = 0;
                    long value = stamp;
                    // Two passes feed 16 bytes in total: the first pass covers the 8 bytes of the
                    // stamp and the second covers the 8 bytes of mixed, lowest byte first each
                    // time.
                    while (true) {
                        int shift = 0;
                        while (shift != 8) {
                            // (h<<6)+(h<<16)-h equals h*65599, so each step is hash = byte +
                            // hash*65599 with int overflow. Worked: from 0, byte 1 gives 1, then
                            // byte 2 gives 2+65599 = 65601.
                            hash = ((int) (value >> shift) & 0xff) + (hash << 6) + (hash << 16) - hash;
                            shift++;
                            int state = controlState + 91;
                            controlSeed = state % 128;
                            int parity = state % 2;
                        }
                        if (pass != 0) {
                            break;
                        }
                        pass++;
                        value = mixed;
                    }
                    if (hash == expectedHash) {
                        return true;
                    }
                    int state = controlSeed + 111;
                    controlState = state % 128;
                    if (state % 2 != 0) {
                        stamp |= 0x400L;
                        attempt += 105;
                        continue;
                    }
                    // Moves the stamp back by one 1024-wide step, so the next attempt tests the
                    // preceding multiple of 1024.
                    stamp -= 1024L;
                    attempt++;
                }
                // This second stage is reached only if the loop ends without a match. A decoded
                // class and method give an int for this object, and that int is checked by a
                // cached method that takes three ints.
                char[] encodedHashClass = {};
                int hashClassLength = (android.os.Process.myTid() >> 22) + 16;
                Object[] decodedHashClass = new Object[1];
                decodeString(encodedHashClass, hashClassLength, decodedHashClass);
                java.lang.Class<?> hashClass = java.lang.Class.forName((String) decodedHashClass[0]);
                char[] encodedHashMethod = {};
                int hashMethodLength = 16 - TextUtils.getTrimmedLength("");
                Object[] decodedHashMethod = new Object[1];
                decodeString(encodedHashMethod, hashMethodLength, decodedHashMethod);
                int objectHash = ((Integer) hashClass.getMethod((String) decodedHashMethod[0], Object.class)
                        .invoke(null, this)).intValue();
                Object[] result;
                try {
                    Object[] checkArgs = new Object[3];
                    checkArgs[2] = 2098854477;
                    checkArgs[1] = 0;
                    checkArgs[0] = objectHash;
                    Object checkMethod = ReflectionCache.getCached(866255294);
                    if (checkMethod == null) {
                        int memberIndex = 300 - Color.red(0);
                        char memberKey = (char) (View.getDefaultSize(0, 0) + 37149);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int memberLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11;
                        byte first = (byte) (methodNameTable[14] - 1);
                        byte second = (byte) first;
                        Object[] decodedName = new Object[1];
                        decodeMethodName(first, second, (byte) second, decodedName);
                        checkMethod = ReflectionCache.findMember(memberIndex, memberKey, memberLength, -375603914, false,
                                (String) decodedName[0], new java.lang.Class[]{int.class, int.class, int.class});
                    }
                    // The returned array holds int[] actual at index 0, int[] expected at index 1,
                    // and strings at indices 2 to 8.
                    result = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // when present and the real failure surfaces instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                // A mismatch throws with the actual value as the message; a match falls through to
                // return true.
                if (actual != expected) {
                    List list = new ArrayList<>();
                    list.add((String) result[2]);
                    list.add((String) result[3]);
                    list.add((String) result[4]);
                    list.add((String) result[5]);
                    list.add((String) result[6]);
                    list.add((String) result[7]);
                    list.add((String) result[8]);
                    throw new RuntimeException(String.valueOf(actual));
                }
                return true;
            }
            return false;
        } catch (Throwable thrown) {
            // rethrow passes any throwable on unchanged, checked ones included, without wrapping.
            throw rethrow(thrown);
        }
    }

    // Decodes the given chars pairwise in 16 rounds through reflectively resolved round functions
    private static void decodeString(char[] encoded, int length, Object[] out) {
        try {
            int filler = 2 % 2;
            StringDecoder cursor = new StringDecoder();
            // Input is consumed two chars at a time, so encoded must have an even length. The
            // output buffer matches the input length and is cut to length at the end.
            char[] decoded = new char[encoded.length];
            cursor.position = 0;
            char[] pair = new char[2];
            while (cursor.position < encoded.length) {
                int state = decodeSeed + 53;
                decodeState = state % 128;
                int parity = state % 2;
                pair[0] = encoded[cursor.position];
                pair[1] = encoded[cursor.position + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, without
                // 16-bit wrapping. Worked: after round 1 it is 17721, and after round 16 it is
                // -589824.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failure: {
                        if (round < 16) {
                            int roundState = decodeSeed + 19;
                            decodeState = roundState % 128;
                            int roundParity = roundState % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // In Java + binds tighter than ^, so this is (left + sum) XOR ((left
                            // << 4) + k). Here k is the low 16 bits of cipherKey0 XORed with the
                            // long constant.
                            int mixedLeft = left + sum
                                    ^ (left << 4) + (char) (int) (cipherKey0 ^ 0x35d82941015d3194L);
                            int shiftedLeft = left >>> 5;
                            char firstKey = cipherKey1;
                            char newRight;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) firstKey;
                                roundArgs[2] = shiftedLeft;
                                roundArgs[1] = mixedLeft;
                                roundArgs[0] = (int) right;
                                Object roundMethod = ReflectionCache.getCached(544981706);
                                if (roundMethod == null) {
                                    int memberIndex = Color.rgb(0, 0, 0) + 16778650;
                                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    roundMethod = ReflectionCache.findMember(memberIndex,
                                            (char) ((packedChild < 0L ? -1
                                            : packedChild == 0L ? 0 : 1) + 33838),
                                            TextUtils.indexOf("", "", 0, 0) + 16, -96108990, false, "",
                                            new java.lang.Class[]{int.class, int.class, int.class, int.class});
                                }
                                // The reflected four-int round function produces the new right
                                // half from the old right half, the two mixed terms and the key.
                                newRight = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break failure;
                            }
                            // The right half is stored before the left half is mixed, because the
                            // second half-round derives its terms from the new right value.
                            pair[1] = newRight;
                            char currentLeft = pair[0];
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (cipherKey2 ^ 0x35d82941015d3194L);
                            int shiftedRight = newRight >>> 5;
                            char secondKey = cipherKey3;
                            char newLeft;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) secondKey;
                                roundArgs[2] = shiftedRight;
                                roundArgs[1] = mixedRight;
                                roundArgs[0] = (int) currentLeft;
                                Object roundMethod = ReflectionCache.getCached(544981706);
                                if (roundMethod == null) {
                                    int memberIndex = 1434 - (android.os.Process.myPid() >> 22);
                                    char memberKey = (char) (33837 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    roundMethod = ReflectionCache.findMember(memberIndex, memberKey,
                                            (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)
                                            + 15, -96108990, false, "",
                                            new java.lang.Class[]{int.class, int.class, int.class, int.class});
                                }
                                newLeft = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break failure;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds, the pair goes back into the same two positions it was
                        // read from.
                        decoded[cursor.position] = pair[0];
                        decoded[cursor.position + 1] = pair[1];
                        try {
                            // The outer loop only ends if this call moves cursor.position forward
                            // past the pair just written.
                            Object[] advanceArgs = {cursor, cursor};
                            Object advanceMethod = ReflectionCache.getCached(-1730884395);
                            if (advanceMethod == null) {
                                int memberIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 925;
                                char memberKey = (char) (20200 - AndroidCharacter.getMirror('0'));
                                int memberLength = TextUtils.indexOf("", "") + 10;
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                advanceMethod = ReflectionCache.findMember(memberIndex, memberKey, memberLength, 1122660445,
                                        false, decodeMemberName(zero, minusOne, (byte) (minusOne + 1)),
                                        new java.lang.Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break failure;
                        }
                        int advanceState = decodeSeed + 9;
                        decodeState = advanceState % 128;
                        int advanceParity = advanceState % 2;
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // length must not exceed encoded.length, or the String constructor throws an index
            // exception.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fixed values, installed from the static initializer before CREATOR is created.
     */
    static void initCipherKeys() {
        cipherKey2 = '\u0e1a';
        cipherKey3 = '\u3f48';
        cipherKey0 = '\u3614';
        cipherKey1 = '\u560b';
    }

    @Override
    public final String toString() {
        // Goes through describe, so the output is "LocationAvailability[" followed by true or
        // false and "]", and for status 0 it can throw.
        return (String) describe(new Object[]{this}, -2035307783, 2035307783, System.identityHashCode(this));
    }

    /**
     * Output length is count*2+1. The first byte is offset*4+65, and the first table read is at
     * index+5. The legacy String(byte[], int) constructor with high byte 0 maps each byte to a
     * char from 0 to 255.
     */
    private static String decodeMemberName(short offset, short index, short count) {
        byte[] table = memberNameTable;
        int length = count * 2 + 1;
        int position = index + 4;
        int value = offset * 4 + 65;
        byte[] bytes = new byte[length];
        int written;
        if (table == null) {
            value += -length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            position++;
            bytes[written] = (byte) value;
            if (next == length) {
                return new String(bytes, 0);
            }
            value += -table[position];
            written = next;
        }
    }

    /**
     * Output length is 28 - 3*lengthAdjust and the first byte is 82 - 4*start. Table reading
     * starts at offset*4+4, and each following byte subtracts the next entry.
     */
    private static void decodeMethodName(byte offset, int lengthAdjust, byte start, Object[] out) {
        int adjusted = lengthAdjust * 3;
        int value = 82 - start * 4;
        int position = offset * 4 + 4;
        byte[] table = methodNameTable;
        byte[] bytes = new byte[28 - adjusted];
        int last = 27 - adjusted;
        int index;
        if (table == null) {
            position++;
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value = -delta + value;
            index = next;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
