package deviceid;

import android.os.IBinder;

/** The Zui id service reached through its binder in another process. */
public final class ZuiIdProxy implements ZuiIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
