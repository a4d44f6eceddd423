/*
 * Defines a runtime exception that carries an integer errorCode. Some constructors pick or fix the
 * code, and getMessage uses the code to override the stored message.
 */
package unnamed;

public class ServiceException extends RuntimeException {

    public final int errorCode;

    public ServiceException(String name, int code) {
        super(name);
        this.errorCode = code;
    }

    public ServiceException(String name, Throwable cause, int code) {
        super(name, cause);
        this.errorCode = code;
    }


    public ServiceException(int code) {
        // Code 13 selects the first built-in message, and any other code the second.
        super(code == 13 ? "MediaMetadataRetriever failed to retrieve a frame without throwing, check the adb logs for .*MetadataRetriever.* prior to this exception for details" : "No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
        this.errorCode = code;
    }

    @Override
    public String getMessage() {
        // Codes 1 and 2 always report the fixed header, whatever message or cause the constructor
        // stored.
        switch (errorCode) {
            case 1:
            case 2:
                return "Chain of Causes for CompositeException In Order Received =>";

        }
        return super.getMessage();
    }

    /**
     * The boolean is ignored; it only tells this overload apart from the others. The message stays
     * null unless the code is 1 or 2.
     */
    public ServiceException(boolean flag, int code) {
        super();
        this.errorCode = code;
    }

    /**
     * A cause-only exception always gets code 5.
     */
    public ServiceException(Throwable cause) {
        super(cause);
        this.errorCode = 5;
    }

    public ServiceException(int code, boolean flag) {
        super();
        this.errorCode = code;
    }

    /**
     * A message with a flag always gets code 12, and the flag is ignored.
     */
    public ServiceException(String message, boolean flag) {
        super(message);
        this.errorCode = 12;
    }


}
