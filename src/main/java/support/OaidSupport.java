package support;

import android.content.Context;

import identity.OaidInfo;

/** Whether an OAID can be read here, and the Nubia OAID. */
public interface OaidSupport {
    boolean isSupported(Context context);

    OaidInfo getNubiaOaid(Context context);
}
