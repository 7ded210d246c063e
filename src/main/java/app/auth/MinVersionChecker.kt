/*
 * Reports whether the sandbox config's version is at least 3.1.51. A missing config counts as
 * 0.0.0, and text it cannot parse counts as unsupported.
 */
package app.auth

class MinVersionChecker(private val versionProvider: SandboxConfigUseCase) {

    fun isVersionSupported(): Boolean {
        val resultParts = VERSION_PATTERN
            .find(versionProvider.readConfig()?.version ?: "0.0.0")
            ?: return false

        val major = resultParts.groupValues[1].toIntOrNull() ?: return false
        val minor = resultParts.groupValues[2].toIntOrNull() ?: return false
        val patch = resultParts.groupValues[3].toIntOrNull() ?: return false

        // For 3.2.0 the check passes because minor > 1, while 3.1.50 fails because its patch is
        // below 51.
        return major > 3 || (major == 3 && (minor > 1 || (minor == 1 && patch >= 51)))
    }

    companion object {
        private val VERSION_PATTERN = Regex("""(\d+)\.(\d+)\.(\d+)""")
    }
}
