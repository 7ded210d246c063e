package json

/**
 * Contract for types that expose their own JsonSerializer through a property.
 */
interface JsonElement {
    val serializer: JsonSerializer
}
