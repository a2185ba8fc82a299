package id.ixdanex.app.util

/**
 * Request codes for the pickers the product form opens, and the extra key of the coverage area it
 * hands to the supplier chooser. The codes are distinct from each other and from the other codes
 * that form uses (Constants' codes, 1111 and 11111–11113), so each result can be told apart.
 */
object ConstanstValue {
    const val requestCodeProductCategory = 2001
    const val requestCodeProductUnit = 2002
    const val requestCodeProductUnitDiscount = 2003
    const val requestCodeProductUnitMinPurchase = 2004
    const val requesetCodeProductUnitPurchase = 2005
    const val requestCodeProductUnitGrosirPurchase = 2006
    const val requesetProductSuplier = 2007
    const val requesetProductUserName = 2008
    const val requesetProductDetailProduction = 2009
    const val requesetProductDateHarvest = 2010

    const val productCoverageArea = "productCoverageArea"
}
