package org.garvoto.mapmkpe.app_model

/** The catalogue's root under the name the load screen gives it. */
typealias aowwycaowwycaowwyc_Data = ConfigData
