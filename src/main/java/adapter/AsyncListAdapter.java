/*
 * Keeps a RecyclerView adapter in step with the lists handed to it. Each new list is diffed
 * against the shown one on the disk-IO executor, and the result is applied on the main-thread
 * executor. submitList queues a list and starts a diff only when the queue was empty.
 * publishResult swaps in the list and dispatches the changes, then dispatchNext drops the applied
 * list and diffs only the newest waiting one. getItem and getItemCount read the applied list,
 * while getCurrentList reports the latest submitted one.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import mel.changer.wallpaper.AppExecutors;
import helper.Logger;

public abstract class AsyncListAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    private final AppExecutors executors = new AppExecutors();

    // Submitted lists not yet applied
    private final ArrayDeque<List<T>> pendingLists = new ArrayDeque<>();
    /**
     * The list the RecyclerView currently reflects. It is replaced only in publishResult, just
     * before that diff is dispatched, so getItemCount agrees with the notifications sent.
     */
    private List<T> currentList = new ArrayList<>();


    // Schedule differ task in the background thread
    private void scheduleDiff(final List<T> newList) {
        try {
            executors.diskIO().execute(() -> computeDiff(newList));
        } catch (RejectedExecutionException ignored) { }
    }

    // Applies the diff result on the main thread
    private void publishResult(List<T> newList, DiffUtil.DiffResult result) {
        // Assigning before dispatchUpdatesTo matters because the notifications lead RecyclerView
        // to call getItemCount and bind, and those must already see the new list.
        currentList = newList;
        result.dispatchUpdatesTo(this);

        // Remove the applied list from pendingLists and schedule the next diff if needed
        dispatchNext();
    }

    private void computeDiff(List<T> newList) {
        final List<T> list = prepareList(newList);
        // Moves are not detected (false), so a reordered item shows as a removal plus an
        // insertion.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(currentList, list), false);
        executors.mainThread().execute(() -> publishResult(list, result));
    }

    private List<T> prepareList(List<T> list) {
        return list;
    }


    private void dispatchNext() {
        // The head of the queue is the list whose diff just finished. Example: submitting A, B and
        // C while A is diffing gives [A, B, C]; once A is applied, B is skipped and only C is
        // diffed against A.
        pendingLists.remove();

        if (!pendingLists.isEmpty()) {
            final List<T> last = pendingLists.peekLast();
            pendingLists.clear();

            pendingLists.add(last);
            scheduleDiff(last);
        }
    }


    T getItem(int position) {
        // Negative or past-the-end positions give null instead of throwing.
        if (position < 0) return null;

        return position < currentList.size()
                ? currentList.get(position) : null;
    }

    public List<T> getCurrentList() {
        // While a diff is pending, this returns the newest submitted list, which may not be on
        // screen yet.
        return pendingLists.isEmpty()
                ? currentList : pendingLists.peekLast();
    }

    public void submitList(List<T> list) {
        if (list == null) return;

        pendingLists.add(list);

        // A size of one means no diff is running; otherwise dispatchNext picks the list up after
        // the running diff is applied.
        if (pendingLists.size() == 1) {
            scheduleDiff(list);
        }
    }


    @Override
    public int getItemCount() {
        return currentList.size();
    }

    private class DiffCallback extends DiffUtil.Callback {
        private final List<T> oldList;
        private final List<T> newList;

        DiffCallback(List<T> old, List<T> fresh) {
            oldList = old;
            newList = fresh;
        }

        @Override
        public boolean areContentsTheSame(int oldPos, int newPos) {
            try {
                T oldItem = oldList.get(oldPos);
                T newItem = newList.get(newPos);

                // Items match when they are the same reference, or when both are non-null with
                // equal hashCode. One null and one non-null never match.
                return (oldItem == newItem ||
                        ((oldItem == null) == (newItem == null))
                                && oldItem.hashCode() == newItem.hashCode());
            } catch (IndexOutOfBoundsException e) {
                Logger.getInstance().warn("areContentsTheSame" + e.getMessage());
                // An index outside either list is logged and counted as a match.
                return true;
            }
        }

        @Override
        public boolean areItemsTheSame(int oldPos, int newPos) {
            try {
                T oldItem = oldList.get(oldPos);
                T newItem = newList.get(newPos);

                return (oldItem == newItem ||
                        ((oldItem == null) == (newItem == null))
                                && oldItem.hashCode() == newItem.hashCode());
            } catch (IndexOutOfBoundsException e) {
                Logger.getInstance().warn("areItemsTheSame" + e.getMessage());
                return true;
            }
        }

        @Override
        public int getNewListSize() {
            // A null list counts as empty.
            return newList == null ? 0 : newList.size();
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }
    }
}
