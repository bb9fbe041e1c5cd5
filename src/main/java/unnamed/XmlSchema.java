package unnamed;

/** An XML schema's element types, which MixedValidator.parseElementType looks up by local name. */
public final class XmlSchema {
    private XmlSchema() {
    }

    /**
     * The element types. Which ones the schema has is not known from this code, so none is listed:
     * every name is unknown, and fromLocalName throws for it.
     */
    public enum ElementType {
        ;

        /** The element type with this local name; IllegalArgumentException when there is none. */
        public static ElementType fromLocalName(String localName) {
            for (ElementType type : values()) {
                if (type.name().equalsIgnoreCase(localName)) {
                    return type;
                }
            }
            throw new IllegalArgumentException("No element type named " + localName);
        }
    }
}
