/*
 * Declares a two-value enum distinguishing credit card from IBAN handling.
 */
package cards.pay.paycardsrecognizer.sdk;

public enum SdkType {
    CREDITCARD,
    IBAN,
}
