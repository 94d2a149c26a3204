package app.sdk;

/** A task by kind: 22 hands an Alipay auth code to its callback. */
public final class AuthCodeRunnable implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object arg;

    public AuthCodeRunnable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                ((PayResultCallback) owner).onSuccess((String) arg);
                break;
            default:
                break;
        }
    }
}
