/*
 * Returns a dialog's outcome: the chosen value, or a reason why there is none.
 */
package callback;

/**
 * Answer of a dialog: the choice made, or why none could be made.
 *
 * @param <T> type of the choice
 */
public interface DialogChoiceCallback<T> {
    void onResult(T result);

    void onError(String reason);
}
