/*
 * Builds an Address through every Builder setter but setEmail. It then checks that each public
 * field holds what was set, that version comes from SpaySdk.getVersionName() and that email is
 * left null.
 */
package com.samsung.android.sdk.samsungpay.v2.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void builderBuildsTheAddress() {
        Bundle extra = new Bundle();
        Address address = new Address.Builder().setAddressee("Ann Lee").setAddressLine1("1 Main St").setAddressLine2("Apt 2")
                .setCity("Springfield").setState("IL").setCountryCode("USA").setPostalCode("62701")
                .setPhoneNumber("555-0100").setExtraAddressInfo(extra).build();
        assertEquals(Arrays.asList(SpaySdk.getVersionName(), "Ann Lee", "1 Main St", "Apt 2", "Springfield", "IL", "USA", "62701",
                "555-0100", null), Arrays.asList(address.version, address.addressee, address.addressLine1, address.addressLine2,
                address.city, address.state, address.countryCode, address.postalCode, address.phoneNumber, address.email));
        // Bundle does not override equals, so this passes only if the address keeps the very
        // Bundle given to the builder.
        assertEquals(extra, address.extraAddressInfo);

        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new Address.Builder().setEmail("ann@example.com"));
    }
}
