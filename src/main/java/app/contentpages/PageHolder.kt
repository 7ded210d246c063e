/*
 * Wraps one CurrentMetadataUseCase and exposes it as source.
 */
package app.contentpages

import app.playback.CurrentMetadataUseCase

class PageHolder(val source: CurrentMetadataUseCase)
