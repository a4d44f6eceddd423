/*
 * Decodes protocol buffer wire-format values straight from a slice of a byte array, moving a read
 * position from bufferStart toward bufferEnd. pushLimit and popLimit narrow and restore the
 * readable window. The limit is kept as a count of bytes from bufferStart, and
 * recomputeBufferSizeAfterLimit pulls bufferEnd back to it, remembering the hidden bytes so that a
 * later pop can give them back. Length-delimited readers read a varint size and then take that
 * many bytes. Tags, integers and enums use a varint fast path that falls back to a checked
 * byte-by-byte loop near the window's end, and checked exceptions leave through sneakyThrow.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayReader extends AbstractReader {
   /**
    * The caller's array is stored as given, so changes the caller makes to it are seen by later
    * reads.
    */
   public final byte[] buffer;
   /**
    * Measured in bytes from bufferStart, the same units as getTotalBytesRead; Integer.MAX_VALUE
    * means no limit is in force.
    */
   public int currentLimit;
   /**
    * Count of real bytes hidden beyond the current limit; it is added back to bufferEnd before
    * every recomputation.
    */
   public int bufferSizeAfterLimit;
   /**
    * Exclusive absolute index where reading stops, either the slice end or the current limit,
    * whichever comes first.
    */
   public int bufferEnd;
   public int position;
   /**
    * Set by every readTag call, including the 0 returned at the end of the window, and compared by
    * checkLastTagWas.
    */
   public int lastTag;
   /**
    * Fixed offset of the slice start; total bytes read and limits are both measured from it.
    */
   public final int bufferStart;

   public ByteArrayReader(byte[] buffer, int offset, int length, boolean immutable) {
      super();
      // Starting with no limit lets the first pushLimit accept any size up to the data actually
      // present.
      this.currentLimit = Integer.MAX_VALUE;
      this.buffer = buffer;
      this.bufferEnd = offset + length;
      this.position = offset;
      this.bufferStart = offset;
   }

   public final void recomputeBufferSizeAfterLimit() {
      // Undo the previous cut first so the size is measured over the whole slice. Example: start
      // 0, end 100, limit 30 gives 70 hidden bytes and end 30; popping back to MAX_VALUE restores
      // end 100, finds no excess and hides nothing.
      this.bufferEnd += this.bufferSizeAfterLimit;
      int bufferSize = this.bufferEnd - this.bufferStart;
      int limit = this.currentLimit;
      if (bufferSize > limit) {
         this.bufferSizeAfterLimit = bufferSize - limit;
         this.bufferEnd -= this.bufferSizeAfterLimit;
      } else {
         this.bufferSizeAfterLimit = 0;
      }
   }

   @Override
   public final void checkLastTagWas(int value) throws InvalidProtocolBufferException {
      // Called after a group has been read, to confirm that the tag which ended it is the expected
      // end tag.
      if (this.lastTag != value) {
         throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
      }
   }

   @Override
   public final int getTotalBytesRead() {
      // Relative to bufferStart, so the result can be compared directly with currentLimit.
      return this.position - this.bufferStart;
   }

   @Override
   public final boolean isAtEnd() {
      // When a limit is pushed, bufferEnd equals that limit, so this also reports the end of a
      // nested message.
      return this.position == this.bufferEnd;
   }

   @Override
   public final void popLimit(int oldLimit) {
      // oldLimit must be the value returned by the matching pushLimit, so pushes and pops have to
      // nest in last-in, first-out order.
      this.currentLimit = oldLimit;
      this.recomputeBufferSizeAfterLimit();
   }

   @Override
   public final int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
      if (byteLimit < 0) {
         throw InvalidProtocolBufferException.negativeSize();
      } else {
         // byteLimit arrives relative to the current position and becomes bytes from bufferStart;
         // a negative sum means the int addition overflowed.
         byteLimit += this.getTotalBytesRead();
         if (byteLimit < 0) {
            throw InvalidProtocolBufferException.parseFailure();
         } else {
            int oldLimit = this.currentLimit;
            // A nested limit may not reach past the enclosing one. Example: position 10 with limit
            // 50 makes pushLimit(45) give 55, which is rejected as truncated.
            if (byteLimit > oldLimit) {
               throw InvalidProtocolBufferException.truncatedMessage();
            } else {
               this.currentLimit = byteLimit;
               this.recomputeBufferSizeAfterLimit();
               // The caller keeps this value and hands it back to popLimit.
               return oldLimit;
            }
         }
      }
   }

   @Override
   public final boolean readBool() {
      // Any nonzero varint counts as true, including one wider than 32 bits.
      return this.readRawVarint64() != 0L;
   }

   @Override
   public final ByteStringBuilder2 readBytes() {
      try {
         int size = this.readRawVarint32();
         byte[] buffer = this.buffer;
         // Fast path, taken when the whole payload fits before bufferEnd.
         if (size > 0) {
            int limit = this.bufferEnd;
            int pos = this.position;
            if (size <= limit - pos) {
               ByteStringBuilder2 result = ByteString.c(pos, size, buffer);
               this.position += size;
               return result;
            }
         }

         if (size == 0) {
            return ByteString.EMPTY;
         }

         byte[] bytes;
         copy: {
            if (size > 0) {
               int limit = this.bufferEnd;
               int pos = this.position;
               if (size <= limit - pos) {
                  // The assignment inside the call advances position to the end of the copied
                  // range.
                  bytes = Arrays.copyOfRange(buffer, pos, this.position = size + pos);
                  break copy;
               }
            }

            // A positive size that did not fit means the data is truncated, so only a negative
            // size can remain after this check.
            if (size > 0) {
               throw InvalidProtocolBufferException.truncatedMessage();
            }

            if (size != 0) {
               throw InvalidProtocolBufferException.negativeSize();
            }

            bytes = Charsets.EMPTY_BYTES;
         }

         ByteStringBuilder2 empty = ByteString.EMPTY;
         return new ByteStringBuilder2(bytes);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final double readDouble() {
      return Double.longBitsToDouble(this.readRawLittleEndian64());
   }

   @Override
   public final int readInt32() {
      return this.readRawVarint32();
   }

   @Override
   public final int readSFixed32() {
      return this.readRawLittleEndian32();
   }

   @Override
   public final long readSFixed64() {
      return this.readRawLittleEndian64();
   }

   @Override
   public final float readFloat() {
      return Float.intBitsToFloat(this.readRawLittleEndian32());
   }

   @Override
   public final int readUInt32() {
      return this.readRawVarint32();
   }

   @Override
   public final long readUInt64() {
      return this.readRawVarint64();
   }

   @Override
   public final int readFixed32() {
      return this.readRawLittleEndian32();
   }

   @Override
   public final long readFixed64() {
      return this.readRawLittleEndian64();
   }

   @Override
   public final int readSInt32() {
      // ZigZag undoes the interleaving of signs, so raw 0, 1, 2, 3 become 0, -1, 1, -2.
      return AbstractReader.decodeZigZag32(this.readRawVarint32());
   }

   @Override
   public final long readSInt64() {
      return AbstractReader.decodeZigZag64(this.readRawVarint64());
   }

   @Override
   public final String readString() {
      try {
         int size = this.readRawVarint32();
         if (size > 0) {
            int limit = this.bufferEnd;
            int pos = this.position;
            if (size <= limit - pos) {
               // The String constructor with a charset replaces malformed sequences instead of
               // failing.
               String result = new String(this.buffer, pos, size, Charsets.UTF_8);
               this.position += size;
               return result;
            }
         }

         if (size == 0) {
            return "";
         }

         // The size is read as a 32-bit varint, so a length with the top bit set arrives here as a
         // negative number.
         if (size < 0) {
            throw InvalidProtocolBufferException.negativeSize();
         }

         throw InvalidProtocolBufferException.truncatedMessage();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String readStringRequireUtf8() {
      try {
         int size = this.readRawVarint32();
         if (size > 0) {
            int limit = this.bufferEnd;
            int pos = this.position;
            if (size <= limit - pos) {
               byte[] buffer = this.buffer;
               // Decoding goes through Utf8Processor instead of the String constructor used by
               // readString.
               String result = Utf8Processor.INSTANCE.decodeUtf8(buffer, pos, size);
               this.position += size;
               return result;
            }
         }

         if (size == 0) {
            return "";
         }

         // size is nonzero here, so this branch only catches negative sizes.
         if (size <= 0) {
            throw InvalidProtocolBufferException.negativeSize();
         }

         throw InvalidProtocolBufferException.truncatedMessage();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final int readTag() {
      try {
         // Returning 0 at the window's end tells callers the message or limited field is finished.
         if (this.isAtEnd()) {
            this.lastTag = 0;
            return 0;
         }

         int tag = this.readRawVarint32();
         this.lastTag = tag;
         // The low three bits hold the wire type. A field number of 0 is invalid, so a tag such as
         // 7 (7 >>> 3 == 0) is rejected after lastTag is already set.
         if (tag >>> 3 == 0) {
            throw InvalidProtocolBufferException.invalidTag();
         }

         return tag;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final int readEnum() {
      return this.readRawVarint32();
   }

   @Override
   public final long readInt64() {
      return this.readRawVarint64();
   }

   public final int readRawLittleEndian32() {
      try {
         int pos = this.position;
         // One bounds check covers all four bytes, so the reads below need no further checks.
         if (this.bufferEnd - pos < 4) {
            throw InvalidProtocolBufferException.truncatedMessage();
         } else {
            this.position = pos + 4;
            byte[] buffer = this.buffer;
            // Each byte is masked with 255 to drop sign extension and is shifted into place least
            // significant first, so bytes 01 00 00 00 give 1.
            return buffer[pos] & 255 | (buffer[pos + 1] & 255) << 8 | (buffer[pos + 2] & 255) << 16 | (buffer[pos + 3] & 255) << 24;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final long readRawLittleEndian64() {
      try {
         int pos = this.position;
         if (this.bufferEnd - pos < 8) {
            throw InvalidProtocolBufferException.truncatedMessage();
         } else {
            this.position = pos + 8;
            byte[] buffer = this.buffer;
            // Each byte is widened to long before it is shifted, so shifts of 32 and above keep
            // their bits.
            long value = (long) buffer[pos] & 255L | ((long) buffer[pos + 1] & 255L) << 8 | ((long) buffer[pos + 2] & 255L) << 16 | ((long) buffer[pos + 3] & 255L) << 24 | ((long) buffer[pos + 4] & 255L) << 32 | ((long) buffer[pos + 5] & 255L) << 40 | ((long) buffer[pos + 6] & 255L) << 48 | ((long) buffer[pos + 7] & 255L) << 56;
            return value;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Decodes without per-byte bounds checks when at least ten bytes remain; otherwise falls back to the slow path.
   public final int readRawVarint32() {
      int pos = this.position;
      int limit = this.bufferEnd;
      // An empty window goes to the slow path, which throws a truncation error.
      if (limit != pos) {
         int next = pos + 1;
         byte[] buffer = this.buffer;
         byte first = buffer[pos];
         // A non-negative byte has no continuation bit, so values 0 to 127 take one byte.
         if (first >= 0) {
            this.position = next;
            return first;
         }

         if (limit - next >= 9) {
            int tempPos = pos + 2;
            // Bytes are XORed in at their shifts without masking. The sign of the running value
            // shows whether the latest byte had its continuation bit set, and the constant XORed
            // in at the end cancels the continuation bits left by earlier bytes.
            int x = buffer[next] << 7 ^ first;
            int result;
            if (x < 0) {
               // Example: bytes AC 02 give x = 256 ^ -84 = 0xFFFFFEAC, which is negative, and XOR
               // with 0xffffff80 leaves 0x12C, or 300.
               result = x ^ 0xffffff80;
            } else {
               int probePos = pos + 3;
               int y = buffer[tempPos] << 14 ^ x;
               if (y < 0) {
                  tempPos = pos + 4;
                  int z = y ^ buffer[probePos] << 21;
                  if (z >= 0) {
                     probePos = pos + 5;
                     byte fifth = buffer[tempPos];
                     result = z ^ fifth << 28 ^ 0xfe03f80;
                     // For a 32-bit result, bytes six to ten carry only high bits that are
                     // dropped, so they are only scanned for the byte that ends the varint.
                     if (fifth < 0) {
                        tempPos = pos + 6;
                        if (buffer[probePos] < 0) {
                           probePos = pos + 7;
                           if (buffer[tempPos] >= 0) {
                              tempPos = probePos;
                           } else {
                              tempPos = pos + 8;
                              if (buffer[probePos] < 0) {
                                 probePos = pos + 9;
                                 if (buffer[tempPos] >= 0) {
                                    tempPos = probePos;
                                 } else {
                                    pos += 10;
                                    if (buffer[probePos] < 0) {
                                       // A tenth byte that still has its continuation bit set is
                                       // malformed. position has not moved yet, so the slow path
                                       // rereads from the start and throws.
                                       return (int) this.readRawVarint64SlowPath();
                                    }
                                    tempPos = pos;
                                 }
                              }
                           }
                        }
                     } else {
                        tempPos = probePos;
                     }
                  } else {
                     result = 0xffe03f80 ^ z;
                  }
               } else {
                  result = y ^ 0x3f80;
                  tempPos = probePos;
               }
            }

            // position is written only after a successful decode, so the fast path never leaves it
            // half advanced.
            this.position = tempPos;
            return result;
         }
      }

      // Fewer than ten bytes remain, so each byte must be bounds-checked.
      return (int) this.readRawVarint64SlowPath();
   }

   public final long readRawVarint64() {
      int pos = this.position;
      int limit = this.bufferEnd;
      if (limit != pos) {
         int next = pos + 1;
         byte[] buffer = this.buffer;
         byte first = buffer[pos];
         if (first >= 0) {
            this.position = next;
            return first;
         }

         if (limit - next >= 9) {
            int tempPos = pos + 2;
            int x = buffer[next] << 7 ^ first;
            long result;
            if (x < 0) {
               result = x ^ 0xffffff80;
            } else {
               int thirdPos = pos + 3;
               int y = buffer[tempPos] << 14 ^ x;
               if (y >= 0) {
                  result = y ^ 0x3f80;
                  tempPos = thirdPos;
               } else {
                  int probePos = pos + 4;
                  int z = y ^ buffer[thirdPos] << 21;
                  if (z >= 0) {
                     tempPos = pos + 5;
                     // From the fifth byte on, values are widened to long so that shifts of 28
                     // bits and more stay within 64 bits.
                     long w = z ^ (long) buffer[probePos] << 28;
                     if (w < 0L) {
                        probePos = pos + 6;
                        long v = w ^ (long) buffer[tempPos] << 35;
                        if (v < 0L) {
                           result = -34093383808L ^ v;
                           tempPos = probePos;
                        } else {
                           tempPos = pos + 7;
                           w = v ^ (long) buffer[probePos] << 42;
                           if (w >= 0L) {
                              result = 4363953127296L ^ w;
                           } else {
                              probePos = pos + 8;
                              v = w ^ (long) buffer[tempPos] << 49;
                              if (v >= 0L) {
                                 tempPos = pos + 9;
                                 result = v ^ (long) buffer[probePos] << 56 ^ 0xfe03f80fe03f80L;
                                 if (result < 0L) {
                                    pos += 10;
                                    if (buffer[tempPos] < 0L) {
                                       // Ten bytes that all have continuation bits set are
                                       // malformed, and the slow path reports this from the
                                       // unchanged position.
                                       return this.readRawVarint64SlowPath();
                                    }
                                    tempPos = pos;
                                 }
                              } else {
                                 result = -558586000294016L ^ v;
                                 tempPos = probePos;
                              }
                           }
                        }
                     } else {
                        result = 266354560L ^ w;
                     }
                  } else {
                     result = 0xffe03f80 ^ z;
                     tempPos = probePos;
                  }
               }
            }

            this.position = tempPos;
            return result;
         }
      }

      return this.readRawVarint64SlowPath();
   }

   /**
    * Collects seven bits per byte, least significant group first, advancing position after each
    * byte. On failure, position has already moved past the bytes that were consumed.
    */
   public final long readRawVarint64SlowPath() {
      try {
         long result = 0L;

         for (int shift = 0; shift < 64; shift += 7) {
            int pos = this.position;
            if (pos == this.bufferEnd) {
               throw InvalidProtocolBufferException.truncatedMessage();
            }

            this.position = pos + 1;
            byte b = this.buffer[pos];
            // At shift 63 only the lowest bit of the tenth byte fits in the long; its higher bits
            // fall off.
            result |= (long) (b & 127) << shift;
            if ((b & 128) == 0) {
               return result;
            }
         }

         // Reached after ten bytes that all had the continuation bit set.
         throw InvalidProtocolBufferException.malformedVarint();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast to the inferred type lets a checked exception escape methods that have no
    * throws clause. The method never returns normally; the return type only lets callers write
    * throw in front of the call.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
