package app.ble.connection

import app.service.KeyValueStore
import ble.beacon.ManufacturerFilter
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds at most one pending future per id; a new schedule or fetch for an id cancels the earlier
 * one first.
 */
object TimeoutManager: KeyValueStore{
    private val logger = ManufacturerFilter.fromTag("TimeoutManagerImpl")
    @JvmField val idToFutureMap =
        Collections.synchronizedMap(mutableMapOf<String, Future<*>>())

    //maps ids of pending fetches to the continuation waiting for that id
    @JvmField val idToContinuationMap =
        Collections.synchronizedMap(mutableMapOf<String, Continuation<Unit>>())

    /**
     * Ten threads, so callbacks for different ids may run concurrently.
     */
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(10)

    override fun getStoredKeys() = idToFutureMap.keys

    /**
     * Bridges idToFutureMap with coroutines. Coroutine is completed by the following conditions
     * <ol>
     *     <li>when the timeout is executed</li>
     *     <li>on [remove]</li>
     * </ol>
     *
     * @param[id] Key to identify Continuation corresponding to coroutine
     */
    override suspend fun awaitTimeout(id: String) = suspendCancellableCoroutine<Unit> { continuation ->
        logger.d { "getting $id in received Set from idToContinuationMap" }
        // A second wait on the same id resumes the first waiter instead of leaving it hanging.
        if (idToContinuationMap.containsKey(id)) {
            //resumes the previous continuation waiting for the same id before it is replaced
            remove(id)

        }
        //schedules coroutine continuation to run after timeout
        val fetchJob = scheduler.schedule(TimeoutTask(this, id, continuation),
            500L, TimeUnit.MILLISECONDS)
        idToFutureMap[id] = fetchJob
        idToContinuationMap[id] = continuation
    }

    override fun schedule(id: String, l: Long, callback: () -> Unit) {
        logger.d { "scheduling coroutine for $id" }
        // Replacing an id cancels the old callback, so only the latest schedule per id ever runs.
        if (idToFutureMap.containsKey(id)) {
            remove(id)
        }
        // Written from the scheduler thread without synchronization, so a zero delay can still add
        // the finished future to the map.
        var alreadyRun = false
        val fetchJob = scheduler.schedule(
            {
                alreadyRun = true
                callback()
                idToFutureMap.remove(id)
            },
            l, TimeUnit.MILLISECONDS
        )
        if(!alreadyRun) idToFutureMap.put(id, fetchJob)
    }


    override fun remove(id: String) {
        logger.d { "removing $id from fetch list" }
        // Cancels with interrupt and resumes any waiter, so an awaitTimeout caller returns early on
        // remove.
        idToFutureMap.remove(id)?.cancel(true)
        idToContinuationMap.remove(id)?.resume(Unit)
    }
}
