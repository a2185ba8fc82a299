/*
 * Declares an empty Serializable type that carries no withdrawal query fields.
 */
package id.ixdanex.app.model.Withdraw

import java.io.Serializable

class WithdrawQuery : Serializable
