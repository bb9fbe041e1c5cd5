// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.serialization

import unnamed.LazyServiceRegistry

/** The shared parser registry, created on first use. */
@get:JvmName("builtInParserComponentValue")
val builtInParserComponent: LazyServiceRegistry by lazy { LazyServiceRegistry() }

/** The context with no templates that entities use to write themselves. */
@get:JvmName("builtInParsingContextValue")
val builtInParsingContext: ParsingContext = ParsingContext()

fun getBuiltInParserComponent(): LazyServiceRegistry = builtInParserComponent

fun getBuiltInParsingContext(): ParsingContext = builtInParsingContext
