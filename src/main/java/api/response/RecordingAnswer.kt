/*
 * Aliases that let response code name the recording-answer types without the Rsp prefix.
 */
package api.response

/** The names RspRecordingAnswersAdapter gives the recording-answers response types. */
typealias RecordingAnswer = RspRecordingAnswer

typealias RecordingAnswersResults = RspRecordingAnswersResults
