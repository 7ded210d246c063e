package app.chromakey

/** The chroma-key (virtual background) configuration store, under the spelling the screens use. */
typealias ChromaKeyConfigRepository = ChromakeyConfigRepository
