/*
 * Closed set of three singleton send outcomes, so a when expression over them can be exhaustive.
 */
package app.chat

sealed interface SendResult {

  data object Success: SendResult

  data object Toxic: SendResult

  data object Failure: SendResult

}
