/*
 * Decodes protocol-buffer wire data from a slice of a byte array: varints, little-endian
 * fixed-width numbers, length-prefixed bytes and strings, tags, and skipping of unknown fields.
 * Every read advances bufferPos and is checked against bufferEnd. pushLimit and popLimit move
 * bufferEnd so that a nested message cannot read past its declared length, and
 * bufferSizeAfterLimit remembers how many bytes that hides. readTag records lastTag so that
 * skipField can check a group's closing tag. Limits must be popped in the reverse order they were
 * pushed, each pop getting the value its push returned.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayCodedReader extends CodedInputStream {
    /**
     * Number of bytes cut off the end of the slice by the current limit;
     * recomputeBufferSizeAfterLimit adds them back before clipping again.
     */
    public int bufferSizeAfterLimit;
    /**
     * Last value returned by readTag, or 0 once the input or the current limit is exhausted;
     * checkLastTagWas compares against it.
     */
    public int lastTag;
    /**
     * Limit as a byte count from bufferStart; Integer.MAX_VALUE means no limit has been pushed.
     */
    public int currentLimit = Integer.MAX_VALUE;
    public final byte[] buffer;
    /**
     * Exclusive end of the readable bytes: the end of the slice, or bufferStart + currentLimit
     * when that is nearer.
     */
    public int bufferEnd;
    public int bufferPos;
    /**
     * Origin for getTotalBytesRead and for limits, so a slice starting at array offset 5 reports 0
     * bytes read before the first read.
     */
    public final int bufferStart;

    /**
     * Reading covers buffer[offset, offset + length) with no limit pushed; the array reference is
     * kept as given, not copied.
     */
    public ByteArrayCodedReader(byte[] buffer, int offset, int length, boolean immutable) {
        this.buffer = buffer;
        this.bufferEnd = length + offset;
        this.bufferPos = offset;
        this.bufferStart = offset;
    }

    @Override
    public final int readEnum() throws InvalidProtocolBufferException {
        return readRawVarint32();
    }

    @Override
    public final long readInt64() throws InvalidProtocolBufferException {
        return readRawVarint64();
    }

    @Override
    public final boolean skipField(int tag) throws InvalidProtocolBufferException {
        // The low three bits of a tag are the wire type and the rest is the field number; tag 19,
        // for example, is wire type 3 on field 2.
        int wireType = (tag & 7);
        if (wireType == 0) {
            // Varint: skip at most ten bytes, up to the first one without the continuation bit.
            byte[] buffer = this.buffer;
            // With ten or more bytes left no per-byte bounds check is needed; a byte that is >= 0
            // as a signed value has its top bit clear and ends the varint.
            if (this.bufferEnd - this.bufferPos >= 10) {
                for (int i = 0; i < 10; i++) {
                    if (buffer[this.bufferPos++] >= 0) {
                        return true;
                    }
                }
                throw InvalidProtocolBufferException.malformedVarint();
            }
            // Near the end of the input each byte is bounds-checked, so a varint cut off by
            // bufferEnd reports truncation rather than a malformed varint.
            for (int i = 0; i < 10; i++) {
                int pos = this.bufferPos;
                if (pos == this.bufferEnd) {
                    throw InvalidProtocolBufferException.truncatedMessage();
                }
                this.bufferPos = pos + 1;
                if (buffer[pos] >= 0) {
                    return true;
                }
            }
            throw InvalidProtocolBufferException.malformedVarint();
        } else if (wireType == 1) {
            skipRawBytes(8);
            return true;
        } else if (wireType == 2) {
            // Length-delimited: the varint length is read first and that many bytes are skipped; a
            // negative or overlong length makes skipRawBytes throw.
            skipRawBytes(readRawVarint32());
            return true;
        } else if (wireType == 3) {
            // A group is skipped field by field, and the tag that stopped it must then be the
            // matching end-group tag with the same field number and wire type 4, so start tag 19
            // requires 20.
            skipMessage();
            checkLastTagWas(((tag >>> 3) << 3) | 4);
            return true;
        } else if (wireType == 4) {
            // Returns false to tell the caller that the enclosing group has ended, rather than
            // that a field was skipped.
            return false;
        } else {
            if (wireType == 5) {
                skipRawBytes(4);
                return true;
            }
            // Only wire types 6 and 7 reach this throw, since tag & 7 ranges from 0 to 7.
            throw InvalidProtocolBufferException.invalidWireType();
        }
    }

    public final int readRawLittleEndian32() throws InvalidProtocolBufferException {
        int pos = this.bufferPos;
        // Bytes are least significant first, so 01 02 03 04 reads as 0x04030201. With fewer than
        // four bytes left nothing is consumed and the read fails.
        if (this.bufferEnd - pos >= 4) {
            this.bufferPos = pos + 4;
            byte[] buffer = this.buffer;
            return (buffer[pos] & 255) | ((buffer[pos + 1] & 255) << 8) | ((buffer[pos + 2] & 255) << 16) | ((buffer[pos + 3] & 255) << 24);
        }
        throw InvalidProtocolBufferException.truncatedMessage();
    }

    public final long readRawLittleEndian64() throws InvalidProtocolBufferException {
        int pos = this.bufferPos;
        if (this.bufferEnd - pos >= 8) {
            this.bufferPos = pos + 8;
            byte[] buffer = this.buffer;
            // Each byte is masked with 255 before shifting so that the sign extension of a
            // negative byte cannot spill into higher bits; the terms are ORed, so their order does
            // not matter.
            return (((long) buffer[pos + 6]) & 255) << 48 | (((long) buffer[pos]) & 255) | ((((long) buffer[pos + 1]) & 255) << 8) | ((((long) buffer[pos + 2]) & 255) << 16) | ((((long) buffer[pos + 3]) & 255) << 24) | ((((long) buffer[pos + 4]) & 255) << 32) | ((((long) buffer[pos + 5]) & 255) << 40) | ((((long) buffer[pos + 7]) & 255) << 56);
        }
        throw InvalidProtocolBufferException.truncatedMessage();
    }

    /**
     * Folds the bytes in with XOR while they are still signed, and each XOR constant then cancels
     * the sign-extended continuation bits left by the earlier bytes. For 0xAC 0x02: first = -84
     * (0xFFFFFFAC), x1 = 0x100 ^ 0xFFFFFFAC = 0xFFFFFEAC, and x1 ^ 0xFFFFFF80 = 0x12C = 300, with
     * bufferPos moved two bytes. Only the low 32 bits are returned.
     */
    public final int readRawVarint32() throws InvalidProtocolBufferException {
        int pos = this.bufferPos;
        int limit = this.bufferEnd;
        // Empty input goes to the slow path, which throws truncation.
        if (limit != pos) {
            int next = pos + 1;
            byte[] buffer = this.buffer;
            byte first = buffer[pos];
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            // The unrolled path runs only when ten bytes (the longest varint) are available from
            // pos, so no index can leave the buffer; otherwise the slow path reads byte by byte.
            if (limit - next >= 9) {
                int end = pos + 2;
                int x1 = buffer[next] << 7 ^ first;
                int result;
                // The sign of each partial sum tells whether the byte just added ends the varint.
                // Because each XOR with a negative byte flips the sign bit, the test alternates
                // between < 0 and >= 0 from one byte to the next.
                if (x1 < 0) {
                    result = x1 ^ 0xffffff80;
                } else {
                    int cursor = pos + 3;
                    int x2 = buffer[end] << 14 ^ x1;
                    if (x2 < 0) {
                        end = pos + 4;
                        int x3 = x2 ^ buffer[cursor] << 21;
                        if (x3 >= 0) {
                            cursor = pos + 5;
                            byte fifth = buffer[end];
                            result = x3 ^ fifth << 28 ^ 0xfe03f80;
                            // A fifth byte with its top bit set means a longer varint, such as a
                            // sign-extended negative int32. Bytes six to ten are only checked for
                            // their continuation bit and then dropped, since they lie above bit
                            // 31.
                            if (fifth < 0) {
                                // The upper bytes of a 64-bit varint are skipped.
                                end = pos + 6;
                                if (buffer[cursor] < 0) {
                                    cursor = pos + 7;
                                    if (buffer[end] >= 0) {
                                        end = cursor;
                                    } else {
                                        end = pos + 8;
                                        if (buffer[cursor] < 0) {
                                            cursor = pos + 9;
                                            if (buffer[end] >= 0) {
                                                end = cursor;
                                            } else {
                                                pos += 10;
                                                if (buffer[cursor] < 0) {
                                                    // A tenth byte that still continues is not a valid
                                                    // varint; the slow path rereads from the unchanged
                                                    // bufferPos and throws.
                                                    return (int) readRawVarint64SlowPath();
                                                }
                                                end = pos;
                                            }
                                        }
                                    }
                                }
                            } else {
                                end = cursor;
                            }
                        } else {
                            result = 0xffe03f80 ^ x3;
                        }
                    } else {
                        result = x2 ^ 0x3f80;
                        end = cursor;
                    }
                }
                this.bufferPos = end;
                return result;
            }
        }
        return (int) readRawVarint64SlowPath();
    }

    /**
     * Uses the same XOR scheme as readRawVarint32 but keeps all 64 bits. From the fifth byte on
     * the sums are longs, and the mask chosen at each exit undoes exactly the continuation bits of
     * the bytes consumed so far.
     */
    public final long readRawVarint64() throws InvalidProtocolBufferException {
        int pos = this.bufferPos;
        int limit = this.bufferEnd;
        if (limit != pos) {
            int next = pos + 1;
            byte[] buffer = this.buffer;
            byte first = buffer[pos];
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            if (limit - next >= 9) {
                int end = pos + 2;
                int x1 = buffer[next] << 7 ^ first;
                long result;
                if (x1 < 0) {
                    result = x1 ^ 0xffffff80;
                } else {
                    int third = pos + 3;
                    int x2 = buffer[end] << 14 ^ x1;
                    if (x2 >= 0) {
                        result = x2 ^ 0x3f80;
                        end = third;
                    } else {
                        int cursor = pos + 4;
                        int x3 = x2 ^ buffer[third] << 21;
                        if (x3 >= 0) {
                            end = pos + 5;
                            long y1 = x3 ^ (long) buffer[cursor] << 28;
                            long mask;
                            if (y1 < 0L) {
                                cursor = pos + 6;
                                long y2 = y1 ^ (long) buffer[end] << 35;
                                long negativeMask;
                                if (y2 < 0L) {
                                    negativeMask = -34093383808L;
                                    result = negativeMask ^ y2;
                                    end = cursor;
                                } else {
                                    end = pos + 7;
                                    y1 = y2 ^ (long) buffer[cursor] << 42;
                                    if (y1 >= 0L) {
                                        mask = 4363953127296L;
                                        result = mask ^ y1;
                                    } else {
                                        cursor = pos + 8;
                                        y2 = y1 ^ (long) buffer[end] << 49;
                                        if (y2 >= 0L) {
                                            end = pos + 9;
                                            result = y2 ^ (long) buffer[cursor] << 56 ^ 0xfe03f80fe03f80L;
                                            // When the ninth byte continues, the tenth is only
                                            // checked for its continuation bit; bit 63 of the
                                            // result already came from the ninth byte's top bit
                                            // through the signed shift by 56.
                                            if (result < 0L) {
                                                pos += 10;
                                                if (buffer[end] < 0L) {
                                                    return readRawVarint64SlowPath();
                                                }
                                                end = pos;
                                            }
                                        } else {
                                            negativeMask = -558586000294016L;
                                            result = negativeMask ^ y2;
                                            end = cursor;
                                        }
                                    }
                                }
                            } else {
                                mask = 266354560L;
                                result = mask ^ y1;
                            }
                        } else {
                            result = 0xffe03f80 ^ x3;
                            end = cursor;
                        }
                    }
                }
                this.bufferPos = end;
                return result;
            }
        }
        return readRawVarint64SlowPath();
    }

    /**
     * Reads seven bits per byte, low group first, for at most ten bytes (shift 0 to 63); 0xAC 0x02
     * gives 44 | 2 << 7 = 300. Running out of bytes throws truncation, and a tenth byte that still
     * continues pushes shift to 70 and throws malformedVarint.
     */
    public final long readRawVarint64SlowPath() throws InvalidProtocolBufferException {
        int shift = 0;
        long result = 0;
        while (shift < 64) {
            int pos = this.bufferPos;
            if (pos != this.bufferEnd) {
                byte[] buffer = this.buffer;
                this.bufferPos = pos + 1;
                result |= (((long) buffer[pos]) & 127) << shift;
                if ((((long) buffer[pos]) & 128) == 0) {
                    return result;
                }
                shift += 7;
            } else {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
        }
        throw InvalidProtocolBufferException.malformedVarint();
    }

    /**
     * Restores the hidden bytes, then clips bufferEnd to bufferStart + currentLimit if the slice
     * is longer. For example, a 100-byte slice under limit 15 hides 85 bytes; putting the limit
     * back to MAX_VALUE adds the 85 again and hides none.
     */
    public final void recomputeBufferSizeAfterLimit() {
        this.bufferEnd += this.bufferSizeAfterLimit;
        int length = this.bufferEnd - this.bufferStart;
        int limit = this.currentLimit;
        if (length > limit) {
            this.bufferSizeAfterLimit = length - limit;
            this.bufferEnd -= this.bufferSizeAfterLimit;
            return;
        }
        this.bufferSizeAfterLimit = 0;
    }

    public final void skipRawBytes(int length) throws InvalidProtocolBufferException {
        // Fails without moving bufferPos when length is negative or runs past bufferEnd, which
        // covers running past the current limit.
        if (length < 0 || length > this.bufferEnd - this.bufferPos) {
            if (length < 0) {
                throw InvalidProtocolBufferException.negativeSize();
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        this.bufferPos += length;
    }

    @Override
    public final void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if (this.lastTag != value) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
    }

    @Override
    public final int getTotalBytesRead() {
        // Counted from bufferStart rather than from array index 0, so it uses the same origin as
        // currentLimit.
        return bufferPos - bufferStart;
    }

    @Override
    public final boolean isAtEnd() {
        // Also true at a pushed limit, because bufferEnd is clipped to it; readTag relies on this
        // to end a nested message.
        return bufferPos == bufferEnd;
    }

    @Override
    public final void popLimit(int oldLimit) {
        // oldLimit must be the value returned by the matching pushLimit; the bytes hidden by the
        // inner limit become readable again.
        this.currentLimit = oldLimit;
        recomputeBufferSizeAfterLimit();
    }

    @Override
    public final int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        if (byteLimit >= 0) {
            // The new limit is counted from bufferStart; if the sum overflows int it turns
            // negative and is rejected.
            int newLimit = getTotalBytesRead() + byteLimit;
            if (newLimit < 0) {
                throw InvalidProtocolBufferException.parseFailure();
            }
            int oldLimit = this.currentLimit;
            // A nested limit may not reach past the enclosing one. With 10 bytes read under limit
            // 20, pushLimit(15) asks for 25 and throws, while pushLimit(5) sets 15 and returns 20
            // for the later popLimit.
            if (newLimit <= oldLimit) {
                this.currentLimit = newLimit;
                recomputeBufferSizeAfterLimit();
                return oldLimit;
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        throw InvalidProtocolBufferException.negativeSize();
    }

    @Override
    public final boolean readBool() throws InvalidProtocolBufferException {
        // Uses the 64-bit read, so any nonzero varint, including one whose set bits all lie above
        // bit 31, reads as true.
        return readRawVarint64() != 0L;
    }

    @Override
    public final LiteralByteString readBytes() throws InvalidProtocolBufferException {
        byte[] bytes;
        int size = readRawVarint32();
        byte[] buffer = this.buffer;
        // A size that fits is read and consumed, and size 0 returns the shared EMPTY without
        // moving bufferPos.
        if (size > 0 && size <= this.bufferEnd - this.bufferPos) {
            LiteralByteString result = ByteStrings.copyOf(this.bufferPos, size, buffer);
            this.bufferPos += size;
            return result;
        } else if (size == 0) {
            return ByteStrings.EMPTY;
        } else {
            if (size > 0 && size <= this.bufferEnd - this.bufferPos) {
                int pos = this.bufferPos;
                bytes = Arrays.copyOfRange(buffer, pos, this.bufferPos = size + pos);
            } else if (size > 0) {
                throw InvalidProtocolBufferException.truncatedMessage();
            } else if (size != 0) {
                throw InvalidProtocolBufferException.negativeSize();
            } else {
                bytes = Internal.EMPTY_BYTE_ARRAY;
            }
            LiteralByteString empty = ByteStrings.EMPTY;
            return new LiteralByteString(bytes);
        }
    }

    @Override
    public final double readDouble() throws InvalidProtocolBufferException {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public final int readInt32() throws InvalidProtocolBufferException {
        // A negative int32 is written as a ten-byte varint; readRawVarint32 keeps its low 32 bits,
        // so the sign comes back.
        return readRawVarint32();
    }

    @Override
    public final int readFixed32() throws InvalidProtocolBufferException {
        return readRawLittleEndian32();
    }

    @Override
    public final long readFixed64() throws InvalidProtocolBufferException {
        return readRawLittleEndian64();
    }

    @Override
    public final float readFloat() throws InvalidProtocolBufferException {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public final int readUInt32() throws InvalidProtocolBufferException {
        return readRawVarint32();
    }

    @Override
    public final long readUInt64() throws InvalidProtocolBufferException {
        return readRawVarint64();
    }

    @Override
    public final int readSFixed32() throws InvalidProtocolBufferException {
        return readRawLittleEndian32();
    }

    @Override
    public final long readSFixed64() throws InvalidProtocolBufferException {
        return readRawLittleEndian64();
    }

    @Override
    public final int readSInt32() throws InvalidProtocolBufferException {
        return CodedInputStream.decodeZigZag32(readRawVarint32());
    }

    @Override
    public final long readSInt64() throws InvalidProtocolBufferException {
        return CodedInputStream.decodeZigZag64(readRawVarint64());
    }

    @Override
    public final String readString() throws InvalidProtocolBufferException {
        int size = readRawVarint32();
        int pos = this.bufferPos;
        byte[] buffer = this.buffer;
        if (size > 0 && size <= this.bufferEnd - pos) {
            // The Java String constructor replaces malformed UTF-8 with the replacement character
            // instead of failing.
            String result = new String(buffer, pos, size, Internal.UTF_8);
            this.bufferPos += size;
            return result;
        } else if (size == 0) {
            return "";
        } else {
            if (size >= 0) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            throw InvalidProtocolBufferException.negativeSize();
        }
    }

    @Override
    public final String readStringRequireUtf8() throws InvalidProtocolBufferException {
        String result;
        int size = readRawVarint32();
        int pos = this.bufferPos;
        if (size <= 0 || size > this.bufferEnd - pos) {
            if (size == 0) {
                return "";
            }
            if (size > 0) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            throw InvalidProtocolBufferException.negativeSize();
        } else {
            // Decoding goes through Utf8Utils.ENCODER rather than the String constructor, and
            // bufferPos advances only after it returns, so a decoding failure leaves the string
            // bytes unread.
            result = Utf8Utils.ENCODER.decodeUtf8(this.buffer, pos, size);
            this.bufferPos += size;
            return result;
        }
    }

    @Override
    public final int readTag() {
        try {
            // The end of input or of the current limit is reported as tag 0, which also sets
            // lastTag to 0.
            if (isAtEnd()) {
                this.lastTag = 0;
                return 0;
            }
            int tag = readRawVarint32();
            this.lastTag = tag;
            // Field number 0 is not allowed, so every tag below 8 is rejected; tag 8 is field 1,
            // wire type 0.
            if (tag >>> 3 != 0) {
                return tag;
            }
            throw InvalidProtocolBufferException.invalidTag();
        } catch (Throwable th) {
            // readTag declares no checked exceptions, so the original
            // InvalidProtocolBufferException object is rethrown unchecked.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws the given object unchanged and the
        // RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
