package androidx.constraintlayout.motion.widget;

import Q0.PayResultCallback;

/** The app's own task (the shrinker put it in this package), by kind: 22 hands an Alipay auth code to its callback. */
public final class a_2 implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object arg;

    public a_2(int kind, Object owner, Object arg) {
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
