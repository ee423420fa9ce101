/*
 * Singleton serializer for UnsignedByte. It treats the value as an inline wrapper named
 * "kotlin.UByte" around a single byte. serialize unwraps the byte and writes it through
 * encodeInline(descriptor).encodeByte, and deserialize reads it back through
 * decodeInline(descriptor).decodeByte and wraps it again.
 */
package unnamed;

public final class UByteSerializer implements ValueSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    public static final InlineTypeDescriptor descriptor;
    static {
        descriptor = SharedBase.inlinePrimitiveDescriptor("kotlin.UByte", ByteValueSerializer.INSTANCE);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        byte data = decoder.decodeInline(descriptor).decodeByte();
        return new UnsignedByte(data);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        byte data = ((UnsignedByte) value).data;
        encoder.encodeInline(descriptor).encodeByte(data);
    }
}
