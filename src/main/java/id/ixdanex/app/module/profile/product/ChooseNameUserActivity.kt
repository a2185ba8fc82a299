package id.ixdanex.app.module.profile.product

import id.ixdanex.app.module.profile.agent.SelectUserFarmerActivity

/**
 * The product form's farmer chooser (for agents) is the farmer list of the agent module: it
 * returns "isFinish", "farmer_id" and "user_farmer_name", which the form reads under its
 * traceability request code.
 */
typealias ChooseNameUserActivity = SelectUserFarmerActivity
