package id.ixdanex.app.model.Agent

import java.io.Serializable

class Traceability : Serializable
