package mn

/**
 * Never supplies an x1_2 and reports only whether it is active.
 */
class z0_2(override val isActive: Boolean) : j1_2 {
    override fun a(): x1_2? = null

    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
