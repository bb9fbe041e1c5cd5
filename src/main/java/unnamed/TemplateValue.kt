package unnamed

/** What TemplateResolverImpl makes of a TemplateInput. */
sealed class TemplateValue {
    class Resolved(val element: ElementData) : TemplateValue()
}
