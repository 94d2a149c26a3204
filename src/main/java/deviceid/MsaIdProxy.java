package deviceid;

import android.os.IBinder;

/** The Msa id service reached through its binder in another process. */
public final class MsaIdProxy implements MsaIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
