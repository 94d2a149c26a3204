/* Stand-in for OpenInstall's obfuscated service connection (io.openinstall.sdk.V0_2): a() blocks until the
   bound service is connected and returns its binder. */
package io.openinstall.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class V0_2 implements ServiceConnection {
    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service != null) {
            binders.offer(service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    public IBinder a() throws InterruptedException {
        return binders.take();
    }
}
