package app.classroom

/**
 * Boolean events listener
 */
interface BooleanListener {
    /**
     * Called with a boolean [value]
     */
    fun onChanged(value: Boolean)
}
