package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One entry of LocationAvailability's array. It holds no value of its own, so its parcel form is an
 * empty safe-parcel object.
 */
public final class LocationInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LocationInfo> CREATOR = new Parcelable.Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel parcel) {
            SafeParcelReader.ensureAtEnd(parcel, SafeParcelReader.validateObjectHeader(parcel));
            return new LocationInfo();
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    /** Every LocationInfo holds the same nothing, so any two are equal. */
    @Override
    public boolean equals(Object other) {
        return other instanceof LocationInfo;
    }

    @Override
    public int hashCode() {
        return LocationInfo.class.getName().hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
