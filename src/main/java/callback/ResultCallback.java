/*
 * Hands back the outcome of an asynchronous load: a result on success, or a failure value.
 */
package callback;

/**
 * Outcome of an asynchronous load, delivered on the main thread.
 *
 * @param <T> type of the result
 * @param <E> type of the failure
 */
public interface ResultCallback<T, E> {
    void onSuccess(T result);

    void onError(E error);
}
