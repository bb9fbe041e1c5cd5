// Stand-in for AppMetrica's shrunk class Cl (AppMetrica is not served): one SIM's subscription
// info, as its code builds it.
package io.appmetrica.analytics.impl

data class Cl(val mcc: Int?, val mnc: Int?, val isDataRoaming: Boolean, val carrierName: String?)
