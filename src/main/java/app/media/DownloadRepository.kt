/*
 * Contract for fetching a URL into a named file, optionally sharing it afterwards.
 */
package app.media

interface DownloadRepository {
    fun download(url: String, fileName: String)
    fun downloadAndShare(url: String, fileName: String)
}
