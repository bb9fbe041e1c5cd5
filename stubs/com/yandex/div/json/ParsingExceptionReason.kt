// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.json

enum class ParsingExceptionReason {
    MISSING_VALUE,
    INVALID_VALUE,
    TYPE_MISMATCH,
    MISSING_TEMPLATE,
    MISSING_VARIABLE,
}
