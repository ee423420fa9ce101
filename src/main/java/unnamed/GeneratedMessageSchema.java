/*
 * Schema for a generated message that works through the message's unknown-field set. It hashes and
 * compares that set, merges it via SchemaHelpers, and computes its serialized size, caching the
 * total on the set. It also creates new instances, either from the prototype message or through
 * its builder.
 */
package unnamed;

public final class GeneratedMessageSchema implements Schema {
    public final ExtensionHandler messageStorage;
    public final Message message;

    public GeneratedMessageSchema(ExtensionHandler messageStorage, Message message) {
        RuntimeSupport support = ProtoRuntime.SUPPORT;
        this.messageStorage = messageStorage;
        this.message = message;
    }

    @Override
    public final void writeTo(Object obj, FieldWriter writer) {
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int hashUnknownFields(GeneratedMessage message) {
        // Hashing and equality look only at the unknown-field set, not at any other field.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void mergeFrom(Object obj, Object obj2) {
        SchemaHelpers.mergeUnknown(obj, obj2);
    }

    @Override
    public final void mergeFromStream(Object obj, FieldReader reader, ExtensionRegistry registry) {
        this.messageStorage.getClass();
        ExtensionHandler.extensionsOf(obj);
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void makeImmutable(Object obj) {
        this.messageStorage.getClass();
        ((GeneratedMessage) obj).unknownFields.isMutable = false;
        RuntimeSupport support = ProtoRuntime.SUPPORT;
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void mergeFromBytes(Object obj, byte[] bArr, int i, int i2, DecodeState state) {
        GeneratedMessage message = (GeneratedMessage) obj;
        // The default unknown-field object is shared, so it is swapped for a fresh one before
        // anything is written into this message.
        if (message.unknownFields == UnknownFields.DEFAULT_INSTANCE) {
            message.unknownFields = UnknownFields.newInstance();
        }
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean equalsUnknownFields(GeneratedMessage message, GeneratedMessage other) {
        return message.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int getSerializedSize(GeneratedMessage message) {
        UnknownFields fields = message.unknownFields;
        int size = fields.memoizedSerializedSize;
        // A value of -1 marks the size as not yet computed; any other value is returned without
        // recounting.
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < fields.count; index++) {
            // Shifting right by 3 drops the 3 low wire-type bits; a tag of 80, for example, gives
            // field number 10.
            int fieldNumber = fields.tags[index] >>> 3;
            ByteSequence value = (ByteSequence) fields.objects[index];
            int tagSize = CodedSizes.computeVarintSize(8);
            int typeIdTagSize = CodedSizes.computeVarintSize(16);
            int typeIdSize = CodedSizes.computeVarintSize(fieldNumber) + typeIdTagSize;
            int messageTagSize = CodedSizes.computeVarintSize(24);
            int valueSize = value.size();
            // Each entry adds the size of tag 8 twice, the size of tag 16 plus the varint size of
            // its field number, and the combined size of its value with tag 24.
            total += tagSize + tagSize + typeIdSize + SizeMath.combine(valueSize, valueSize, messageTagSize);
        }
        // Stores the total so later calls take the early return above.
        fields.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final GeneratedMessage newInstance() {
        Message message = this.message;
        // A generated prototype supplies a fresh mutable instance directly; any other message goes
        // through its builder.
        if (message instanceof GeneratedMessage) {
            return ((GeneratedMessage) message).newMutableInstance();
        }
        AbstractMessageBuilder builder = (AbstractMessageBuilder) message.newBuilderForType();
        boolean mutable = builder.instance.isMutable();
        GeneratedMessage instance = builder.instance;
        if (!mutable) {
            return instance;
        }
        instance.makeImmutable();
        return builder.instance;
    }
}
