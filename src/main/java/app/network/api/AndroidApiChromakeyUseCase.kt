/*
 * Implements the chromakey use case on top of a storage API. Each method calls one endpoint,
 * decodes the raw response with parseResponse and Gson, and maps the payload into domain types. A
 * failed response surfaces as an exception thrown by getOrThrow.
 */
package app.network.api

import app.chromakey.ChromakeyUseCase
import app.remote.ChromakeyStorageApi
import api.rsp.ChromaKeyConfig
import api.rsp.ChromaKeyFile
import api.rsp.ChromaKeyFileContent
import api.response.RspChromakeyConfigData
import api.response.RspChromakeyFileContentData
import api.response.RspChromakeySyncData
import com.google.gson.Gson
import com.shazzle.codegen.daggermodules.AssistedRepository

@AssistedRepository(clz = ChromakeyUseCase::class)
class AndroidApiChromakeyUseCase(
    val apiChromakey : ChromakeyStorageApi,
    val gson: Gson
) : ChromakeyUseCase {
    override suspend fun config(): ChromaKeyConfig {
        val resp = apiChromakey.getConfig()
        // The !! throws if a successful response carries no data, and storageModified is renamed
        // to modifiedTime.
        return parseResponse<RspChromakeyConfigData>(resp,gson).getOrThrow().data!!.run {
            ChromaKeyConfig(
                enabled = enabled,
                allowBlur = allowBlur,
                allowColor = allowColor,
                allowUpload = allowUpload,
                allowBuiltin = allowBuiltin,
                modifiedTime = storageModified
            )
        }
    }

    override suspend fun content(file: ChromaKeyFile): ChromaKeyFileContent {
        val resp = apiChromakey.getFile(file.name)

        // The decoded data is wrapped as it stands, with no field mapping.
        return parseResponse<RspChromakeyFileContentData>(resp,gson).getOrThrow().data.run {
            ChromaKeyFileContent(this)
        }
    }

    override suspend fun files(): List<ChromaKeyFile> {
        // since = 0 lists every stored file
        val resp = apiChromakey.sync(0)
        // A null files list becomes an empty list, and each entry keeps only its name and time.
        return parseResponse<RspChromakeySyncData>(resp,gson).getOrThrow().files
            ?.map { ChromaKeyFile(it.name,it.time) } ?: emptyList()
    }
}
