package sharing

import nk.b_2

data class SharedMiroEvent(
    @b_2("boardUrl") val url: String
)
