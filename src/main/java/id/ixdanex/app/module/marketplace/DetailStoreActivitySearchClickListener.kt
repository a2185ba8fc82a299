package id.ixdanex.app.module.marketplace

/**
 * The old store page's search bar: the same focus-and-keyboard tap as the new store page.
 */
class DetailStoreActivitySearchClickListener : SearchClickListener()
