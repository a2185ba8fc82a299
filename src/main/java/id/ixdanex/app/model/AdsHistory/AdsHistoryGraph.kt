package id.ixdanex.app.model.AdsHistory

import java.io.Serializable

class AdsHistoryGraph : Serializable
