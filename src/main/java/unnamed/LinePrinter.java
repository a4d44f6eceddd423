/*
 * Prints a message line to the wrapped stream, whose type is chosen by mode: 0 means a PrintStream
 * and any other value means a PrintWriter.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class LinePrinter extends DialogHelper {

    public final int mode;
    public final Object stream;

    public LinePrinter(
        Object stream, int mode) {
        this.mode = mode;
        this.stream = stream;
    }

    @Override
    public final void println2(String message) {
        switch (mode) {
            case 0:
                ((PrintStream) stream).println(message);
                break;
            default:
                ((PrintWriter) stream).println(message);
        }
    }
}
