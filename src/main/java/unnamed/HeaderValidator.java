/*
 * Checks envelopes in two steps: the envelope must be non-null and not the default instance, and
 * its version must encode to the expected header bytes. Each failure reports its own numeric code.
 * isValid runs just those two checks. isExpired runs them too and then tests the timestamp's age
 * against maxAgeMillis. Both methods share hasMatchingHeader.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class HeaderValidator implements HeaderCheck {

    public final ErrorReporter reporter;
    public final long maxAgeMillis;

    public HeaderValidator(ErrorReporter errorReporter, long maxAgeMillis) {
        this.reporter = errorReporter;
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * Packs major as a 16-bit value and minor as a 32-bit value, little-endian, into exactly 6
     * bytes. For example, major 1 and minor 2 give 01 00 02 00 00 00. The cast to short drops the
     * upper bits of a major above 65535.
     */
    public static boolean hasMatchingHeader(Envelope envelope) {
        int major = envelope.getHeader().getVersion().getMajor();
        int minor = envelope.getHeader().getVersion().getMinor();
        byte[] expected = HeaderBytes.getExpected();
        expected.getClass();
        ByteBuffer buffer = ByteBuffer.allocate(6);
        buffer.getClass();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) major);
        buffer.putInt(minor);
        byte[] actual = buffer.array();
        actual.getClass();
        return Arrays.equals(actual, expected);
    }

    @Override
    public final boolean isExpired(Envelope envelope) {
        boolean z;
        ErrorReporter errorReporter = this.reporter;
        // A null or default envelope counts as expired and reports 20202.
        if (envelope == null || envelope.equals(Envelope.getDefaultInstance())) {
            errorReporter.report(20202);
            return true;
        }
        // A header mismatch also counts as expired, reporting 20205 before the timestamp is read.
        if (!hasMatchingHeader(envelope)) {
            errorReporter.report(20205);
            return true;
        }
        Header header = envelope.getHeader();
        // True once the timestamp is more than maxAgeMillis in the past.
        if (System.currentTimeMillis() - header.getTimestamp() > this.maxAgeMillis) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            errorReporter.report(20203);
        }
        return z;
    }

    @Override
    public final boolean isValid(Envelope envelope) {
        ErrorReporter errorReporter = this.reporter;
        // Uses different codes from isExpired (20204 and 20206), so a report shows which method
        // rejected the envelope.
        if (envelope == null || envelope.equals(Envelope.getDefaultInstance())) {
            errorReporter.report(20204);
            return false;
        }
        if (!hasMatchingHeader(envelope)) {
            errorReporter.report(20206);
            return false;
        }
        return true;
    }
}
