package unnamed;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import kotlin.jvm.functions.Function0;

/**
 * AacToFileEncoder's lazy values: kind 0 the buffer each encoded frame is read into before it is written
 * (one second of 16-bit mono samples), any other kind the buffered stream to the encoder's output file
 * (opened on first use).
 */
public final class EncoderLazyInitializer implements Function0 {
    public final int kind;
    public final AacToFileEncoder encoder;

    public EncoderLazyInitializer(AacToFileEncoder encoder, int kind) {
        this.kind = kind;
        this.encoder = encoder;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new byte[44100 * 2];
        }
        try {
            return new BufferedOutputStream(new FileOutputStream(encoder.outputPath));
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
