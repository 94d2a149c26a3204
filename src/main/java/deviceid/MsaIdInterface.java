package deviceid;

import android.os.IInterface;

/** The Msa id service's interface, when it runs in this process. */
public interface MsaIdInterface extends IInterface {
}
