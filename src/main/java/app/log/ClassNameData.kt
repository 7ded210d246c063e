/*
 * Immutable data class holding three boolean flags, compared by value.
 */
package app.log

internal data class ClassNameData(
    val isInFunctionConstruction: Boolean,
    val isLambda: Boolean,
    val isClassField: Boolean
)
