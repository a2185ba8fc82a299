package id.ixdanex.backend

/**
 * The backend stand-in that every test of this JVM talks to. It lives in the stand-in's own package,
 * which the test runner keeps out of Robolectric's sandbox, so the runner and the tests see the same
 * server and the same store.
 */
object TestBackend {
    val instance: BackendStandIn by lazy { BackendStandIn.startForApp(0) }
}
