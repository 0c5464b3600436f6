/*
 * Gives the payment SDK's address type a builder whose setters store each value through the parent
 * builder, and whose build() copies every stored value plus the SDK version name into a new
 * Address. Around each setter, two static counters, readState and writeState, are stepped modulo
 * 128 and the parity of the sum picks a branch, so these shared counters carry state from one call
 * to the next. setEmail alone does more: before storing, it reuses or recomputes a cached state
 * array through classes, methods and fields whose names the private decoders rebuild from static
 * tables and resolve by reflection through MemberCache. The decoders and rethrowUnchecked serve
 * only that path.
 */
package com.samsung.android.sdk.samsungpay.v2.service;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.LoopCursor;
import guard.MemberCache;

/**
 * Adds no fields of its own; both constructors hand off to the parent address type, one restoring
 * from a Parcel and one leaving the instance empty for build() to fill.
 */
public class Address extends CustomSheetPaymentInfo.Address {
    public Address(Parcel data) {
        super(data);
    }

    /**
     * Protected so that Builder.build() can create an empty instance and then assign each field
     * directly.
     */
    protected Address() {
    }

    /**
     * Each setter calls the matching parent setter and returns this, narrowed to this Builder, so
     * a chain of calls ends in this class's build() rather than the parent's.
     */
    public static class Builder extends CustomSheetPaymentInfo.Address.Builder {
        // Tables for the string decoders and counters for the flow checks in the builder methods.
        private static final byte[] stringBytes = {};
        private static final int stringSeed;
        /**
         * Counter pair for decodeLongNames: its first loop reads decodeReadState and writes
         * decodeWriteState, and its second loop does the reverse, each time modulo 128.
         */
        private static int decodeReadState;
        private static int decodeWriteState;
        /**
         * Source bytes for decodeClassName; setEmail also reads entries 13 and 19 of this table as
         * that decoder's length and offset factors.
         */
        private static final byte[] classNameBytes;
        private static final int classNameSeed;
        /**
         * Source bytes for decodeFieldName; setEmail also reads entries 8, 20 and 27 of this table
         * as the decoder's seed, length and offset inputs.
         */
        private static final byte[] fieldNameBytes;
        private static final int fieldNameSeed;
        /**
         * Counter pair for the setters and build(): each call adds a constant to one of them and
         * stores the sum modulo 128 in the other, so their values depend on the order of all
         * earlier calls.
         */
        private static int readState;
        private static int writeState;
        /**
         * Source characters for decodeLongNames, indexed from that method's offset argument.
         */
        private static char[] charTable;
        /**
         * Passed unchanged as the third argument of the second reflective step in decodeLongNames,
         * for every character.
         */
        private static long longKey;

        static {
            stringSeed = 128;
            // Both counter pairs start at 0 and 1; the worked sums in the setters below assume
            // these starting values.
            decodeReadState = 0;
            decodeWriteState = 1;
            classNameBytes = new byte[]{};
            classNameSeed = 164;
            fieldNameBytes = new byte[]{};
            fieldNameSeed = 48;
            readState = 0;
            writeState = 1;
            charTable = new char[]{};
            longKey = 466548798640662418L;
        }

        /**
         * Starts with no values set; build() copies whatever the setters have stored by the time
         * it runs.
         */
        public Builder() {
        }

        /**
         * Seeds the builder from a Bundle through the parent constructor, which decides which keys
         * are read.
         */
        public Builder(Bundle data) {
            super(data);
        }

        /**
         * readState becomes (writeState + 71) mod 128, and the parity of the sum decides whether
         * the call returns this. From the initial writeState of 1 the sum is 72, which is even, so
         * the addressee is stored and the builder is returned.
         */
        @Override
        public Builder setAddressee(String addressee) {
            int i = 2 % 2;
            int next = writeState + 71;
            readState = next % 128;
            int parity = next % 2;
            // The parent setter runs before the parity test, so the addressee is stored on both
            // branches.
            super.setAddressee(addressee);
            if (parity != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Rebuilds a string of lengthFactor * 4 + 1 bytes. The first byte is seed + 118, and each
         * later byte adds the next stringBytes entry, read from offset + 5 onward, to a running
         * sum. For example, lengthFactor 1 gives 5 bytes and reads entries offset + 5 through
         * offset + 8. new String(bytes, 0) maps each byte to a char whose high byte is zero, so
         * every char lies between 0 and 255.
         */
        private static String decodeString(byte seed, short lengthFactor, int offset) {
            int position = offset + 4;
            byte[] source = stringBytes;
            int length = lengthFactor * 4 + 1;
            int value = seed + 118;
            byte[] out = new byte[length];
            int index;
            if (source == null) {
                value += length;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                int nextIndex = index + 1;
                out[index] = (byte) value;
                // The length test comes before the table read, so a string of n bytes reads only n
                // - 1 table entries, and a one-byte string reads none.
                if (nextIndex == length) {
                    return new String(out, 0);
                }
                position++;
                value += source[position];
                index = nextIndex;
            }
        }

        /**
         * Works like decodeString but writes its output into result[0]. The length is lengthFactor
         * * 40 + 4, the first byte is seed * 37 + 77, and each later byte subtracts the next
         * fieldNameBytes entry, starting at offset + 5. lengthFactor 0 gives 4 bytes and reads
         * entries offset + 5 through offset + 7; offset is a byte, so it may be negative.
         */
        private static void decodeFieldName(int seed, short lengthFactor, byte offset, Object[] result) {
            int position = offset + 4;
            int length = lengthFactor * 40 + 4;
            byte[] source = fieldNameBytes;
            int value = seed * 37 + 77;
            byte[] out = new byte[length];
            int index;
            if (source == null) {
                index = 0;
                value = position + -length;
            } else {
                index = 0;
            }
            while (true) {
                out[index] = (byte) value;
                index++;
                position++;
                if (index == length) {
                    result[0] = new String(out, 0);
                    return;
                }
                // The subtraction follows the length test, so the final byte written needs no
                // further table entry.
                value += -source[position];
            }
        }

        /**
         * Writes a string of lengthFactor * 15 + 4 bytes into result[0]. The first byte is seed *
         * 3 + 111, and each later byte is the previous byte plus a classNameBytes entry minus 9,
         * with entries read from offsetFactor * 18 + 4 onward. For lengthFactor 0 that gives 4
         * bytes built from three table entries, at offsetFactor * 18 + 4 through offsetFactor * 18
         * + 6.
         */
        private static void decodeClassName(short lengthFactor, byte offsetFactor, short seed, Object[] result) {
            int start = seed * 3 + 111;
            byte[] source = classNameBytes;
            int length = lengthFactor * 15 + 4;
            int cursor = offsetFactor * 18 + 4;
            byte[] out = new byte[length];
            decode: {
                int delta;
                int index;
                int position;
                if (source == null) {
                    delta = start;
                    index = 0;
                    position = cursor;
                } else {
                    int current = 0;
                    index = current + 1;
                    out[current] = (byte) start;
                    if (index == length) {
                        break decode;
                    }
                    delta = source[cursor];
                    position = cursor;
                    // From here, cursor holds the last byte written instead of a table index, and
                    // position takes over walking the table.
                    cursor = start;
                }
                while (true) {
                    position++;
                    int current = index;
                    // Each new byte is the previous one plus the table byte fetched on the prior
                    // pass, minus 9.
                    cursor = cursor + delta - 9;
                    index = current + 1;
                    out[current] = (byte) cursor;
                    if (index == length) {
                        break;
                    }
                    delta = source[position];
                }
            }
            result[0] = new String(out, 0);
        }

        // Decodes a string from charTable through reflectively resolved helper methods.
        private static void decodeLongNames(int length, int offset, char key, Object[] result) {
            // Any throwable from either loop, including the unwrapped cause of a failed reflective
            // call, leaves through rethrowUnchecked unchanged, so callers see the original
            // exception type.
            try {
                int i = 2 % 2;
                // One LoopCursor serves both loops. No line here increments cursor.position inside
                // a loop, so the reflective call that receives the cursor is the only thing that
                // can move either loop forward.
                LoopCursor cursor = new LoopCursor();
                // Holds one long per output character; the second loop narrows each of them to a
                // char.
                long[] values = new long[length];
                cursor.position = 0;
                while (cursor.position < length) {
                    // decodeWriteState becomes (decodeReadState + 125) mod 128, and the parity
                    // picks which branch reads the character. From the starting decodeReadState of
                    // 0 the sum is 125, which is odd, so the offset + position branch runs.
                    int next = decodeReadState + 125;
                    decodeWriteState = next % 128;
                    Throwable error;
                    failure: {
                        // This branch reads charTable at position * offset, and the other branch
                        // at offset + position; both then run the same three reflective steps.
                        if (next % 2 == 0) {
                            int index = cursor.position;
                            char encoded = charTable[cursor.position * offset];
                            long mixed;
                            try {
                                Object[] args = {(int) encoded};
                                // First step: a static method taking one int, fetched from
                                // MemberCache by its key or resolved from a decoded name and
                                // parameter type when absent, maps the character to a long.
                                Object method = MemberCache.get(-1454031279);
                                if (method == null) {
                                    int memberOffset = KeyEvent.getDeadChar(0, 0) + 769;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char memberKey = (char) (26090
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int memberLength = (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11;
                                    byte seed = (byte) 0;
                                    byte lengthFactor = (byte) seed;
                                    method = MemberCache.resolve(memberOffset, memberKey, memberLength, 1936425689, false,
                                            decodeString(seed, lengthFactor, (byte) (lengthFactor - 1)), new Class[]{int.class});
                                }
                                // The receiver is null, so the resolved member must be static, and
                                // its boxed Long result is unboxed here.
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            // Second step: the mapped value, the character's position, longKey and
                            // the key argument go to a four-parameter static method, whose long
                            // result becomes the value stored for this position.
                            long step = cursor.position;
                            long keyValue = longKey;
                            long decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = step;
                                args[0] = mixed;
                                Object method = MemberCache.get(-1895553469);
                                if (method == null) {
                                    int memberOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 300;
                                    char memberKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 37150);
                                    int memberLength = KeyEvent.getDeadChar(0, 0) + 12;
                                    byte seed = (byte) 2;
                                    byte lengthFactor = (byte) (seed - 2);
                                    method = MemberCache.resolve(memberOffset, memberKey, memberLength, 1429904075, false,
                                            decodeString(seed, lengthFactor, (byte) (lengthFactor - 1)),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            values[index] = decoded;
                            try {
                                // Third step: the cursor is passed as both arguments. Without this
                                // call, position would never change and the loop would not end.
                                Object[] args = {cursor, cursor};
                                Object method = MemberCache.get(516053726);
                                if (method == null) {
                                    int memberOffset = 396 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    char memberKey = (char) (KeyEvent.getDeadChar(0, 0) + 39791);
                                    int memberLength = 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    byte seed = (byte) 1;
                                    byte lengthFactor = (byte) (seed - 1);
                                    method = MemberCache.resolve(memberOffset, memberKey, memberLength, -990058922, false,
                                            decodeString(seed, lengthFactor, (byte) (lengthFactor - 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // Skips the shared rethrow below; reaching the end of the labeled
                                // block means one of the three reflective calls failed.
                                continue;
                            } catch (Throwable e) {
                                error = e;
                            }
                        } else {
                            int index = cursor.position;
                            char encoded = charTable[offset + cursor.position];
                            long mixed;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MemberCache.get(-1454031279);
                                if (method == null) {
                                    int memberOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 769;
                                    char memberKey = (char) (26091 - View.resolveSize(0, 0));
                                    int memberLength = 10 - MotionEvent.axisFromString("");
                                    byte seed = (byte) 0;
                                    byte lengthFactor = (byte) seed;
                                    method = MemberCache.resolve(memberOffset, memberKey, memberLength, 1936425689, false,
                                            decodeString(seed, lengthFactor, (byte) (lengthFactor - 1)), new Class[]{int.class});
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            long step = cursor.position;
                            long keyValue = longKey;
                            long decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = step;
                                args[0] = mixed;
                                Object method = MemberCache.get(-1895553469);
                                if (method == null) {
                                    int memberOffset = 299 - ImageFormat.getBitsPerPixel(0);
                                    char memberKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 37150);
                                    int memberLength = 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte seed = (byte) 2;
                                    byte lengthFactor = (byte) (seed - 2);
                                    method = MemberCache.resolve(memberOffset, memberKey, memberLength, 1429904075, false,
                                            decodeString(seed, lengthFactor, (byte) (lengthFactor - 1)),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            values[index] = decoded;
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MemberCache.get(516053726);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int memberOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 396;
                                    float minVolume = AudioTrack.getMinVolume();
                                    char memberKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 39791);
                                    int memberLength = Gravity.getAbsoluteGravity(0, 0) + 12;
                                    byte seed = (byte) 1;
                                    byte lengthFactor = (byte) (seed - 1);
                                    method = MemberCache.resolve(memberOffset, memberKey, memberLength, -990058922, false,
                                            decodeString(seed, lengthFactor, (byte) (lengthFactor - 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                    }
                    // Method.invoke wraps the callee's exception in an InvocationTargetException,
                    // so the cause is thrown when one exists and the wrapper is thrown otherwise.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The second pass narrows each long to a char, keeping its low 16 bits, and again
                // relies on the cursor call to advance.
                char[] chars = new char[length];
                cursor.position = 0;
                while (cursor.position < length) {
                    // The counter roles swap in this loop: decodeReadState becomes
                    // (decodeWriteState + 25) mod 128, and the parity picks the branch.
                    int next = decodeWriteState + 25;
                    decodeReadState = next % 128;
                    if (next % 2 != 0) {
                        chars[cursor.position] = (char) (int) values[cursor.position];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MemberCache.get(516053726);
                            if (method == null) {
                                int memberOffset = 396 - View.getDefaultSize(0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char memberKey = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 39791);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int memberLength = 13 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                byte seed = (byte) 1;
                                byte lengthFactor = (byte) (seed - 1);
                                method = MemberCache.resolve(memberOffset, memberKey, memberLength, -990058922, false,
                                        decodeString(seed, lengthFactor, (byte) (lengthFactor - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int trap = 85 / 0;
                        continue;
                    }
                    chars[cursor.position] = (char) (int) values[cursor.position];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MemberCache.get(516053726);
                        if (method == null) {
                            int memberOffset = TextUtils.indexOf("", '0', 0, 0) + 397;
                            char memberKey = (char) (39790 - MotionEvent.axisFromString(""));
                            int memberLength = -16777204 - Color.rgb(0, 0, 0);
                            byte seed = (byte) 1;
                            byte lengthFactor = (byte) (seed - 1);
                            method = MemberCache.resolve(memberOffset, memberKey, memberLength, -990058922, false,
                                    decodeString(seed, lengthFactor, (byte) (lengthFactor - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The resulting string has exactly length chars, one for each position filled by
                // the first loop.
                result[0] = new String(chars);
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        /**
         * Casts to the type variable T, which is erased, so the throw passes any throwable through
         * unchanged without a throws clause for checked types. The RuntimeException return type
         * only lets callers write throw rethrowUnchecked(...), so the compiler sees that path end.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * readState becomes (writeState + 51) mod 128 before the store. From the initial
         * writeState of 1 the sum is 52, which is even, so the line is stored and the builder is
         * returned.
         */
        @Override
        public Builder setAddressLine1(String addressLine1) {
            int i = 2 % 2;
            int next = writeState + 51;
            readState = next % 128;
            int parity = next % 2;
            super.setAddressLine1(addressLine1);
            if (parity != 0) {
                throw null;
            }
            // A second step, with + 3, overwrites readState again before the return.
            int nextState = writeState + 3;
            readState = nextState % 128;
            int nextParity = nextState % 2;
            return this;
        }

        /**
         * Steps the other way: writeState becomes (readState + 29) mod 128, and this is returned
         * only when that sum is odd. From the initial readState of 0 the sum is 29.
         */
        @Override
        public Builder setAddressLine2(String addressLine2) {
            int i = 2 % 2;
            int next = readState + 29;
            writeState = next % 128;
            int parity = next % 2;
            // As in the other setters, the value is handed to the parent before the parity test,
            // so it is stored on either branch.
            super.setAddressLine2(addressLine2);
            if (parity == 0) {
                throw null;
            }
            return this;
        }

        /**
         * writeState becomes (readState + 5) mod 128, and the builder is returned when the sum is
         * odd; from the initial readState of 0 the sum is 5.
         */
        @Override
        public Builder setCity(String city) {
            int i = 2 % 2;
            int next = readState + 5;
            writeState = next % 128;
            int parity = next % 2;
            super.setCity(city);
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        /**
         * The same pattern with + 31: with readState at its initial 0 the sum is 31, which is odd,
         * so the state is stored and this is returned.
         */
        @Override
        public Builder setState(String state) {
            int i = 2 % 2;
            int next = readState + 31;
            writeState = next % 128;
            int parity = next % 2;
            super.setState(state);
            if (parity == 0) {
                throw null;
            }
            return this;
        }

        /**
         * readState becomes (writeState + 63) mod 128, and the store happens before the parity
         * test. From the initial writeState of 1 the sum is 64, which is even, so the builder is
         * returned.
         */
        @Override
        public Builder setCountryCode(String countryCode) {
            int i = 2 % 2;
            int next = writeState + 63;
            readState = next % 128;
            int parity = next % 2;
            super.setCountryCode(countryCode);
            if (parity != 0) {
                int trap = 17 / 0;
            }
            return this;
        }

        /**
         * Updates readState twice, from writeState + 5 and then from writeState + 77. No parity
         * test follows, so the method returns this once the parent setter has run.
         */
        @Override
        public Builder setPostalCode(String postalCode) {
            int i = 2 % 2;
            int next = writeState + 5;
            readState = next % 128;
            int parity = next % 2;
            super.setPostalCode(postalCode);
            int nextState = writeState + 77;
            readState = nextState % 128;
            int nextParity = nextState % 2;
            return this;
        }

        /**
         * readState becomes (writeState + 81) mod 128. From the initial writeState of 1 the sum is
         * 82, which is even, so the number is stored and this is returned.
         */
        @Override
        public Builder setPhoneNumber(String phoneNumber) {
            int i = 2 % 2;
            int next = writeState + 81;
            readState = next % 128;
            int parity = next % 2;
            super.setPhoneNumber(phoneNumber);
            if (parity != 0) {
                int trap = 9 / 0;
            }
            return this;
        }

        /**
         * Like setPostalCode: two counter steps, with + 63 and + 111, and no parity test before
         * the return.
         */
        @Override
        public Builder setExtraAddressInfo(Bundle extraAddressInfo) {
            int i = 2 % 2;
            int next = writeState + 63;
            readState = next % 128;
            int parity = next % 2;
            super.setExtraAddressInfo(extraAddressInfo);
            int nextState = writeState + 111;
            readState = nextState % 128;
            int nextParity = nextState % 2;
            return this;
        }

        // Refreshes the cached check state (recomputed when the stored stamp is unset or too old)
        // before storing the e-mail.
        @Override
        public Builder setEmail(String email) {
            // Any throwable from the reflective chain below leaves through rethrowUnchecked, so
            // setEmail can throw checked exceptions without declaring them.
            try {
                int i = 2 % 2;
                // writeState becomes (readState + 85) mod 128. From the initial readState of 0 the
                // sum is 85, which is odd, so the next block is skipped and the main path below
                // runs.
                int next = readState + 85;
                writeState = next % 128;
                if (next % 2 == 0) {
                    Object stampField = MemberCache.get(-880427755);
                    if (stampField == null) {
                        int memberOffset = (android.os.Process.myTid() >> 22) + 623;
                        char memberKey = (char) (View.resolveSize(0, 0) + 57726);
                        int memberLength = TextUtils.getOffsetAfter("", 0) + 9;
                        byte[] nameBytes = fieldNameBytes;
                        byte seed = (byte) nameBytes[8];
                        byte offset = (byte) nameBytes[27];
                        Object[] name = new Object[1];
                        decodeFieldName(seed, (byte) (seed - 1), offset, name);
                        stampField = MemberCache.resolve(memberOffset, memberKey, memberLength, 297468317, false, (String) name[0], null);
                    }
                    ((Field) stampField).getLong(null);
                    throw null;
                }
                // The stamp is a static long field, found in MemberCache by key or, on a miss,
                // resolved by a name from decodeFieldName. The same key is used later to store the
                // new stamp.
                Object stampField = MemberCache.get(-880427755);
                if (stampField == null) {
                    int memberOffset = View.resolveSizeAndState(0, 0, 0) + 623;
                    char memberKey = (char) (KeyEvent.normalizeMetaState(0) + 57726);
                    int memberLength = ImageFormat.getBitsPerPixel(0) + 10;
                    byte[] nameBytes = fieldNameBytes;
                    byte seed = (byte) nameBytes[8];
                    byte offset = (byte) nameBytes[27];
                    Object[] name = new Object[1];
                    decodeFieldName(seed, (byte) (seed - 1), offset, name);
                    stampField = MemberCache.resolve(memberOffset, memberKey, memberLength, 297468317, false, (String) name[0], null);
                }
                // getLong(null) reads a static field. A stamp of -1 skips the reuse test and goes
                // straight to the recompute path.
                long stamp = ((Field) stampField).getLong(null);
                Object[] state;
                // Both ways through this block leave a five-slot state that later code reads with
                // one shape: int[1] holders in slots 0 and 1, strings in slots 2 and 3, and an
                // int[1] in slot 4.
                loadState: {
                    if (stamp != -1L) {
                        int classLength = Color.red(0) + 22;
                        int classOffset = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char classKey = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        Object[] className = new Object[1];
                        // The clock's class and method names are rebuilt by decodeLongNames and
                        // looked up by reflection. The method is called with no arguments on a
                        // null receiver and must return a Long.
                        decodeLongNames(classLength, classOffset, classKey, className);
                        Class<?> clockClass = Class.forName((String) className[0]);
                        int methodLength = 15 - Gravity.getAbsoluteGravity(0, 0);
                        int methodOffset = 22 - View.MeasureSpec.getSize(0);
                        char methodKey = (char) (30708 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        Object[] methodName = new Object[1];
                        decodeLongNames(methodLength, methodOffset, methodKey, methodName);
                        // The cached state is reused only while the stored stamp plus 2046 is at
                        // least the clock value. For a stamp of 10000 that holds up to a reading
                        // of 12046, and any later reading falls through to the recompute.
                        if (stamp + 2046L >= ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                            Object stateField = MemberCache.get(1887424536);
                            if (stateField == null) {
                                int memberOffset = 623 - View.MeasureSpec.getSize(0);
                                char memberKey = (char) (57726 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                int memberLength = AndroidCharacter.getMirror('0') - 39;
                                byte[] nameBytes = fieldNameBytes;
                                byte seed = nameBytes[8];
                                byte offset = (byte) nameBytes[20];
                                Object[] name = new Object[1];
                                decodeFieldName((byte) (seed - 1), (byte) seed, offset, name);
                                stateField = MemberCache.resolve(memberOffset, memberKey, memberLength, -1438552944, false,
                                        (String) name[0], null);
                            }
                            // Fresh int[1] holders receive the cached values, so rewriting slot 4
                            // below leaves the cached array unchanged.
                            Object[] cachedState = (Object[]) ((Field) stateField).get(null);
                            state = new Object[5];
                            int[] first = (int[]) (state[0] = new int[1]);
                            int[] second = (int[]) (state[1] = new int[1]);
                            state[4] = new int[1];
                            int firstValue = ((int[]) cachedState[0])[0];
                            int secondValue = ((int[]) cachedState[1])[0];
                            String firstText = (String) cachedState[2];
                            String secondText = (String) cachedState[3];
                            ((int[]) first)[0] = firstValue;
                            ((int[]) second)[0] = secondValue;
                            state[2] = firstText;
                            state[3] = secondText;
                            // Slot 4 is recomputed from this builder's identity hash mixed with
                            // fixed constants, then passed through one xorshift32 round with
                            // shifts of 13, 17 and 5.
                            int inverted = ~System.identityHashCode(this);
                            int mixed = 1572183076 + (~(inverted | 0x12d6d183) | 0x8108007c) * -160
                                    + (~(inverted | 0x93de90fe) | 0x12d6d183) * 160 - 1884242493;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) state[4])[0] = folded ^ folded << 5;
                            // A counter step only; the block then exits with state filled from the
                            // cache.
                            int nextState = readState + 67;
                            writeState = nextState % 128;
                            int parity = nextState % 2;
                            break loadState;
                        }
                    }
                    // Recompute path: decodeLongNames supplies a class name and a no-argument
                    // static method name, and the method's return value is used as the Context for
                    // the check.
                    int classLength = 26 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int classOffset = 38 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    char classKey = (char) (ExpandableListView.getPackedPositionType(0L) + 52545);
                    Object[] className = new Object[1];
                    decodeLongNames(classLength, classOffset, classKey, className);
                    Class<?> contextSource = Class.forName((String) className[0]);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int methodLength = 18 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    int methodOffset = View.resolveSizeAndState(0, 0, 0) + 63;
                    float minVolume = AudioTrack.getMinVolume();
                    char methodKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26485);
                    Object[] methodName = new Object[1];
                    decodeLongNames(methodLength, methodOffset, methodKey, methodName);
                    Context context = (Context) contextSource.getMethod((String) methodName[0]).invoke(null, null);
                    // A ContextWrapper that has no base context is turned into null, and any other
                    // context is replaced by its application context; a null result stays null.
                    if (context != null) {
                        int nextState = writeState + 113;
                        readState = nextState % 128;
                        int parity = nextState % 2;
                        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
                            context = null;
                        } else {
                            context = context.getApplicationContext();
                        }
                    }
                    int length;
                    // Only the e-mail's length goes into the check, and a null e-mail counts as 0.
                    // readState is first stepped to (writeState + 55) mod 128.
                    if (email != null) {
                        int nextState = writeState + 55;
                        readState = nextState % 128;
                        if (nextState % 2 != 0) {
                            email.length();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        length = email.length();
                    } else {
                        length = 0;
                    }
                    try {
                        // The check is a static method with parameters (Context, int, int, int).
                        // Its class name and its method name both come from decodeClassName, using
                        // classNameBytes entries 13 and 19 as factors with their roles swapped
                        // between the two names, and it returns the new state array.
                        Object[] args = new Object[4];
                        args[3] = -1884242493;
                        args[2] = 0;
                        args[1] = length;
                        args[0] = context;
                        byte[] nameBytes = classNameBytes;
                        byte lengthFactor = (byte) nameBytes[13];
                        byte offsetFactor = (byte) nameBytes[19];
                        Object[] checkerClassName = new Object[1];
                        decodeClassName(lengthFactor, offsetFactor, (byte) offsetFactor, checkerClassName);
                        Class<?> checkerClass = Class.forName((String) checkerClassName[0]);
                        byte methodLengthFactor = (byte) nameBytes[19];
                        byte methodOffsetFactor = (byte) nameBytes[13];
                        Object[] checkerMethodName = new Object[1];
                        decodeClassName(methodLengthFactor, methodOffsetFactor, (byte) methodOffsetFactor, checkerMethodName);
                        state = (Object[]) checkerClass.getMethod((String) checkerMethodName[0], Context.class, int.class, int.class, int.class)
                                .invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps the InvocationTargetException, so the check's own exception
                        // reaches the outer handler.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The new state and a fresh stamp are cached only when a context was found;
                    // with a null context the state serves this call alone and the stored stamp is
                    // left as it was.
                    if (context != null) {
                        Object stateField = MemberCache.get(1887424536);
                        if (stateField == null) {
                            int memberOffset = MotionEvent.axisFromString("") + 624;
                            char memberKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 57727);
                            int memberLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 9;
                            byte[] nameBytes = fieldNameBytes;
                            byte seed = nameBytes[8];
                            byte offset = (byte) nameBytes[20];
                            Object[] name = new Object[1];
                            decodeFieldName((byte) (seed - 1), (byte) seed, offset, name);
                            stateField = MemberCache.resolve(memberOffset, memberKey, memberLength, -1438552944, false,
                                    (String) name[0], null);
                        }
                        ((Field) stateField).set(null, state);
                        // Reads the time for the new stamp through a class and method named by
                        // decodeLongNames. Any exception in this lookup is replaced by a
                        // RuntimeException with no message or cause.
                        long now;
                        try {
                            int clockLength = 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int clockOffset = ViewConfiguration.getJumpTapTimeout() >> 16;
                            char clockKey = (char) TextUtils.indexOf("", "", 0, 0);
                            Object[] clockName = new Object[1];
                            decodeLongNames(clockLength, clockOffset, clockKey, clockName);
                            Class<?> clockClass = Class.forName((String) clockName[0]);
                            int nowLength = View.getDefaultSize(0, 0) + 15;
                            int nowOffset = TextUtils.indexOf("", "") + 22;
                            char nowKey = (char) (30708 - TextUtils.indexOf("", ""));
                            Object[] nowName = new Object[1];
                            decodeLongNames(nowLength, nowOffset, nowKey, nowName);
                            now = ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Long boxedNow = now;
                        Object stampTarget = MemberCache.get(-880427755);
                        if (stampTarget == null) {
                            float volume = AudioTrack.getMinVolume();
                            int memberOffset = 623 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1);
                            char memberKey = (char) (57726 - View.resolveSize(0, 0));
                            int memberLength = 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            byte[] nameBytes = fieldNameBytes;
                            byte seed = (byte) nameBytes[8];
                            byte offset = (byte) nameBytes[27];
                            Object[] name = new Object[1];
                            decodeFieldName(seed, (byte) (seed - 1), offset, name);
                            stampTarget = MemberCache.resolve(memberOffset, memberKey, memberLength, 297468317, false, (String) name[0],
                                    null);
                        }
                        ((Field) stampTarget).set(null, boxedNow);
                    }
                }
                // Slots 0 and 1 of the state are compared. Both outcomes copy state into a new
                // five-slot array and derive its slot 4 from state's slot 4 plus a mix of this
                // builder's identity hash, again finished by an xorshift32 round.
                int expected = ((int[]) state[1])[0];
                int actual = ((int[]) state[0])[0];
                if (actual == expected) {
                    Object[] result = new Object[5];
                    int[] first = (int[]) (result[0] = new int[1]);
                    int[] second = (int[]) (result[1] = new int[1]);
                    result[4] = new int[1];
                    int salt = ((int[]) state[4])[0];
                    int firstValue = ((int[]) state[0])[0];
                    int secondValue = ((int[]) state[1])[0];
                    String firstText = (String) state[2];
                    String secondText = (String) state[3];
                    ((int[]) first)[0] = firstValue;
                    ((int[]) second)[0] = secondValue;
                    result[2] = firstText;
                    result[3] = secondText;
                    int identityHashCode = System.identityHashCode(this);
                    int mixed = salt + (739109348 + (~(0x9aeb05b4 | identityHashCode) | 0x1004209) * 336
                            + (~(identityHashCode | 0x19e34639) | 0x82080184) * -168
                            + (~(~identityHashCode | 0x19e34639) | 0x9aeb05b4) * 168);
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) result[4])[0] = folded ^ folded << 5;
                } else {
                    List list = new ArrayList<>();
                    list.add((String) state[2]);
                    list.add((String) state[3]);
                    Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                    // The same slot-by-slot copy as the matching branch, with different mixing
                    // constants for slot 4.
                    Object[] result = new Object[5];
                    int[] first = (int[]) (result[0] = new int[1]);
                    int[] second = (int[]) (result[1] = new int[1]);
                    result[4] = new int[1];
                    int salt = ((int[]) state[4])[0];
                    int firstValue = ((int[]) state[0])[0];
                    int secondValue = ((int[]) state[1])[0];
                    String firstText = (String) state[2];
                    String secondText = (String) state[3];
                    ((int[]) first)[0] = firstValue;
                    ((int[]) second)[0] = secondValue;
                    result[2] = firstText;
                    result[3] = secondText;
                    int inverted = ~(System.identityHashCode(this) | 0x4667bcb0);
                    int mixed = salt + (1903341324 + (0xc76f7c2b | inverted) * -220 + (inverted | 0x8108400b) * 220 - 1908589320);
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) result[4])[0] = folded ^ folded << 5;
                }
                // The e-mail is stored only after the check path completes, so an exception
                // anywhere above leaves the builder's e-mail as it was.
                super.setEmail(email);
                return this;
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        /**
         * Creates an empty Address through the protected constructor and copies the SDK version
         * name plus each value the setters store. The fields are assigned by reference, so the
         * built address shares the extra-info Bundle object with this builder.
         */
        @Override
        public Address build() {
            int i = 2 % 2;
            Address address = new Address();
            // The version is read from SpaySdk when build() runs, not when the builder is created.
            address.version = SpaySdk.getVersionName();
            address.addressee = this.addressee;
            address.addressLine1 = this.addressLine1;
            address.addressLine2 = this.addressLine2;
            address.city = this.city;
            address.state = this.state;
            address.countryCode = this.countryCode;
            address.postalCode = this.postalCode;
            address.phoneNumber = this.phoneNumber;
            address.extraAddressInfo = this.extraAddressInfo;
            address.email = this.email;
            // readState becomes (writeState + 103) mod 128 after the copy. From the initial
            // writeState of 1 the sum is 104, which is even, so the address is returned.
            int next = writeState + 103;
            readState = next % 128;
            if (next % 2 != 0) {
                int trap = 51 / 0;
            }
            return address;
        }
    }
}
