package deviceid;

import android.os.IInterface;

/** The Samsung id service's interface, when it runs in this process. */
public interface SamsungIdInterface extends IInterface {
}
