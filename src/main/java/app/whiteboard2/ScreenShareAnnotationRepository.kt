package app.whiteboard2

/**
 * The collaborative annotation drawn over a shared screen: works as the PDF one (a start event
 * connects to the annotation board over the shared frame's picture, a stop disconnects it), with
 * its own connection, so a PDF stop leaves it running.
 */
class ScreenShareAnnotationRepository(connectionServiceFactory: ConnectionServiceFactory) :
    PdfAnnotationRepository(connectionServiceFactory)
