// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.serialization

import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import org.json.JSONObject

/** Parsed templates by type name (the value of a data object's "type" that names no built-in type). */
class TemplateProvider(private val templates: Map<String, JsonTemplate<*>> = emptyMap()) {

    fun get(templateId: String): JsonTemplate<*>? = templates[templateId]

    /** The template named templateId, which json's "type" asks for. */
    @Throws(ParsingException::class)
    fun getOrThrow(templateId: String, json: JSONObject): JsonTemplate<*> =
        templates[templateId] ?: throw ParsingException(
            ParsingExceptionReason.MISSING_TEMPLATE,
            "Template '$templateId' not found for $json"
        )
}
