package room

/** Downloads the files shared in the room (FileDownloadJob uses its fileDownloadService). */
typealias RoomStateRepository = app.chat4.DownloadFileUseCase
