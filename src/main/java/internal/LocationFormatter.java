package internal;

import android.location.Location;

import java.util.Locale;

/**
 * One location's text in LocationResult.toString: its provider, latitude and longitude, and its
 * horizontal accuracy when it has one, e.g. "gps 52.520008,13.404954 hAcc=5.0".
 */
public final class LocationFormatter {

    private LocationFormatter() {
    }

    public static void appendTo(Location location, StringBuilder sb) {
        sb.append(location.getProvider()).append(' ')
                .append(String.format(Locale.ROOT, "%.6f,%.6f", location.getLatitude(), location.getLongitude()));
        if (location.hasAccuracy()) {
            sb.append(" hAcc=").append(location.getAccuracy());
        }
    }
}
