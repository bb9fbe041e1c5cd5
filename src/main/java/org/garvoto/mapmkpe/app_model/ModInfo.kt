/*
 * Describes one mod as a serializable record with an id, a file reference, image references, a
 * name and two descriptions, each tagged with ui5 and a key string; short_description keeps its
 * snake_case name in Kotlin.
 */
package org.garvoto.mapmkpe.app_model

import java.io.Serializable
import unnamed.ui5

data class ModInfo(@ui5("id") val id: String,
                        @ui5("file") val file: String,
                        @ui5("imgs") val imgs: List<String>,
                        @ui5("name") val name: String,
                        @ui5("description") val description: String,
                        @ui5("short_description") val short_description: String): Serializable {
    // The text form keeps the model's original class name.
    override fun toString(): String =
        "aowwycaowwycaowwyc_Mod(id=$id, file=$file, imgs=$imgs, name=$name, description=$description, short_description=$short_description)"
}
