/*
 * Turns a parcel into a LocationResult by walking the safe-parcel fields between the object header
 * and the end position it declares. Field 1 becomes the location list, and every other field is
 * stepped over, so a parcel written with extra fields still reads.
 */
package internal;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads back what LocationResult.writeToParcel writes: the location list as field 1 of a
 * safe-parcel object. Without that field the result holds no locations.
 */
public final class LocationResultCreator implements Parcelable.Creator<LocationResult> {

    @Override
    public LocationResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        List locations = LocationResult.EMPTY_LIST;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                // A fresh list is made each time field 1 appears, so if the field comes twice the
                // later list replaces the earlier one instead of adding to it.
                locations = new ArrayList<Location>();
                SafeParcelReader.readList(parcel, header, locations, Location.class.getClassLoader());
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails the read when the fields did not stop exactly at the end the header declared.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationResult(locations);
    }

    @Override
    public LocationResult[] newArray(int size) {
        return new LocationResult[size];
    }
}
