package com.hyphenate.chat;

/** Replacement for the Easemob IM SDK's EMLocationMessageBody: an address and its coordinates. */
public class EMLocationMessageBody extends EMMessageBody {

    private String address;
    private double latitude, longitude;

    public EMLocationMessageBody(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
