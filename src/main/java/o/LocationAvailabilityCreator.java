/*
 * Rebuilds a LocationAvailability from a parcel by reading each safe-parcel field by its id until
 * the object's end position. A field that never appears keeps its default of zero, null or false.
 * Unknown ids are skipped by their declared size, so their bytes cannot shift the fields after
 * them. The values are then passed to the constructor in the constructor's own order, which is not
 * the field order.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationAvailability;

/**
 * Reads back what LocationAvailability.writeToParcel writes: fields 1 to 6 of a safe-parcel object.
 */
public final class LocationAvailabilityCreator implements Parcelable.Creator<LocationAvailability> {

    @Override
    public LocationAvailability createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int primaryStatus = 0;
        int secondaryStatus = 0;
        long timestamp = 0L;
        int status = 0;
        LocationInfo[] locationInfos = null;
        boolean available = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    primaryStatus = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondaryStatus = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    status = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    // Each element is read by LocationInfo.CREATOR, which expects an empty object.
                    locationInfos = SafeParcelReader.createTypedArray(parcel, header, LocationInfo.CREATOR);
                    break;
                case 6:
                    available = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 4 goes first here because the status is the constructor's first argument, and
        // fields 1 to 3 follow it.
        return new LocationAvailability(status, primaryStatus, secondaryStatus, timestamp, locationInfos, available);
    }

    @Override
    public LocationAvailability[] newArray(int size) {
        return new LocationAvailability[size];
    }
}
