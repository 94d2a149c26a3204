package deviceid;

import android.os.IInterface;

/** The Zui id service's interface, when it runs in this process. */
public interface ZuiIdInterface extends IInterface {
}
