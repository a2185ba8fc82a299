package id.ixdanex.app.util

/**
 * These are setup hooks a screen implements; the interface fixes no order for calling them.
 */
interface InitializerUi {
    /**
     * Initialize configurations module.
     */
    fun initConfig()

    /**
     * Initialize all View of Layout.
     */
    fun initUI()

    /**
     * Setup listener to all View than will be listener.
     */
    fun setListener()
}
