package app.media.usecases

/** The audio side of producing, as the producing repository names it. */
typealias AudioProducer = AudioProducing
