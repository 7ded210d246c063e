/*
 * A suspend interface with three reads; content takes one of the ChromaKeyFile values that files()
 * lists.
 */
package app.chromakey

import api.rsp.ChromaKeyConfig
import api.rsp.ChromaKeyFile
import api.rsp.ChromaKeyFileContent

/**
 * The school's chroma-key (virtual background) storage: its config, its file list and a file's content.
 */
interface ChromakeyUseCase {
    suspend fun config(): ChromaKeyConfig
    suspend fun content(file: ChromaKeyFile): ChromaKeyFileContent
    suspend fun files(): List<ChromaKeyFile>
}
