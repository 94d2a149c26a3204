package deviceid;

import android.os.IBinder;

/** The Samsung id service reached through its binder in another process. */
public final class SamsungIdProxy implements SamsungIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
