/*
 * Gives callers a background executor and a main-thread executor. Both are static, so every
 * instance hands out the same two objects.
 */
package mel.changer.wallpaper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's two executors: one background thread for disk and network work, shared by every
 * instance so that tasks run in the order they were queued, and the main thread.
 */
public class AppExecutors {
    /**
     * Static, so every AppExecutors shares this one thread. Tasks from all callers run one at a
     * time in queue order. The daemon flag keeps it from holding the process open.
     */
    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "disk-io");
        thread.setDaemon(true);
        return thread;
    });

    private static final Executor MAIN_THREAD = new Executor() {
        // Posting to the main looper always runs the command later, even when execute is called
        // from the main thread.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public Executor diskIO() {
        return DISK_IO;
    }

    public Executor mainThread() {
        return MAIN_THREAD;
    }
}
