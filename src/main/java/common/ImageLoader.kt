package common

/** The injected image loader is Glide's request manager (AudioModeInfoDialogFragment injects it as RequestManager). */
typealias ImageLoader = com.bumptech.glide.RequestManager
