/*
 * Glide-style decoder that turns a stream of GIF data into a decoded resource. canHandle accepts
 * the stream only when animation is not disabled and the header parsers report GIF. decode then
 * reads the whole stream into memory and hands the bytes to the GIF decoder factory together with
 * the target size.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class GifStreamDecoder implements ImageResourceDecoder {
    public final yu2 arrayPool ;

    public final GifDecoderFactory decoderFactory ;
    public final ArrayList parsers;

    public GifStreamDecoder( ArrayList list, GifDecoderFactory factory, yu2 pool )
    {
        this.parsers = list ;
        this.decoderFactory = factory ;
        this.arrayPool = pool ;
    }

    @Override
    public final boolean canHandle( Object obj, DecodeOptions options )
            throws IOException
    {
        // The disable-animation option is tested first, so the stream header is read only when
        // animation is allowed.
        return ! ( Boolean) options.get( DecodeOptions2.DISABLE_ANIMATION) && SharedUtils.getImageType( this.parsers,( InputStream ) obj, this.arrayPool ) == ImageHeaderParser.ImageType.GIF ;
    }

    @Override
    public final DecodedResource decode( Object obj, int i, int i2, DecodeOptions options )
    {
            byte[] bArr;
            // The whole stream is buffered in memory, copied in 16 KiB chunks until read returns
            // -1.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream( 16384 );
            InputStream inputStream = (InputStream) obj;
            int read;
            try {
                byte[] bufferArr = new byte[16384];
                while (true) {
                    read = inputStream.read(bufferArr);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bufferArr, 0, read);
                }
                byteArrayOutputStream.flush();
                bArr = byteArrayOutputStream.toByteArray();
            } catch (IOException e) {
                // A read failure is logged only when warnings (level 5, Log.WARN) are enabled for
                // the tag, and decode then returns null instead of throwing.
                if (Log.isLoggable("StreamGifDecoder", 5)) {
                    Log.w("StreamGifDecoder", "Error reading data from stream", e);
                }
                bArr = null;
            }

        DecodedResource resource = null;
        if (bArr != null) {
            // The byte array is wrapped, not copied, and decoded at the caller's width and height.
            ByteBuffer wrap = ByteBuffer.wrap(bArr);
            resource = this.decoderFactory.decode(wrap, i, i2, options);
        }
        return resource;
    }
}
