package unnamed

import com.yandex.div.internal.template.Field

// Template of a CenterSpacing, read and written by SpaceBetweenCenters.TemplateSerializer.
class CenterSpacingTemplate(@JvmField val spaceBetweenCenters: Field<SpacingValueTemplate>)
