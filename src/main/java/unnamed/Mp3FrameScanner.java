/*
 * Scans an MP3 file for frame headers and records, for each frame, its byte offset, its computed
 * size and an 8-bit value taken from header-area bits. A run of those frames can then be copied
 * out to another file. scanFrames must run first: it resets and fills the three parallel arrays
 * and frameCount, and it stores the scanned file in cacheDir, which exportFrames reads back.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Mp3FrameScanner extends MimeTypeRegistry {
    public static final int[] MPEG1_BITRATES = new int[]{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    public static final int[] MPEG2_BITRATES = new int[]{0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};
    public static final int[] MPEG1_SAMPLE_RATES = new int[]{44100, 48000, 32000, 0};
    public static final int[] MPEG2_SAMPLE_RATES = new int[]{22050, 24000, 16000, 0};
    public int frameCount;
    public int totalSamples;
    public int minValue;
    public int maxValue;
    public int fileSize;
    public int[] frameOffsets;
    public int[] frameSizes;
    public int[] frameFlags;
    public int capacity;
    /** The read buffer of a scan (none until one runs). */
    public byte[] buffer;

    public final void scanFrames(File file) throws IOException {
        this.cacheDir = file;
        this.frameCount = 0;
        this.capacity = 64;
        this.frameOffsets = new int[this.capacity];
        this.frameSizes = new int[this.capacity];
        this.frameFlags = new int[this.capacity];
        this.totalSamples = 0;
        this.minValue = 255;
        this.maxValue = 0;
        this.fileSize = (int)this.cacheDir.length();
        FileInputStream fileInputStream = new FileInputStream(this.cacheDir);
        byte[] buffer = new byte[12];
        int offset = 0;
        int bytesRead = 0;

        try {
        // Each pass holds up to 12 bytes in buffer, starting at offset. bytesRead says how many of
        // them are already valid, so only the rest is read.
        while(offset < this.fileSize - 12) {
            int bytesReadNow;
            for(; bytesRead < 12; bytesRead += bytesReadNow) {
                bytesReadNow = fileInputStream.read(buffer, bytesRead, 12 - bytesRead);
            }

            int invalidIndex;
            // Finds the first byte equal to -1 (0xFF). If none of the 12 is, invalidIndex ends at
            // 12 and the whole window is dropped.
            for(invalidIndex = 0; invalidIndex < 12 && buffer[invalidIndex] != -1; ++invalidIndex) {
                ;
            }

            int mpegVersion;
            if(invalidIndex > 0) {
                for(mpegVersion = 0; mpegVersion < 12 - invalidIndex; ++mpegVersion) {
                    buffer[mpegVersion] = buffer[invalidIndex + mpegVersion];
                }

                offset += invalidIndex;
                bytesRead = 12 - invalidIndex;
            } else {
                // Only these second-byte values are accepted, and they choose between the version
                // tables. Any other value shifts the window by one byte.
                if(buffer[1] != -6 && buffer[1] != -5) {
                    if(buffer[1] != -14 && buffer[1] != -13) {
                        // not a frame header: drop one byte and keep searching
                        for(int i = 0; i < 11; ++i) {
                            buffer[i] = buffer[i + 1];
                        }

                        ++offset;
                        bytesRead = 11;
                        continue;
                    }
                    mpegVersion = 2;
                } else {
                    mpegVersion = 1;
                }

                int bitrate;
                int sampleRate;
                if(mpegVersion == 1) {
                    // The high four bits of byte 2 index the bitrate table and the next two bits
                    // index the sample-rate table. For example, byte 2 & 240 = 144 gives index 9,
                    // which is 128 in the version-1 table, and byte 2 & 12 = 0 gives 44100.
                    bitrate = MPEG1_BITRATES[(buffer[2] & 240) >> 4];
                    sampleRate = MPEG1_SAMPLE_RATES[(buffer[2] & 12) >> 2];
                } else {
                    bitrate = MPEG2_BITRATES[(buffer[2] & 240) >> 4];
                    sampleRate = MPEG2_SAMPLE_RATES[(buffer[2] & 12) >> 2];
                }

                if(bitrate != 0 && sampleRate != 0) {
                    // Adds byte 2's padding bit to bitrate * 144000 / sampleRate. At 128 and 44100
                    // that is 18432000 / 44100 = 417, so the frame is 417 or 418 bytes.
                    int frameSize = bitrate * 144000 / sampleRate + ((buffer[2] & 2) >> 1);
                    int frameFlag;
                    if((buffer[3] & 192) == 192) {
                        if(mpegVersion == 1) {
                            frameFlag = ((buffer[10] & 1) << 7) + ((buffer[11] & 254) >> 1);
                        } else {
                            frameFlag = ((buffer[9] & 3) << 6) + ((buffer[10] & 252) >> 2);
                        }
                    } else if(mpegVersion == 1) {
                        frameFlag = ((buffer[9] & 127) << 1) + ((buffer[10] & 128) >> 7);
                    } else {
                        frameFlag = 0;
                    }

                    // Accumulates bitrates, not sample counts. Divided by frameCount, this gives
                    // the average bitrate used when growing the arrays.
                    this.totalSamples += bitrate;
                    this.frameOffsets[this.frameCount] = offset;
                    this.frameSizes[this.frameCount] = frameSize;
                    this.frameFlags[this.frameCount] = frameFlag;
                    if(frameFlag < this.minValue) {
                        this.minValue = frameFlag;
                    }

                    if(frameFlag > this.maxValue) {
                        this.maxValue = frameFlag;
                    }

                    ++this.frameCount;
                    if(this.frameCount == this.capacity) {
                        int averageBitrate = this.totalSamples / this.frameCount;
                        // Estimates the total frame count plus 10%, evaluated left to right in
                        // integers. A 5000000-byte file at average 128 and 44100 gives 39062 *
                        // 44100 / 144000 = 11962, then 13158. The larger of this and double the
                        // capacity becomes the new length of all three arrays.
                        int expectedFrames = this.fileSize / averageBitrate * sampleRate / 144000 * 11 / 10;
                        int newCapacity;
                        if(expectedFrames < this.capacity * 2) {
                            newCapacity = this.capacity * 2;
                        } else {
                            newCapacity = expectedFrames;
                        }

                        int[] newFrameOffsets = new int[newCapacity];
                        int[] newFrameSizes = new int[newCapacity];
                        int[] newFrameFlags = new int[newCapacity];

                        for(int i = 0; i < this.frameCount; ++i) {
                            newFrameOffsets[i] = this.frameOffsets[i];
                            newFrameSizes[i] = this.frameSizes[i];
                            newFrameFlags[i] = this.frameFlags[i];
                        }

                        this.frameOffsets = newFrameOffsets;
                        this.frameSizes = newFrameSizes;
                        this.frameFlags = newFrameFlags;
                        this.capacity = newCapacity;
                    }

                    // The 12 header bytes are already consumed, so skipping frameSize - 12 lands
                    // on the next frame. Setting bytesRead to 0 forces a fresh 12-byte read.
                    fileInputStream.skip((long)(frameSize - 12));
                    offset += frameSize;
                    bytesRead = 0;
                } else {
                    // A zero table entry rejects the header, so the window slides by two bytes and
                    // scanning resumes.
                    for(mpegVersion = 0; mpegVersion < 10; ++mpegVersion) {
                        buffer[mpegVersion] = buffer[mpegVersion + 2];
                    }

                    ++offset;
                    ++offset;
                    bytesRead = 10;
                }
            }
        }

        } finally {
            fileInputStream.close();
        }

        if(this.frameCount > 0) {
            int averageBitrate = this.totalSamples / this.frameCount;
        }

    }

    /**
     * Copies frames startFrame through startFrame + numFrames - 1 of the scanned file into file,
     * in order, using the offsets recorded during the scan. The indices must lie within what
     * scanFrames recorded. One buffer, sized to the largest of those frames, is reused for every
     * copy.
     */
    public final void exportFrames(File file, int startFrame, int numFrames) throws IOException {
        file.createNewFile();
        FileInputStream in = new FileInputStream(this.cacheDir);
        try {
        FileOutputStream out = new FileOutputStream(file);
        try {
        int maxFrameSize = 0;
        for (int i = 0; i < numFrames; i++) {
            int size = this.frameSizes[startFrame + i];
            if (size > maxFrameSize) {
                maxFrameSize = size;
            }
        }
        byte[] frameBuffer = new byte[maxFrameSize];
        int bytesReadSoFar = 0;
        for (int i = 0; i < numFrames; i++) {
            // bytesReadSoFar tracks the input position. The gap skips the bytes between frames,
            // and before the first frame it skips straight to that frame's offset; back-to-back
            // frames give a gap of 0.
            int gap = this.frameOffsets[startFrame + i] - bytesReadSoFar;
            int frameSize = this.frameSizes[startFrame + i];
            if (gap > 0) {
                in.skip((long) gap);
                bytesReadSoFar += gap;
            }
            in.read(frameBuffer, 0, frameSize);
            out.write(frameBuffer, 0, frameSize);
            bytesReadSoFar += frameSize;
        }
        } finally {
            out.close();
        }
        } finally {
            in.close();
        }
    }

}
