/*
 * Implements a lite protobuf message with five fields. A static block creates and registers the
 * default instance. dynamicMethod dispatches framework requests by code and returns the
 * initialized marker, the field info table, a new instance, a builder, the default instance, or a
 * lazily built shared parser.
 */
package unnamed;

public final class ProtoMessage3 extends ProtoLiteMessage {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    // Message fields, accessed reflectively through the message info table.
    private int zza;

    private int zzb;

    private int zzc;

    private long zzd;

    private long zze;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        ProtoLiteMessage.registerDefault(ProtoMessage3.class, protoMessage3);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoLiteMessage arg) {
        // Codes are shifted down by one first. Values with no case, including 1, end in throw
        // null, which raises NullPointerException.
        switch (Helpers.decrement(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ProtoEnums.VERIFIER, "", "", ""};
                ProtoMessage3 protoMessage3 = DEFAULT_INSTANCE;
                return new MessageInfoTable(protoMessage3, "", objArr);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                break;
            default:
                throw null;
        }
        // Double-checked locking on the volatile field means the parser is created only once, even
        // if several threads call this together.
        MessageParser parser = PARSER;
        if (parser == null) {
            synchronized (ProtoMessage3.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }
}
