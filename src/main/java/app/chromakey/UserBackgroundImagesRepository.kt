package app.chromakey

import app.storage.FlowPrefStore
import app.storage.PrefValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * Tracks the file paths of user background images in persistent storage.
 */
class UserBackgroundImagesRepository(
    val persistantStorage: FlowPrefStore,
) {
    /**
     * Stored as a set, so duplicate paths collapse and order is not preserved.
     */
    val userFiles: PrefValue<Set<String>> = persistantStorage.stringSetPref("chromakey:files:user")

    /**
     * Reactive flow of user background file paths that still exist on disk.
     */
    val userFilesFlow = UserBackgroundImagesFlow(userFiles.observe())

    class UserBackgroundImagesFlow(
        private val upstream: Flow<Set<String>>,
    ) : Flow<List<String>> {

        override suspend fun collect(collector: FlowCollector<List<String>>) {
            upstream.collect(
                UserBackgroundImagesCollector(collector)
            )
        }

        class UserBackgroundImagesCollector(
            private val downstream: FlowCollector<List<String>>,
        ) : FlowCollector<Set<String>> {

            /**
             * The set becomes a list of only the paths that exist on disk when emitted; deletions
             * later are not noticed until the set changes.
             */
            override suspend fun emit(value: Set<String>) {
                downstream.emit(
                    value.filter { File(it).exists() }
                )
            }
        }
    }
}
