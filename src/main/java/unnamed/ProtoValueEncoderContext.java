/*
 * Lets a value encoder write exactly one value for the current field. Every add overload first
 * calls markEncoded, which allows a single write per instance, then passes the value to the held
 * encoder together with field and encodeFlag. Callers must set field and encodeFlag before calling
 * add, because they are read at each call. A boolean is passed through the same call as an int, as
 * 1 or 0.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class ProtoValueEncoderContext implements ValueEncoderContext
{
    /**
     * Set by the first add; nothing in this class resets it, so each instance accepts one value.
     */
    public boolean valueEncoded = false;
    public final com.google.firebase.encoders.proto.b encoder;
    /**
     * Public and assigned by the caller; passed unchanged to the encoder on every add.
     */
    public FieldDescriptor field;
    public boolean encodeFlag;

    public ProtoValueEncoderContext(com.google.firebase.encoders.proto.b dataencoder)
    {
        encodeFlag = false;
        encoder = dataencoder;
    }

    /**
     * The flag is set before the encoder is called, so a write that then throws IOException still
     * counts as the single value.
     */
    public final void markEncoded()
    {
        if (valueEncoded)
        {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        } else
        {
            valueEncoded = true;
            return;
        }
    }

    @Override
    public final ValueEncoderContext add(String s)
        throws IOException
    {
        markEncoded();
        FieldDescriptor fielddescriptor = field;
        boolean flag = encodeFlag;
        encoder.e(fielddescriptor, s, flag);
        return this;
    }

    @Override
    public final ValueEncoderContext add(float f)
        throws IOException
    {
        markEncoded();
        FieldDescriptor fielddescriptor = field;
        boolean flag = encodeFlag;
        encoder.b(fielddescriptor, f, flag);
        return this;
    }

    @Override
    public final ValueEncoderContext add(double d)
        throws IOException
    {
        markEncoded();
        FieldDescriptor fielddescriptor = field;
        boolean flag = encodeFlag;
        encoder.a(fielddescriptor, d, flag);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int i)
        throws IOException
    {
        markEncoded();
        FieldDescriptor fielddescriptor = field;
        boolean flag = encodeFlag;
        encoder.c(fielddescriptor, i, flag);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long l)
        throws IOException
    {
        markEncoded();
        FieldDescriptor fielddescriptor = field;
        boolean flag = encodeFlag;
        encoder.d(fielddescriptor, l, flag);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean flag)
        throws IOException
    {
        markEncoded();
        FieldDescriptor fielddescriptor = field;
        boolean flag1 = encodeFlag;
        com.google.firebase.encoders.proto.b dataencoder = encoder;
        int i;
        // true becomes 1 and false becomes 0, sent through the same encoder call as add(int).
        if (flag)
        {
            i = 1;
        } else
        {
            i = 0;
        }
        dataencoder.c(fielddescriptor, i, flag1);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte abyte0[])
        throws IOException
    {
        markEncoded();
        FieldDescriptor fielddescriptor = field;
        boolean flag = encodeFlag;
        encoder.e(fielddescriptor, abyte0, flag);
        return this;
    }
}
