/*
 * Checks that IBANValidator.extractIBAN pulls an IBAN out of scanned text with words after it, and
 * that it maps look-alike characters back in both the header and the account part. It also checks
 * that it answers null for an unknown country, a run that is too short or a wrong check digit.
 * passesMod97Check is tested at its length limits and on null.
 */
package cards.pay.paycardsrecognizer.sdk.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IBANValidatorTest {
    /**
     * A German IBAN whose check digits 89 pass; the same number with 88 fails.
     */
    private static final String DE = "DE89370400440532013000";

    @Test
    public void extractsTheIbanFromTextWithWordsAfterIt() {
        assertEquals(DE, IBANValidator.extractIBAN(DE + "JOHN DOE"));
        assertEquals("GB82WEST12345698765432", IBANValidator.extractIBAN("GB82WEST12345698765432 VALID THRU"));
    }

    @Test
    public void repairsLookAlikeCharactersInTheHeader() {
        // "D3B9" comes back as "DE89", with 3 read as E and B as 8.
        assertEquals(DE, IBANValidator.extractIBAN("D3B9370400440532013000"));
    }

    @Test
    public void repairsLookAlikeLettersInTheBban() {
        assertEquals(DE, IBANValidator.extractIBAN("DE89370400440532O13000"));
        assertEquals("GB82WEST12345698765432", IBANValidator.extractIBAN("GB82WEST1234569876S432"));
    }

    @Test
    public void rejectsUnknownCountriesAndShortRuns() {
        assertNull(IBANValidator.extractIBAN("XX89370400440532013000"));
        assertNull(IBANValidator.extractIBAN("DE893704004405320130"));
        assertNull(IBANValidator.extractIBAN("no iban here"));
    }

    @Test
    public void rejectsAWrongCheckDigit() {
        assertNull(IBANValidator.extractIBAN("DE88370400440532013000"));
    }

    @Test
    public void mod97KeepsToItsLengthBounds() {
        assertTrue(IBANValidator.passesMod97Check("NO9386011117947"));
        assertFalse(IBANValidator.passesMod97Check("NO938601111794"));
        // The 32-character IBAN with three digits added is 35 characters long and fails. The
        // 15-character Norwegian one passes and 14 characters fail.
        assertFalse(IBANValidator.passesMod97Check("LC55HEMM000100010012001200023015" + "000"));
        assertFalse(IBANValidator.passesMod97Check(null));
    }
}
