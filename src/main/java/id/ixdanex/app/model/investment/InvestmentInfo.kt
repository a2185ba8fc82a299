/*
 * Declares a Serializable type that carries no fields or behaviour.
 */
package id.ixdanex.app.model.investment

import java.io.Serializable

class InvestmentInfo : Serializable
