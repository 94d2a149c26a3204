package deviceid;

import android.os.IInterface;

/** The Asus id service's interface, when it runs in this process. */
public interface AsusIdInterface extends IInterface {
}
