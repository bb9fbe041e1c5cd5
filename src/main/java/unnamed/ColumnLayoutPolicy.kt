package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** A column's measure policy (Compose's ColumnMeasurePolicy, internal to Kotlin callers). */
typealias ColumnLayoutPolicy = MeasurePolicy

/** ColumnMeasurePolicy(verticalArrangement, horizontalAlignment), handed on by NodeInternals. */
fun ColumnLayoutPolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal): ColumnLayoutPolicy =
    NodeInternals.columnMeasurePolicy(verticalArrangement, horizontalAlignment)
