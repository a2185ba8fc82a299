/*
 * Declares an empty Serializable type with no bill item fields.
 */
package id.ixdanex.app.model.Transaction

import java.io.Serializable

class ResponseTransactionFaspayBillItem : Serializable
