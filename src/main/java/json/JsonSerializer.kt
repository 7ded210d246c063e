package json

/**
 * The serializer that writes a [JsonElement]; no file calls a member of it.
 */
interface JsonSerializer
