package unnamed

/** Converts font sizes between sp and dp (Compose's FontScaleConverter). */
typealias FontSizeConverter = androidx.compose.ui.unit.fontscaling.FontScaleConverter
