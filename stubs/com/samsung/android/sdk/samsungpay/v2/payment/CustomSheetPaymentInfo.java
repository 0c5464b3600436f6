/*
 * Stand-in for the Samsung Pay SDK's CustomSheetPaymentInfo: only its Address and the Address's
 * Builder, which the SDK's service Address extends.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Bundle;
import android.os.Parcel;

public class CustomSheetPaymentInfo {

    public static class Address {
        public String version;
        public String addressee;
        public String addressLine1;
        public String addressLine2;
        public String city;
        public String state;
        public String countryCode;
        public String postalCode;
        public String phoneNumber;
        public Bundle extraAddressInfo;
        public String email;

        protected Address() {
        }

        /** Reads the values in the order of the fields above. */
        public Address(Parcel in) {
            version = in.readString();
            addressee = in.readString();
            addressLine1 = in.readString();
            addressLine2 = in.readString();
            city = in.readString();
            state = in.readString();
            countryCode = in.readString();
            postalCode = in.readString();
            phoneNumber = in.readString();
            extraAddressInfo = in.readBundle(getClass().getClassLoader());
            email = in.readString();
        }

        /** The SDK's service Address.Builder builds the Address. */
        public abstract static class Builder {
            protected String addressee;
            protected String addressLine1;
            protected String addressLine2;
            protected String city;
            protected String state;
            protected String countryCode;
            protected String postalCode;
            protected String phoneNumber;
            protected Bundle extraAddressInfo;
            protected String email;

            public Builder() {
            }

            /** Takes each value from the entry of the same name. */
            public Builder(Bundle data) {
                addressee = data.getString("addressee");
                addressLine1 = data.getString("addressLine1");
                addressLine2 = data.getString("addressLine2");
                city = data.getString("city");
                state = data.getString("state");
                countryCode = data.getString("countryCode");
                postalCode = data.getString("postalCode");
                phoneNumber = data.getString("phoneNumber");
                extraAddressInfo = data.getBundle("extraAddressInfo");
                email = data.getString("email");
            }

            public Builder setAddressee(String addressee) {
                this.addressee = addressee;
                return this;
            }

            public Builder setAddressLine1(String addressLine1) {
                this.addressLine1 = addressLine1;
                return this;
            }

            public Builder setAddressLine2(String addressLine2) {
                this.addressLine2 = addressLine2;
                return this;
            }

            public Builder setCity(String city) {
                this.city = city;
                return this;
            }

            public Builder setState(String state) {
                this.state = state;
                return this;
            }

            public Builder setCountryCode(String countryCode) {
                this.countryCode = countryCode;
                return this;
            }

            public Builder setPostalCode(String postalCode) {
                this.postalCode = postalCode;
                return this;
            }

            public Builder setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
                return this;
            }

            public Builder setExtraAddressInfo(Bundle extraAddressInfo) {
                this.extraAddressInfo = extraAddressInfo;
                return this;
            }

            public Builder setEmail(String email) {
                this.email = email;
                return this;
            }

            /**
             * Abstract in this stub, so only a subclass builds an Address; the SDK's Builder is
             * concrete and builds the Address itself.
             */
            public abstract Address build();
        }
    }
}
