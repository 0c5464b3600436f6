/*
 * Checks equality, hashCode, toString and the parcel round trip of LocationAvailability and
 * LocationResult under Robolectric, which supplies Android's Parcel and Location. throughParcel
 * writes a value and reads it back with the given creator, so the round-trip asserts compare a
 * value with its rebuilt copy.
 */
package com.google.android.gms.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;

import o.LocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationClassesTest {

    private static <T extends Parcelable> T throughParcel(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the position at the end, so without rewinding the creator would find
            // no data to read.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycled in finally, so the parcel goes back to the pool even when the read throws.
            parcel.recycle();
        }
    }

    private static Location location(String provider, double latitude, double longitude, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(1_700_000_000_000L);
        // An accuracy of 0 leaves the location without accuracy, so its text has no hAcc part, as
        // the network entry's expected text shows.
        if (accuracy > 0) {
            location.setAccuracy(accuracy);
        }
        return location;
    }

    @Test
    public void locationAvailability() {
        LocationAvailability availability = new LocationAvailability(1000, 1, 2, 5L, new LocationInfo[]{new LocationInfo()}, false);
        LocationAvailability same = new LocationAvailability(1234, 1, 2, 5L, new LocationInfo[]{new LocationInfo()}, true);
        // The two differ only in the first argument and the final flag, yet compare equal with
        // equal hashes. Changing the third argument, as in the next check, makes them unequal.
        assertEquals(availability, same);
        assertEquals(availability.hashCode(), same.hashCode());
        assertNotEquals(availability, new LocationAvailability(1000, 1, 3, 5L, new LocationInfo[]{new LocationInfo()}, false));
        // Only the final flag, false, appears in the text.
        assertEquals("LocationAvailability[false]", availability.toString());
        assertEquals(availability, throughParcel(availability, LocationAvailability.CREATOR));

        LocationAvailability checked = new LocationAvailability(999, 1, 2, 5L, null, true);
        assertThrows(IllegalStateException.class, checked::toString);
    }

    @Test
    public void locationResult() {
        LocationResult result = new LocationResult(Arrays.asList(location("gps", 52.52, 13.405, 5f),
                location("network", 48.8566, 2.3522, 0f)));
        LocationResult same = new LocationResult(Arrays.asList(location("gps", 52.52, 13.405, 5f),
                location("network", 48.8566, 2.3522, 0f)));
        assertEquals(result, same);
        assertEquals(result.hashCode(), same.hashCode());
        assertNotEquals(result, new LocationResult(Arrays.asList(location("gps", 52.52, 13.405, 5f))));
        // Each location follows LocationFormatter: six decimals for latitude and longitude, and
        // hAcc only for the gps entry, which has an accuracy.
        assertEquals("LocationResult[gps 52.520000,13.405000 hAcc=5.0, network 48.856600,2.352200]", result.toString());
        assertEquals(result, throughParcel(result, LocationResult.CREATOR));

        // A result built from an empty list has no last location.
        assertNull(new LocationResult(Collections.emptyList()).getLastLocation());
        assertThrows(ArrayIndexOutOfBoundsException.class, result::getLastLocation);
    }
}
