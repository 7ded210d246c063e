/*
 * Wraps its given string list into a new MetaData on each call.
 */
package app.media.usecases

private class AudioListenMetaCollector(private val items: List<String>) {
  operator fun invoke() = MetaData(items)
}
