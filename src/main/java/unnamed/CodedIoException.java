/*
 * An IOException that wraps an error cause and always carries the error code 6001.
 */
package unnamed;

import java.io.IOException;

public final class CodedIoException extends IOException {
    public final int errorCode;

    public CodedIoException(final ErrorCause errorCause) {
        super(errorCause);
        this.errorCode = 6001;
    }
}
