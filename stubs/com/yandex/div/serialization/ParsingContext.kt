// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.serialization

/**
 * What parsing needs besides the JSON: the known templates, and whether a template read may take a
 * field it lacks from its parent template ([allowPropertyOverride]).
 */
class ParsingContext(
    @JvmField val templates: TemplateProvider = TemplateProvider(),
    @JvmField val allowPropertyOverride: Boolean = true,
)

/** The same context with allowPropertyOverride false (used for nested template reads). */
fun ParsingContext.restrictPropertyOverride(): ParsingContext =
    if (allowPropertyOverride) ParsingContext(templates, false) else this

/** Same as [ParsingContext.restrictPropertyOverride]. */
@JvmName("restrictPropertyOverrideOf")
fun restrictPropertyOverride(context: ParsingContext): ParsingContext = context.restrictPropertyOverride()
