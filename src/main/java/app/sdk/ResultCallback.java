/*
 * Two-outcome callback: success with no data, or an error with a message.
 */
package app.sdk;

public interface ResultCallback {
    void onSuccess();

    void onError(String msg);
}
