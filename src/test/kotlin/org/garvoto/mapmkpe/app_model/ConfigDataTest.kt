/*
 * Parses a catalogue JSON with Gson into ConfigData and checks that each section lands in its
 * Kotlin property: the ads flag, both mods with all their fields and images, and the force_update
 * block.
 */
package org.garvoto.mapmkpe.app_model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigDataTest {
    private val catalogue = """
        {
          "ads": {"enable": true},
          "mods": [
            {"id": "m1", "file": "files/m1.zip", "imgs": ["img/m1a.png", "img/m1b.png"],
             "name": "First", "description": "Long one", "short_description": "Short one"},
            {"id": "m2", "file": "files/m2.zip", "imgs": [],
             "name": "Second", "description": "Long two", "short_description": "Short two"}
          ],
          "force_update": {"enable": true, "version_code": 501}
        }
    """.trimIndent()

    @Test
    fun catalogueJsonLandsUnderTheKotlinNames() {
        // The assertions expect force_update and version_code under the camel-case names
        // forceUpdate and versionCode, while short_description keeps its JSON spelling.
        val data = Gson().fromJson(catalogue, ConfigData::class.java)

        assertEquals(true, data.ads.enable)
        assertEquals(2, data.mods.size)
        // This is whole-object equality, so every field must match, including the full image list
        // in its order.
        assertEquals(
            ModInfo("m1", "files/m1.zip", listOf("img/m1a.png", "img/m1b.png"), "First", "Long one", "Short one"),
            data.mods[0],
        )
        assertEquals("Short two", data.mods[1].short_description)
        assertEquals(true, data.forceUpdate.enable)
        assertEquals(501, data.forceUpdate.versionCode)
    }
}
