/*
 * Reports a post's outcome: response text on success, or failure.
 */
package unnamed;

public interface HttpCallback {
    void onFailure();

    void onSuccess(String result);
}
