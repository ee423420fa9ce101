/*
 * Lite protobuf message with a name, a repeated int list and two string fields. A static default
 * instance is registered at class load and acts as the prototype for builders and the parser.
 * dynamicMethod is the single entry the runtime calls to get that metadata, new instances,
 * builders, the default or the shared parser.
 */
package unnamed;

public final class ClientInfo extends GeneratedMessageLite {
    private static final ClientInfo DEFAULT_INSTANCE;
    /**
     * Created lazily and shared across threads, hence volatile plus the locked check below.
     */
    private static volatile Parser PARSER;
    /**
     * Bit 1 records that name has been set.
     */
    private int bitField0;
    private String name_ = "";
    private IntList item_ = IntArrayList.EMPTY_LIST;
    private String relationship_ = "";
    private String countries_ = "";

    static {
        ClientInfo clientInfo = new ClientInfo();
        DEFAULT_INSTANCE = clientInfo;
        GeneratedMessageLite.registerDefaultInstance(ClientInfo.class, clientInfo);
    }

    public static ClientInfoBuilder newBuilder() {
        return (ClientInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setName(String str) {
        // Throws NullPointerException on null before any field changes.
        str.getClass();
        this.bitField0 |= 1;
        this.name_ = str;
    }

    /**
     * Copy-on-write: a list that is not mutable is replaced by a mutable copy with room for twice
     * its size, so size 3 gives capacity 6, before the int is appended.
     */
    public final void addItem(int i) {
        IntList intList = this.item_;
        if (!((ManagedList) intList).mutable) {
            IntArrayList intArrayList = (IntArrayList) intList;
            int size = intArrayList.size;
            this.item_ = intArrayList.mutableCopyWithCapacity(size + size);
        }
        ((IntArrayList)this.item_).addInt(i);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Only results 0, 2, 3, 4, 5 and 6 are handled; any other, including 1, reaches throw null
        // and raises NullPointerException.
        int gifToDrawableTranscoder = Helpers.decrement(i);
        if (gifToDrawableTranscoder == 0) {
            // Returns byte 1 for this operation.
            return (byte) 1;
        }
        if (gifToDrawableTranscoder == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldNames.ITEMS, "", "", ""});
        }
        if (gifToDrawableTranscoder == 3) {
            return new ClientInfo();
        }
        if (gifToDrawableTranscoder == 4) {
            return new ClientInfoBuilder(DEFAULT_INSTANCE);
        }
        if (gifToDrawableTranscoder == 5) {
            return DEFAULT_INSTANCE;
        }
        if (gifToDrawableTranscoder != 6) {
            throw null;
        }
        // Double-checked locking: the second read under the class lock stops two threads from each
        // creating a parser.
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (ClientInfo.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }
}
