package org.garvoto.mapmkpe.model

/** The catalogue under the name the mod screen gives it. */
typealias AppData = org.garvoto.mapmkpe.app_model.ConfigData
