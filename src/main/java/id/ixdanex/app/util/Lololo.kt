package id.ixdanex.app.util

object Lololo {

    /**
     * Loads native-lib on first access, before lololo() can be called.
     */
    init {
        System.loadLibrary("native-lib")
    }

    // Implemented in the native-lib library
    external fun lololo(): String

}
