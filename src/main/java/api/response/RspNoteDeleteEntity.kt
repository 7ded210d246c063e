package api.response

import nk.b_2

/**
 * ok defaults to false when the key is absent.
 */
data class RspNoteDeleteEntity (
    @b_2("ok") var ok : Boolean = false
)
