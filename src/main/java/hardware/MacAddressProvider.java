package hardware;

import java.net.SocketException;

/** The device's Wi-Fi hardware address. */
public interface MacAddressProvider {
    String getMacAddress() throws SocketException;
}
