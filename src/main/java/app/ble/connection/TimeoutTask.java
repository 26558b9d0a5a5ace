package app.ble.connection;

import androidx.annotation.NonNull;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Runnable for TimeoutManager that runs when a timeout expires:
 * removes the timeout entries and resumes the continuation with a failure.
 */
public final class TimeoutTask implements Runnable {
    public final TimeoutManager manager;
    @NonNull
    public final String id;
    @NonNull
    public final CancellableContinuation<Unit> cont;

    public TimeoutTask(TimeoutManager manager, @NonNull String id, @NonNull CancellableContinuation<Unit> cont) {
        this.manager = manager;
        this.id = id;
        this.cont = cont;
    }

    @Override
    public final void run() {
        // Removes both map entries first so the timeout is no longer tracked when the continuation
        // resumes.
        manager.idToFutureMap.remove(this.id);
        manager.idToContinuationMap.remove(this.id);
        // Resumes with a ConnectionException failure, so the suspended caller sees the timeout as
        // a thrown exception.
        cont.resumeWith(ResultKt.createFailure(new ConnectionException("Timeout " + this.id + " expired")));
    }
}
