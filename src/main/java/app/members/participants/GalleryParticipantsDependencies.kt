/*
 * Bundles the gallery paging repository and the gallery participant and state sources into one
 * value that is passed as a unit.
 */
package app.members.participants

import app.gallery.GalleryPagingRepository

class GalleryParticipantsDependencies constructor(
    val galleryPagingRepository: GalleryPagingRepository,
    val galleryParticipantsSource: GalleryParticipantsSource,
    val galleryStateSource: GalleryStateSource
)
