package database

import app.chromakey.ChromakeyConfigRepository

/**
 * Hands the background picker the stored chroma-key configuration (what the school allows:
 * upload, blur, colour, built-in images).
 */
class DatabaseProvider(val repository: ChromakeyConfigRepository)
