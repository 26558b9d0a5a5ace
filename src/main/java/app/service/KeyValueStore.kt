/*
 * Keys scheduled with a maximum age and a callback, which can be listed, removed or awaited.
 */
package app.service

interface KeyValueStore {

    fun schedule(key: String, maxAge: Long, callback: () -> Unit)

    fun getStoredKeys(): Set<String>

    fun remove(key: String)

    suspend fun awaitTimeout(key: String)
}
