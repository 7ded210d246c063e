/*
 * Holds a list of image paths set by callers and exposes it as a flow that drops any path the
 * session file repository does not report as existing. setImages replaces the whole list in a
 * state flow, and each collector of filteredImages then receives the new list filtered at that
 * moment.
 */
package app.chromakey

import app.download.SessionFileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Provides environment background images, keeping only those that [SessionFileRepository] reports as existing.
 */
class EnvironmentBackgroundImagesRepository(
    private val fileRepository: SessionFileRepository,
) {
    /**
     * Starts empty, so a new collector first receives an empty list; StateFlow skips a value equal
     * to the current one, so setting the same list again emits nothing.
     */
    private val imagesState = MutableStateFlow<List<String>>(emptyList())

    /**
     * Images of [imagesState] filtered through [SessionFileRepository.fileExists].
     */
    val filteredImages: Flow<List<String>> = EnvironmentBackgroundImagesFlow(imagesState, this)

    /** The school's images as fetched into local files (BackgroundReplacer). */
    fun setImages(paths: List<String>) {
        imagesState.value = paths
    }

    class EnvironmentBackgroundImagesFlow(
        private val upstream: Flow<List<String>>,
        private val repository: EnvironmentBackgroundImagesRepository,
    ) : Flow<List<String>> {

        override suspend fun collect(collector: FlowCollector<List<String>>) {
            upstream.collect(
                EnvironmentBackgroundImagesCollector(collector, repository)
            )
        }

        class EnvironmentBackgroundImagesCollector(
            private val downstream: FlowCollector<List<String>>,
            private val repository: EnvironmentBackgroundImagesRepository,
        ) : FlowCollector<List<String>> {

            override suspend fun emit(value: List<String>) {
                // Existence is checked on each emission, separately for each collector; a file
                // deleted later stays in the last emitted list until setImages supplies a
                // different list.
                val filtered = value.filter { repository.fileRepository.fileExists(it) }
                downstream.emit(filtered)
            }
        }
    }
}
