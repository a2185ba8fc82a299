/*
 * Zero-argument function object that forwards each call to the fragment's getNumber.
 */
package id.ixdanex.app.module.home.timeline

internal class GetNumberFunction(
    private val fragment: NewTimelineFragment
) : () -> Unit {

    override fun invoke() {
        fragment.getNumber()
    }
}
