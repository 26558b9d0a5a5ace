package app.ble.connection

/**
 * Plugin constants: the algorithm versions by the key the backend gives them.
 */
object Constants {
    enum class AlgorithmVersion(val key: Int) {
        REFACTOR_AND_LOG(1)
    }

    object AlgorithmTypeMap {
        /**
         * Throws NoSuchElementException when no version has the given key.
         */
        fun getTypeByKey(key: Int): AlgorithmVersion = AlgorithmVersion.entries.first { it.key == key }
    }
}
