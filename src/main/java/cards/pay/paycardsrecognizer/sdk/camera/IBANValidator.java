/*
 * Pulls an IBAN out of free text in which digits and look-alike letters (0/O, 1/I, 2/Z and so on)
 * may have been confused, and checks it with the ISO 7064 mod-97 rule. extractIBAN drives the
 * flow: transformToIBAN repairs the leading four characters, the pattern picks the first
 * IBAN-shaped run, getIBANLength trims it to its country's length, and passesMod97Check tests it.
 * When the check fails, generateCombinations swaps look-alike letters after the check digits for
 * digits and returns the first variant that passes. All methods are static and keep no state
 * between calls.
 */
package cards.pay.paycardsrecognizer.sdk.camera;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class IBANValidator {
    /**
     * Two letters, two digits and 11 to 30 alphanumerics, so a match is 15 to 34 characters long;
     * find takes the leftmost match, and the greedy tail runs as far as it can, up to 34.
     */
    private static final Pattern IBAN_PATTERN = Pattern.compile("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}");

    /**
     * ISO-7064 Mod 97, 10 checksum for alphanumeric characters
     * (the country code and check digits are shifted to the end and letters of the given IBAN
     * are transcripted to numbers) and must result in 1 in order for the check to hold.
     */
    public static boolean passesMod97Check(String iban) {
        // Null fails instead of throwing, so unchecked values can be passed straight in.
        if (iban == null) {
            return false;
        }
        // Whitespace anywhere in the string is removed, not only at the ends.
        iban = iban.replaceAll("\\s+", "").toUpperCase();
        // Length is checked after whitespace is stripped, so an IBAN written in groups fits.
        if (iban.length() < 15 || iban.length() > 34) {
            return false;
        }
        // Moves the country code and check digits to the end, so "DE44ABC" becomes "ABCDE44".
        String pre = iban.substring(4) + iban.substring(0, 4);
        StringBuilder numericIBANbuilder = new StringBuilder();
        for (char char_in : pre.toCharArray()) {
            if (Character.isDigit(char_in)) {
                numericIBANbuilder.append(char_in);
            } else {
                // Character.getNumericValue maps A to 10 through Z to 35, so each letter becomes
                // two digits.
                numericIBANbuilder.append(Character.getNumericValue(char_in));
            }
        }
        // Up to 34 characters, with letters counting as two digits each, can exceed what a long
        // holds, hence BigInteger.
        BigInteger modulo = new BigInteger(numericIBANbuilder.toString());
        // BigInteger.mod returns a non-negative remainder, and only a remainder of 1 passes.
        return modulo.mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    /**
     * Returns the first IBAN-shaped run in raw that passes the check, either directly or after
     * digit substitution, and null otherwise. raw must not be null, because transformToIBAN reads
     * its length first. Matching is case-sensitive and raw is not uppercased here, so lowercase
     * letters do not match.
     */
    public static String extractIBAN(String raw) {
        String transformed = transformToIBAN(raw);
        Matcher matcher = IBAN_PATTERN.matcher(transformed);
        if (matcher.find()) {
            String iban = matcher.group();
            // An unknown country code gives -1, which the length test below rejects just like a
            // run that is too short.
            int ibanLength = getIBANLength(iban.substring(0, 2));
            // Example: a 24-character match starting with "DE" is cut to DE's 22 characters, while
            // a 20-character match starting with "DE" is rejected.
            if (ibanLength < 15 || iban.length() < ibanLength) {
                return null;
            } else {
                iban = iban.substring(0, ibanLength);
            }
            if (iban.length() == ibanLength && passesMod97Check(iban)) {
                return iban;
            } else {
                // Only the part after the check digits is varied, and the country code and check
                // digits are kept as read.
                return generateCombinations(iban.substring(4, ibanLength), iban.substring(0, 4));
            }
        }

        return null;
    }

    /**
     * Tries header + str with the look-alike letters O, I, Z, E, A, S, G, T and B in str replaced
     * by 0 to 8, and returns the first variant that passes the mod-97 check, or null. The variants
     * cover every nonempty subset of those positions, so n such letters give 2^n - 1 variants plus
     * the all-digit one. str itself is not tried, because extractIBAN has already tested it.
     */
    public static String generateCombinations(String str, String header) {
        List<String> combinations = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();

        // Parallel arrays: letters[k] is read as digits[k], and no letter stands for 9.
        char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8'};
        char[] letters = new char[]{'O' , 'I', 'Z', 'E', 'A', 'S', 'G', 'T', 'B'};

        // Records each index that holds a look-alike letter, in ascending order; the helper relies
        // on that order.
        for (int i = 0; i < str.length(); i++) {
            for (char letter : letters) {
                if(str.charAt(i) == letter) {
                    positions.add(i);
                    break;
                }
            }
        }

        generateCombinationsHelper(str, positions, 0, combinations, letters, digits);
        // also try the variant with every look-alike letter turned into a digit
        String allNumericVariant = str;
        for (int i = 0; i < letters.length; i++) {
            allNumericVariant = allNumericVariant.replace(letters[i], digits[i]);
        }
        combinations.add(allNumericVariant);

        // If more than one variant passes, the first one generated wins.
        for (String variant : combinations) {
            String iban = header + variant;
            if (passesMod97Check(iban)) {
                return iban;
            }
        }

        return null;
    }

    /**
     * Adds every variant of str in which a nonempty subset of positions, from currentIndex on, is
     * turned into digits. Each position matches exactly one letter, so each call takes each
     * remaining position i once, then recurses from i + 1 on the changed string and never revisits
     * earlier positions. Example: positions [0, 2] in "OxI" yield "0xI", "0x1", then "Ox1".
     */
    private static void generateCombinationsHelper(String str, List<Integer> positions, int currentIndex, List<String> combinations, final char[] letters, final char[] digits) {
        if (currentIndex >= positions.size()) {
            return;
        }

        for (int j = 0; j < letters.length; j++) {
            for (int i = currentIndex; i < positions.size(); i++) {
                if (str.charAt(positions.get(i)) == letters[j]) {
                    StringBuilder sb = new StringBuilder(str);
                    sb.setCharAt(positions.get(i), digits[j]);
                    String newStr = sb.toString();
                    combinations.add(newStr);

                    // 递归生成剩余位置的组合
                    generateCombinationsHelper(newStr, positions, i + 1, combinations, letters, digits);
                }
            }
        }
    }

    /**
     * Repairs only the first four characters of the whole input: digits at positions 0 and 1
     * become look-alike letters, and letters at positions 2 and 3 become digits. An IBAN preceded
     * by other text therefore keeps its prefix as read. Input shorter than four characters comes
     * back unchanged, and null throws. Example: "6B4S..." becomes "GB45...".
     */
    public static String transformToIBAN(String input) {
        if (input.length() < 4) {
            return input;
        }
        String prefix = input.substring(0, 4);
        Map<Character, Character> numberToLetter = new HashMap<>();
        numberToLetter.put('0', 'O');
        numberToLetter.put('1', 'I');
        numberToLetter.put('2', 'Z');
        numberToLetter.put('3', 'E');
        numberToLetter.put('4', 'A');
        numberToLetter.put('5', 'S');
        numberToLetter.put('6', 'G');
        numberToLetter.put('7', 'T');
        numberToLetter.put('8', 'B');

        Map<Character, Character> letterToNumber = new HashMap<>();
        letterToNumber.put('O', '0');
        letterToNumber.put('I', '1');
        letterToNumber.put('Z', '2');
        letterToNumber.put('E', '3');
        letterToNumber.put('A', '4');
        letterToNumber.put('S', '5');
        letterToNumber.put('G', '6');
        letterToNumber.put('T', '7');
        letterToNumber.put('B', '8');

        StringBuilder transformedPrefix = new StringBuilder();

        // 转换前两个字符为字母
        transformedPrefix.append(numberToLetter.getOrDefault(prefix.charAt(0), prefix.charAt(0)));
        transformedPrefix.append(numberToLetter.getOrDefault(prefix.charAt(1), prefix.charAt(1)));

        // 转换后两个字符为数字
        transformedPrefix.append(letterToNumber.getOrDefault(prefix.charAt(2), prefix.charAt(2)));
        transformedPrefix.append(letterToNumber.getOrDefault(prefix.charAt(3), prefix.charAt(3)));

        String remaining = input.substring(4);

        // If the repaired prefix is still not two letters followed by two digits, the original
        // input is returned and any partial repair is dropped. find on this four-character string
        // acts as a full match.
        if (!IBAN_INITIAL_PATTERN.matcher(transformedPrefix).find()) {
            return input;
        }

        return transformedPrefix.toString() + remaining;
    }

    /**
     * Declared after its use in transformToIBAN, which is fine because static fields are set
     * during class initialisation, before any method runs.
     */
    private static final Pattern IBAN_INITIAL_PATTERN = Pattern.compile("[A-Z]{2}[0-9]{2}");
    /**
     * Gives the total IBAN length for a two-letter country code, including the code and check
     * digits, or -1 for a code not listed. The lookup is case-sensitive, so lowercase codes give
     * -1.
     */
    public static int getIBANLength(final String countryCode) {
        switch (countryCode) {
            case "AD":
                return 24;
            case "AE":
                return 23;
            case "AL":
                return 28;
            case "AT":
                return 20;
            case "AZ":
                return 28;
            case "BA":
                return 20;
            case "BE":
                return 16;
            case "BG":
            case "BH":
                return 22;
            case "BI":
                return 27;
            case "BR":
                return 29;
            case "BY":
                return 28;
            case "CH":
                return 21;
            case "CR":
                return 22;
            case "CY":
                return 28;
            case "CZ":
                return 24;
            case "DE":
                return 22;
            case "DJ":
                return 27;
            case "DK":
                return 18;
            case "DO":
                return 28;
            case "EE":
                return 20;
            case "EG":
                return 29;
            case "ES":
                return 24;
            case "FI":
            case "FK":
            case "FO":
                return 18;
            case "FR":
                return 27;
            case "GB":
            case "GE":
                return 22;
            case "GI":
                return 23;
            case "GL":
                return 18;
            case "GR":
                return 27;
            case "GT":
                return 28;
            case "HR":
                return 21;
            case "HU":
                return 28;
            case "IE":
                return 22;
            case "IL":
            case "IQ":
                return 23;
            case "IS":
                return 26;
            case "IT":
                return 27;
            case "JO":
            case "KW":
                return 30;
            case "KZ":
                return 20;
            case "LB":
                return 28;
            case "LC":
                return 32;
            case "LI":
                return 21;
            case "LT":
            case "LU":
                return 20;
            case "LV":
                return 21;
            case "LY":
                return 25;
            case "MC":
                return 27;
            case "MD":
                return 24;
            case "ME":
                return 22;
            case "MK":
                return 19;
            case "MN":
                return 20;
            case "MR":
                return 27;
            case "MT":
                return 31;
            case "MU":
                return 30;
            case "NI":
                return 28;
            case "NL":
                return 18;
            case "NO":
                return 15;
            case "OM":
                return 23;
            case "PL":
                return 28;
            case "PS":
                return 29;
            case "PT":
                return 25;
            case "QA":
                return 29;
            case "RO":
                return 24;
            case "RS":
                return 22;
            case "RU":
                return 33;
            case "SA":
                return 24;
            case "SC":
                return 31;
            case "SD":
                return 18;
            case "SE":
                return 24;
            case "SI":
                return 19;
            case "SK":
                return 24;
            case "SM":
                return 27;
            case "SO":
                return 23;
            case "ST":
                return 25;
            case "SV":
                return 28;
            case "TL":
                return 23;
            case "TN":
                return 24;
            case "TR":
                return 26;
            case "UA":
                return 29;
            case "VA":
                return 22;
            case "VG":
                return 24;
            case "XK":
                return 20;
            default:
                return -1;
        }
    }
}
