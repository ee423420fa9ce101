/*
 * Encodes a byte payload into an EncryptedPayload builder. Each chunk of the payload is framed
 * into a fixed 256-byte block, run through 12 byte-transform layers and XORed with a key-derived
 * keystream, and a digest of the whole payload is attached. Digests come from one shared
 * MessageDigest that a background thread prepares. computeDigest starts that thread on first use
 * and waits on the digestReady latch, while digestLock serializes every use of the shared
 * instance.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class CryptoUtils {
    public static final Object digestLock = new Object();
    public static final Object initLock = new Object();
    public static final CountDownLatch digestReady = new CountDownLatch(1);
    public static MessageDigest sha256Digest = null;
    public static boolean initialized = false;

    /**
     * Starts the initializer thread at most once per process. initialized is set before the thread
     * runs, so a failed initialization is not retried here.
     */
    public static void ensureInitialized() {
        synchronized (initLock) {
            if (!initialized) {
                initialized = true;
                new Thread(new DigestInitializer(0)).start();
            }
        }
    }

    /**
     * Returns null for an empty payload. The chunk count (n + 254) / 255 is n / 255 rounded up:
     * 600 bytes give 3 chunks covering 0-255, 255-510 and 510-600. Chunks are encrypted with flag
     * false, so each becomes a 256-byte block. Throws if the digest cannot be computed.
     */
    public static EncryptedPayloadBuilder encryptPayload(String key, byte[] payload) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        int payloadSize = payload.length;
        Vector chunks = null;

        // Splits the payload into 255-byte chunks; a failure discards all of them.
        if (payloadSize > 0) {
            int totalLength = payloadSize + 254;
            chunks = new Vector();

            for (int index = 0; index < totalLength / 255; ++index) {
                try {
                    int startIndex = 255 * index;
                    // The last chunk ends at payload.length instead of running past it.
                    int endIndex = payload.length - startIndex <= 255 ? payload.length : startIndex + 255;
                    chunks.add(Arrays.copyOfRange(payload, startIndex, endIndex));
                } catch (IndexOutOfBoundsException e) {
                    chunks = null;
                    break;
                }
            }
        }

        if (chunks != null && !chunks.isEmpty()) {
            EncryptedPayloadBuilder el = EncryptedPayload.newBuilder();
            int size = chunks.size();

            for (int index = 0; index < size; ++index) {
                byte[] encryptedChunk = encryptWithKey((byte[]) chunks.get(index), key, false);
                LiteralBytes encryptedData = Bytes.copyFrom(0, encryptedChunk.length, encryptedChunk);
                el.copyOnWrite();
                ((EncryptedPayload) el.instance).addChunk(encryptedData);
            }

            // The digest covers the original unchunked payload, not the encrypted chunks.
            byte[] digestBytes = computeDigest(payload);
            LiteralBytes emptyBytes = Bytes.EMPTY;
            LiteralBytes digestData = Bytes.copyFrom(0, digestBytes.length, digestBytes);
            el.copyOnWrite();
            ((EncryptedPayload) el.instance).setHash(digestData);

            return el;
        } else {
            return null;
        }
    }

    /**
     * Throws NoSuchAlgorithmException if the digest is not ready within 2 seconds, if the wait is
     * interrupted, or if sha256Digest is still null. reset clears any state a previous caller left
     * before the input is hashed.
     */
    public static byte[] computeDigest(byte[] input) throws NoSuchAlgorithmException {
        synchronized (digestLock) {
            ensureInitialized();
            MessageDigest digestRef = null;
            try {
                if (digestReady.await(2L, TimeUnit.SECONDS)) {
                    if (sha256Digest != null) {
                        digestRef = sha256Digest;
                    }
                }
            } catch (InterruptedException ignored) {
            }
            if (digestRef == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }
            digestRef.reset();
            digestRef.update(input);
            return sha256Digest.digest();
        }
    }

    /**
     * Frames the data into flagVal + 1 bytes: a length byte, the data, then random padding up to
     * the limit. With flag false the limit is 255, so 100 bytes give 1 + 100 + 155 random bytes =
     * 256. With flag true the limit is 239, and the digest of the 240-byte block is placed before
     * it in a 256-byte buffer. Data longer than the limit is first replaced by a serialized
     * SignalMessage with code 4096.
     */
    public static byte[] encryptWithKey(byte[] data, String key, boolean flag) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        int dataLength = data.length;
        int flagVal = flag ? 239 : 255;
        if (dataLength > flagVal) {
            SignalMessageBuilder builder = SignalMessage.newBuilder();
            builder.setCode(4096L);
            data = ((SignalMessage) builder.build()).toByteArray();
        }
        int bufferSize = flagVal + 1;
        int contentLength = data.length;
        // Only the low 8 bits of the length are kept; for example, 200 becomes the byte 0xC8.
        byte lengthByte = (byte) contentLength;
        byte[] combined;
        if (contentLength < flagVal) {
            int paddingLen = flagVal - contentLength;
            byte[] padding = new byte[paddingLen];
            new SecureRandom().nextBytes(padding);
            combined = ByteBuffer.allocate(bufferSize).put(lengthByte).put(data).put(padding).array();
        } else {
            // At exactly the limit no padding is needed: 1 length byte plus 255 data bytes fill
            // all 256.
            combined = ByteBuffer.allocate(bufferSize).put(lengthByte).put(data).array();
        }
        if (flag) {
            byte[] digest = computeDigest(combined);
            combined = ByteBuffer.allocate(256).put(digest).put(combined).array();
        }
        byte[] output = new byte[256];
        TransformTable transformer = new TransformTable(0);
        ByteTransform[] layers = (ByteTransform[]) transformer.layers;
        int layerCount = layers.length;

        // Each of the 12 layers writes from combined into the same 256-byte output.
        for (int idx = 0; idx < 12; ++idx) {
            ByteTransform layer = layers[idx];
            layer.apply(combined, output);
        }

        // Keystream derived from the first 32 characters of the key, XORed over the output.
        if (key != null && key.length() > 0) {
            // Only the first 32 characters of the key are encoded. A null or empty key skips this
            // step, and the output then carries only the layer transforms.
            byte[] keyBytes = (key.length() > 32 ? key.substring(0, 32) : key).getBytes("UTF-8");
            KeyStream keyState = new KeyStream(keyBytes);
            int keyIndex1 = 0;
            int keyIndex2 = 0;

            // Each step advances i, adds state[i] to j, swaps the two state bytes and XORs the
            // output byte with state[(state[i] + state[j]) & 255]. The & 255 masks keep every
            // index in 0-255 even though the bytes are signed.
            for (int outIdx = 0; outIdx < 256; ++outIdx) {
                byte[] state = (byte[]) keyState.state;
                keyIndex1 = keyIndex1 + 1 & 255;
                keyIndex2 = keyIndex2 + state[keyIndex1] & 255;
                int swapVal = state[keyIndex1];
                state[keyIndex1] = state[keyIndex2];
                state[keyIndex2] = (byte) swapVal;
                output[outIdx] ^= state[state[keyIndex1] + state[keyIndex2] & 255];
            }
        }

        return output;
    }
}
