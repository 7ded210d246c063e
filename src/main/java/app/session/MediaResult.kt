package app.session

/**
 * A media request's result as [data.converters.MediaResultConverter] reads it when it is not set up for
 * button polls; no caller reads its fields.
 */
class MediaResult
