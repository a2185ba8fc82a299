package id.ixdanex.app.module.profile.product

import id.ixdanex.app.module.marketplace.CategoryActivity

/**
 * The product form's category chooser is the marketplace category screen: started for a result,
 * it returns "isFinish", "commodityId", "commodityName", "subCommodityId" and "subCommodityName",
 * which the form reads under its category request code.
 */
typealias ChooseCategoryProductActivity = CategoryActivity
