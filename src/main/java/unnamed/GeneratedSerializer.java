package unnamed;

/**
 * Serializer that also exposes the serializers of its properties and type parameters.
 */
public interface GeneratedSerializer extends CompositeInterface {
    /**
     * Returns the serializers of the properties.
     */
    CompositeInterface[] childSerializers();

    /**
     * Returns the serializers of the type parameters.
     */
    CompositeInterface[] typeParametersSerializers();
}
