/*
 * Resumes mediaController before mediaClient, the reverse of the order produce uses.
 */
package app.media.consume

suspend fun ProducingRepositoryImpl.resume() {
    mediaController.resume()
    mediaClient.resume()
}
