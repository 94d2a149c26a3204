package identifier;

import android.content.Context;

/** The device's advertising id (OAID), or null when the system offers none. */
public interface DeviceIdentifierSource {
    String getOaid(Context context);
}
