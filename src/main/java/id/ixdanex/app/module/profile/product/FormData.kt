package id.ixdanex.app.module.profile.product

/**
 * One value of a form that NetworkCall.prepareData sends: [text] is the value, and [type] 0 marks
 * a plain text field, the only kind the product screens send.
 */
class FormData {
    var type: Int = 0
    var text: String? = null
}
