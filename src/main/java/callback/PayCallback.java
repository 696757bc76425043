package callback;

/**
 * The answer of a payment, on the main thread.
 */
public interface PayCallback {
    void onSuccess(String message);

    void onFailure(String status, String message);
}
