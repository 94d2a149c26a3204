package deviceid;

import android.os.IInterface;

/** The OpenDevice id service's interface, when it runs in this process. */
public interface OpenDeviceIdInterface extends IInterface {
}
