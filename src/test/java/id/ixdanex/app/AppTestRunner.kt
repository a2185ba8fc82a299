package id.ixdanex.app

import id.ixdanex.backend.TestBackend
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric, with the backend stand-in started (and the app pointed at it) before the app's
 * classes load, and shared with the tests.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        // Retrofit and OkHttp tell Android from a desktop JVM by this property; on Android, Retrofit
        // hands the app its responses on the main thread, which the screens rely on.
        System.setProperty("java.vm.name", "Dalvik")
        TestBackend.instance
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("id.ixdanex.backend")
            .build()
}
