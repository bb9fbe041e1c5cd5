package unnamed

/** A template handed to TemplateResolverImpl; a reference names its type. */
sealed class TemplateInput {
    /** Names the template type to look up among the parsing context's templates. */
    class Reference(val value: String) : TemplateInput()
}
