/*
 * Fetches and saves the chroma-key config. Only when it is enabled and allows builtin images does
 * it write each listed image into a session file; it then hands all the file paths, or an empty
 * list, to the environment images repository.
 */
package replacer

import android.util.Base64
import app.chromakey.ChromakeyConfigRepository
import app.chromakey.ChromakeyUseCase
import app.chromakey.EnvironmentBackgroundImagesRepository
import app.download.SessionFileRepository
import app.log.Logger2

/**
 * Brings the school's virtual backgrounds up to date (BackgroundImagesDaemon, when the school link
 * or the signed-in user changes): the chroma-key config is stored, and the school's images are
 * fetched into the session files (once per name and time) and become the built-in backgrounds.
 */
class BackgroundReplacer(
    private val chromakeyUseCase: ChromakeyUseCase,
    private val configRepository: ChromakeyConfigRepository,
    private val fileRepository: SessionFileRepository,
    private val environmentImages: EnvironmentBackgroundImagesRepository,
) {
    suspend fun replace() {
        // A failure in any step is logged and skips the remaining steps. A config already saved
        // stays saved, and setImages is then not called.
        runCatching {
            val config = chromakeyUseCase.config()
            configRepository.saveConfig(config)
            val paths = if (config.enabled && config.allowBuiltin) {
                chromakeyUseCase.files().map { file ->
                    val target = fileRepository.fileFor("chromakey:${file.name}:${file.time}")
                    // The file key joins name and time, so an existing file for the same pair is
                    // reused without fetching its content. A changed time writes a new file.
                    if (!target.exists()) {
                        target.writeBytes(Base64.decode(chromakeyUseCase.content(file).content, Base64.DEFAULT))
                    }
                    target.absolutePath
                }
            } else {
                emptyList()
            }
            environmentImages.setImages(paths)
        }.onFailure { Logger2.e(it) { "virtual backgrounds not updated" } }
    }
}
