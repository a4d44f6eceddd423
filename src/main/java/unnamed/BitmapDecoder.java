/*
 * Decodes images into bitmap resources through the platform ImageDecoder, with _flag_ choosing the
 * input kind: 0 takes a ByteBuffer, 1 an InputStream and 2 an ImageDecoder.Source. Modes 0 and 1
 * turn their input into a Source and hand it to the nested mode-2 decoder held in _target_. That
 * decoder runs the decode and wraps the bitmap together with the DataTypeHolder it keeps in its
 * own _target_.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BitmapDecoder implements ImageResourceDecoder {
    /**
     * Picks the input type and also decides what _target_ holds, so it is fixed for the life of
     * the decoder.
     */
    public final int _flag_;
    /**
     * A mode-2 BitmapDecoder when _flag_ is 0 or 1, and a DataTypeHolder when _flag_ is 2.
     */
    public final Object _target_;

    public BitmapDecoder(int _flag_) {
        this._flag_ = _flag_;
        // Modes 0 and 1 wrap a mode-2 decoder; mode 2 holds the pool for decoded bitmaps
        switch (_flag_) {
            case 1:
                BitmapDecoder inner = new BitmapDecoder(2);
                _target_ = inner;
                break;
            case 2:
                DataTypeHolder dataTypeHolder = new DataTypeHolder(17);
                _target_ = dataTypeHolder;
                break;
            default:
                BitmapDecoder inner2 = new BitmapDecoder(2);
                _target_ = inner2;
                break;
        }
    }

    /**
     * The cast only checks the input type, and any input that passes it is accepted.
     */
    @Override
    public final boolean handles(Object data, DecodeOptions options) {
        switch (this._flag_) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                return true;
            case 1:
                InputStream inputStream = (InputStream) data;
                return true;
            default:
                ImageDecoder.Source source = (ImageDecoder.Source) data;
                return true;
        }
    }

    /**
     * The data arrives as _cancellation_ and is cast to the type that matches _flag_.
     */
    @Override
    public final DecodedResource decode(Object _cancellation_, int max_width, int max_height, DecodeOptions options) throws IOException {
        int i = this._flag_;
        Object _target_ = this._target_;
        switch (i) {
            case 0:
                ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) _cancellation_);
                return ((BitmapDecoder) _target_).decodeSource(source, max_width, max_height, options);
            case 1:
                // The stream is first turned into a ByteBuffer by ByteBufferStreams.b, because the
                // Source here is built from a buffer.
                ByteBuffer byteBufferB = ByteBufferStreams.b((InputStream) _cancellation_);
                ImageDecoder.Source source2 = ImageDecoder.createSource(byteBufferB);
                return ((BitmapDecoder) _target_).decodeSource(source2, max_width, max_height, options);
            default:
                return decodeSource((ImageDecoder.Source) _cancellation_, max_width, max_height, options);
        }
    }

    public BitmapResource decodeSource(ImageDecoder.Source source, int max_width, int max_height, DecodeOptions options) throws IOException {
        // BitmapDownsampler is given the requested size and options and acts as the decoder's
        // header listener.
        Bitmap bitmapDecodeBitmap = ImageDecoder.decodeBitmap(source, new BitmapDownsampler(max_width, max_height, options));
        // Level 2 is Log.VERBOSE, which matches the Log.v call.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder", "Decoded [" + bitmapDecodeBitmap.getWidth() + "x" + bitmapDecodeBitmap.getHeight() + "] for [" + max_width + "x" + max_height + "]");
        }
        // Only valid in mode 2, where _target_ is the DataTypeHolder.
        return new BitmapResource((DataTypeHolder) this._target_, bitmapDecodeBitmap);
    }
}
