package app.gallery

import meetings.GalleryPageState

/** The gallery page the student turned to (the pager's arrows, GalleryPageChangeJob) is kept by [GalleryPageState]. */
typealias GalleryPagingRepository = GalleryPageState
