/* Stand-in for the native audio-processor-lib: MP3/WAV decoding into frame callbacks, background mixing, pitch shifting and LAME MP3 encoding. */
#include <jni.h>
#include <lame/lame.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_FRAME 1152
#define MIX_RATE 44100

/* ---------- decoding: one decoder per stream (voice, background, effect) ---------- */

typedef struct {
    FILE *f;
    int is_mp3;
    hip_t hip;
    int rate, channels;
    long long duration_ms;
    long wav_left;                     /* PCM bytes left in a WAV data chunk */
    unsigned char in[4096];
    short l[MAX_FRAME * 2], r[MAX_FRAME * 2];
    int pending;                       /* samples per channel decoded at init, not yet handed out */
} Decoder;

static Decoder voice, bg, effect;

static void dec_close(Decoder *d) {
    if (d->f) fclose(d->f);
    if (d->hip) hip_decode_exit(d->hip);
    memset(d, 0, sizeof(*d));
}

static uint32_t le32(const unsigned char *p) { return p[0] | (p[1] << 8) | (p[2] << 16) | ((uint32_t) p[3] << 24); }
static uint16_t le16(const unsigned char *p) { return p[0] | (p[1] << 8); }

/* Next MP3 frame: samples per channel (>0), 0 at the end, -1 on error. */
static int mp3_next(Decoder *d, mp3data_struct *info) {
    for (;;) {
        int n = hip_decode1_headers(d->hip, d->in, 0, d->l, d->r, info);
        if (n != 0) return n < 0 ? -1 : n;
        size_t got = fread(d->in, 1, sizeof(d->in), d->f);
        if (got == 0) return 0;
        n = hip_decode1_headers(d->hip, d->in, got, d->l, d->r, info);
        if (n != 0) return n < 0 ? -1 : n;
    }
}

/* Next WAV frame (16-bit PCM): samples per channel, 0 at the end. */
static int wav_next(Decoder *d) {
    int frame_bytes = 2 * d->channels;
    long want = (long) MAX_FRAME * frame_bytes;
    if (want > d->wav_left) want = d->wav_left - d->wav_left % frame_bytes;
    if (want <= 0) return 0;
    unsigned char buf[MAX_FRAME * 4];
    size_t got = fread(buf, 1, (size_t) want, d->f);
    int n = (int) (got / frame_bytes);
    d->wav_left -= (long) got;
    for (int i = 0; i < n; i++) {
        d->l[i] = (short) le16(buf + i * frame_bytes);
        d->r[i] = d->channels > 1 ? (short) le16(buf + i * frame_bytes + 2) : d->l[i];
    }
    return n;
}

/* Opens a file; the format, rate, channels and duration are known when this returns 0. */
static int dec_open(Decoder *d, const char *path) {
    dec_close(d);
    d->f = fopen(path, "rb");
    if (!d->f) return -1;
    fseek(d->f, 0, SEEK_END);
    long size = ftell(d->f);
    fseek(d->f, 0, SEEK_SET);
    unsigned char h[12];
    if (fread(h, 1, 12, d->f) == 12 && !memcmp(h, "RIFF", 4) && !memcmp(h + 8, "WAVE", 4)) {
        unsigned char c[8];
        int have_fmt = 0;
        while (fread(c, 1, 8, d->f) == 8) {
            uint32_t len = le32(c + 4);
            if (!memcmp(c, "fmt ", 4)) {
                unsigned char fmt[16];
                if (len < 16 || fread(fmt, 1, 16, d->f) != 16) break;
                if (le16(fmt) != 1 || le16(fmt + 14) != 16) break;   /* 16-bit PCM only */
                d->channels = le16(fmt + 2);
                d->rate = (int) le32(fmt + 4);
                have_fmt = d->channels > 0 && d->rate > 0;
                fseek(d->f, (long) (len - 16 + (len & 1)), SEEK_CUR);
            } else if (!memcmp(c, "data", 4) && have_fmt) {
                d->wav_left = (long) len;
                d->duration_ms = (long long) len * 1000 / ((long long) d->rate * d->channels * 2);
                return 0;
            } else {
                fseek(d->f, (long) (len + (len & 1)), SEEK_CUR);
            }
        }
        dec_close(d);
        return -2;
    }
    /* MP3: an ID3v2 tag at the start is skipped */
    long start = 0;
    fseek(d->f, 0, SEEK_SET);
    unsigned char id3[10];
    if (fread(id3, 1, 10, d->f) == 10 && !memcmp(id3, "ID3", 3)) {
        start = 10 + ((id3[6] & 0x7f) << 21 | (id3[7] & 0x7f) << 14 | (id3[8] & 0x7f) << 7 | (id3[9] & 0x7f));
    }
    fseek(d->f, start, SEEK_SET);
    d->is_mp3 = 1;
    d->hip = hip_decode_init();
    mp3data_struct info;
    memset(&info, 0, sizeof(info));
    int n = mp3_next(d, &info);
    if (n <= 0 || !info.header_parsed || info.samplerate <= 0) {
        dec_close(d);
        return -3;
    }
    d->rate = info.samplerate;
    d->channels = info.stereo;
    d->pending = n;
    if (info.nsamp > 0) d->duration_ms = (long long) info.nsamp * 1000 / info.samplerate;
    else if (info.bitrate > 0) d->duration_ms = (long long) (size - start) * 8 / info.bitrate;
    return 0;
}

/* Next frame as samples per channel in d->l / d->r: >0, 0 at the end, <0 on error. */
static int dec_next(Decoder *d) {
    if (!d->f) return -1;
    if (d->pending) {
        int n = d->pending;
        d->pending = 0;
        return n;
    }
    if (d->is_mp3) {
        mp3data_struct info;
        return mp3_next(d, &info);
    }
    return wav_next(d);
}

/* Hands one decoded frame to the Java side as interleaved 16-bit little-endian PCM. */
static int deliver(JNIEnv *env, jobject thiz, Decoder *d, const char *method) {
    int n = dec_next(d);
    if (n <= 0) return n;
    int bytes = n * d->channels * 2;
    unsigned char out[MAX_FRAME * 2 * 2 * 2];
    for (int i = 0, k = 0; i < n; i++) {
        short s[2] = {d->l[i], d->r[i]};
        for (int c = 0; c < d->channels && c < 2; c++) {
            out[k++] = (unsigned char) (s[c] & 0xff);
            out[k++] = (unsigned char) ((s[c] >> 8) & 0xff);
        }
    }
    jbyteArray arr = (*env)->NewByteArray(env, bytes);
    (*env)->SetByteArrayRegion(env, arr, 0, bytes, (const jbyte *) out);
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID m = (*env)->GetMethodID(env, cls, method, "([BI)V");
    if (m) (*env)->CallVoidMethod(env, thiz, m, arr, bytes);
    (*env)->DeleteLocalRef(env, arr);
    (*env)->DeleteLocalRef(env, cls);
    return bytes;
}

static int open_from(JNIEnv *env, Decoder *d, jstring path) {
    if (!path) return -1;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    int r = dec_open(d, p);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return r;
}

#define AP(name) Java_com_elrinix_app_podcast_pbrecorder_AudioProcessor_##name

JNIEXPORT jint JNICALL AP(audioDecodeInit)(JNIEnv *env, jobject thiz, jstring path) { return open_from(env, &voice, path); }
JNIEXPORT jint JNICALL AP(audioDecodeNextFrame)(JNIEnv *env, jobject thiz) { return deliver(env, thiz, &voice, "onAudioOneFrame"); }
JNIEXPORT jint JNICALL AP(audioDecodeRelease)(JNIEnv *env, jobject thiz) { dec_close(&voice); return 0; }
JNIEXPORT jint JNICALL AP(getAudioSampleRate)(JNIEnv *env, jobject thiz) { return voice.rate; }
JNIEXPORT jint JNICALL AP(getAudioChannels)(JNIEnv *env, jobject thiz) { return voice.channels; }
JNIEXPORT jlong JNICALL AP(getAudioDuration)(JNIEnv *env, jobject thiz) { return voice.duration_ms; }
JNIEXPORT jint JNICALL AP(bgDecodeInit)(JNIEnv *env, jobject thiz, jstring path) { return open_from(env, &bg, path); }
JNIEXPORT jint JNICALL AP(bgDecodeNextFrame)(JNIEnv *env, jobject thiz) { return deliver(env, thiz, &bg, "onBgOneFrame"); }
JNIEXPORT jint JNICALL AP(bgDecodeRelease)(JNIEnv *env, jobject thiz) { dec_close(&bg); return 0; }
JNIEXPORT jint JNICALL AP(effectDecodeInit)(JNIEnv *env, jobject thiz, jstring path) { return open_from(env, &effect, path); }
JNIEXPORT jint JNICALL AP(effectDecodeNextFrame)(JNIEnv *env, jobject thiz) { return deliver(env, thiz, &effect, "onEffectOneFrame"); }
JNIEXPORT jint JNICALL AP(effectDecodeRelease)(JNIEnv *env, jobject thiz) { dec_close(&effect); return 0; }

/* ---------- background mixing ---------- */

/* Decodes a whole file to mono at MIX_RATE: channels are averaged, then the rate is converted linearly. */
static short *decode_mono(const char *path, long *count) {
    Decoder *d = calloc(1, sizeof(Decoder));
    short *src = NULL, *out = NULL;
    long n = 0, cap = 0, m = 0;
    int got;
    *count = 0;
    if (dec_open(d, path) != 0) goto done;
    while ((got = dec_next(d)) > 0) {
        if (n + got > cap) {
            cap = (n + got) * 2;
            src = realloc(src, (size_t) cap * sizeof(short));
        }
        for (int i = 0; i < got; i++) src[n++] = (short) (d->channels > 1 ? (d->l[i] + d->r[i]) / 2 : d->l[i]);
    }
    if (n == 0) goto done;
    m = (long) ((double) n * MIX_RATE / d->rate);
    out = malloc((size_t) (m > 0 ? m : 1) * sizeof(short));
    for (long i = 0; i < m; i++) {
        double pos = (double) i * d->rate / MIX_RATE;
        long j = (long) pos;
        double frac = pos - j;
        short a = src[j], b = j + 1 < n ? src[j + 1] : src[j];
        out[i] = (short) (a + (b - a) * frac);
    }
    *count = m;
done:
    dec_close(d);
    free(d);
    free(src);
    return out;
}

/* Mixes a background track under a voice track into an MP3 file. The voice starts after
 * delayTime seconds of background; the background repeats at most loopNum times and is scaled by
 * bgVolume decibels (0 leaves it as is). Returns the output duration in whole seconds (rounded; the app
 * stores it as the mixed draft's duration, in seconds as every draft's), or a negative error. */
JNIEXPORT jlong JNICALL AP(bgMixerStart)(JNIEnv *env, jobject thiz, jstring voicePath, jstring musicPath,
                                         jstring outPath, jint loopNum, jint delayTime, jfloat bgVolume) {
    if (!voicePath || !musicPath || !outPath) return -1;
    const char *vp = (*env)->GetStringUTFChars(env, voicePath, NULL);
    const char *mp = (*env)->GetStringUTFChars(env, musicPath, NULL);
    const char *op = (*env)->GetStringUTFChars(env, outPath, NULL);
    long nv = 0, nm = 0;
    short *v = decode_mono(vp, &nv);
    short *m = decode_mono(mp, &nm);
    jlong result = -2;
    FILE *out = NULL;
    lame_t gf = NULL;
    if (!v || nv == 0) goto end;
    long delay = (long) (delayTime > 0 ? delayTime : 0) * MIX_RATE;
    long total = delay + nv;
    double gain = pow(10.0, bgVolume / 20.0);
    int loops = loopNum > 0 ? loopNum : 1;
    out = fopen(op, "wb");
    gf = lame_init();
    if (!out || !gf) { result = -3; goto end; }
    lame_set_in_samplerate(gf, MIX_RATE);
    lame_set_num_channels(gf, 1);
    lame_set_out_samplerate(gf, MIX_RATE);
    lame_set_brate(gf, 64);
    lame_set_quality(gf, 5);
    if (lame_init_params(gf) < 0) { result = -3; goto end; }
    short block[MAX_FRAME];
    unsigned char mp3[MAX_FRAME * 5 / 4 + 7200];
    for (long at = 0; at < total; at += MAX_FRAME) {
        int len = (int) (total - at < MAX_FRAME ? total - at : MAX_FRAME);
        for (int i = 0; i < len; i++) {
            long t = at + i;
            double s = t >= delay ? v[t - delay] : 0;
            if (m && nm > 0 && t < nm * loops) s += m[t % nm] * gain;
            block[i] = (short) (s > 32767 ? 32767 : s < -32768 ? -32768 : s);
        }
        int w = lame_encode_buffer(gf, block, block, len, mp3, sizeof(mp3));
        if (w < 0 || (w > 0 && fwrite(mp3, 1, (size_t) w, out) != (size_t) w)) { result = -4; goto end; }
    }
    int w = lame_encode_flush(gf, mp3, sizeof(mp3));
    if (w > 0) fwrite(mp3, 1, (size_t) w, out);
    result = (jlong) ((total + MIX_RATE / 2) / MIX_RATE);
end:
    if (gf) lame_close(gf);
    if (out) fclose(out);
    free(v);
    free(m);
    (*env)->ReleaseStringUTFChars(env, voicePath, vp);
    (*env)->ReleaseStringUTFChars(env, musicPath, mp);
    (*env)->ReleaseStringUTFChars(env, outPath, op);
    return result;
}

/* ---------- MP3 encoding: one shared encoder ---------- */

static lame_t encoder;

JNIEXPORT jint JNICALL AP(lameInit)(JNIEnv *env, jclass cls, jint inRate, jint channels, jint outRate, jint bitRate, jint quality) {
    if (encoder) lame_close(encoder);
    encoder = lame_init();
    if (!encoder) return -1;
    lame_set_in_samplerate(encoder, inRate);
    lame_set_num_channels(encoder, channels);
    lame_set_out_samplerate(encoder, outRate);
    lame_set_brate(encoder, bitRate);
    lame_set_quality(encoder, quality);
    return lame_init_params(encoder) < 0 ? -1 : 0;
}

JNIEXPORT jint JNICALL AP(lameEncode)(JNIEnv *env, jclass cls, jshortArray left, jshortArray right, jint samples, jbyteArray mp3buf) {
    if (!encoder) return -3;
    jshort *l = (*env)->GetShortArrayElements(env, left, NULL);
    jshort *r = (*env)->GetShortArrayElements(env, right, NULL);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int size = (*env)->GetArrayLength(env, mp3buf);
    int n = lame_encode_buffer(encoder, l, r, samples, (unsigned char *) out, size);
    (*env)->ReleaseShortArrayElements(env, left, l, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, right, r, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return n;
}

JNIEXPORT jint JNICALL AP(lameEncodeInterleaved)(JNIEnv *env, jclass cls, jshortArray pcm, jint samples, jbyteArray mp3buf) {
    if (!encoder) return -3;
    jshort *p = (*env)->GetShortArrayElements(env, pcm, NULL);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int size = (*env)->GetArrayLength(env, mp3buf);
    int n = lame_encode_buffer_interleaved(encoder, p, samples, (unsigned char *) out, size);
    (*env)->ReleaseShortArrayElements(env, pcm, p, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return n;
}

JNIEXPORT jint JNICALL AP(lameFlush)(JNIEnv *env, jclass cls, jbyteArray mp3buf) {
    if (!encoder) return -3;
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int n = lame_encode_flush(encoder, (unsigned char *) out, (*env)->GetArrayLength(env, mp3buf));
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return n;
}

JNIEXPORT void JNICALL AP(lameClose)(JNIEnv *env, jclass cls) {
    if (encoder) lame_close(encoder);
    encoder = NULL;
}

/* ---------- pitch shifting ---------- */

/* A delay-line pitch shifter: two read heads half a window apart move through the recent input
 * at 2^(semitones/12) times the write speed and are cross-faded, so the output keeps the input's
 * length and tempo. Samples wait in a queue between putSamples and receiveSamples. */
typedef struct {
    int channels;
    int window;              /* delay line length in samples per channel */
    float *line;             /* window * channels */
    long written;            /* samples per channel written to the line */
    double head;             /* read offset behind the write position, in samples */
    double ratio;
    short *queue;            /* interleaved input waiting to be received */
    long queued, cap;
} Pitch;

#define PE(name) Java_com_elrinix_app_podcast_pbrecorder_PitchEffect_##name

JNIEXPORT jlong JNICALL PE(init)(JNIEnv *env, jobject thiz, jint bufferSizeMs, jint rate, jint channels) {
    if (rate <= 0 || channels <= 0) return 0;
    Pitch *p = calloc(1, sizeof(Pitch));
    p->channels = channels;
    p->window = rate / 20;                      /* 50 ms */
    p->line = calloc((size_t) p->window * channels, sizeof(float));
    p->ratio = 1.0;
    p->cap = (long) rate * (bufferSizeMs > 0 ? bufferSizeMs : 100) / 1000 * channels + 1;
    p->queue = malloc((size_t) p->cap * sizeof(short));
    return (jlong) (intptr_t) p;
}

JNIEXPORT jint JNICALL PE(putSamples)(JNIEnv *env, jobject thiz, jlong handle, jshortArray samples, jint size) {
    Pitch *p = (Pitch *) (intptr_t) handle;
    if (!p || size <= 0) return 0;
    if (p->queued + size > p->cap) {
        p->cap = (p->queued + size) * 2;
        p->queue = realloc(p->queue, (size_t) p->cap * sizeof(short));
    }
    (*env)->GetShortArrayRegion(env, samples, 0, size, p->queue + p->queued);
    p->queued += size;
    return size;
}

static float tap(Pitch *p, double behind, int c) {
    double pos = (double) p->written - 1 - behind;
    long i = (long) floor(pos);
    double frac = pos - i;
    long w = p->window;
    float a = p->line[((i % w + w) % w) * p->channels + c];
    float b = p->line[(((i + 1) % w + w) % w) * p->channels + c];
    return (float) (a + (b - a) * frac);
}

JNIEXPORT jshortArray JNICALL PE(receiveSamples)(JNIEnv *env, jobject thiz, jlong handle, jint size) {
    Pitch *p = (Pitch *) (intptr_t) handle;
    if (!p) return (*env)->NewShortArray(env, 0);
    long n = size < p->queued ? size : p->queued;
    n -= n % p->channels;
    short *out = malloc((size_t) (n > 0 ? n : 1) * sizeof(short));
    int ch = p->channels;
    double span = p->window - 2;
    for (long f = 0; f < n / ch; f++) {
        for (int c = 0; c < ch; c++) p->line[(p->written % p->window) * ch + c] = p->queue[f * ch + c];
        p->written++;
        for (int c = 0; c < ch; c++) {
            double v;
            if (p->ratio == 1.0) {
                v = p->queue[f * ch + c];
            } else {
                double h1 = p->head, h2 = fmod(p->head + span / 2, span);
                double g1 = 1.0 - fabs(h1 - span / 2) / (span / 2);   /* fades to 0 at the line's ends */
                v = tap(p, h1, c) * g1 + tap(p, h2, c) * (1.0 - g1);
            }
            out[f * ch + c] = (short) (v > 32767 ? 32767 : v < -32768 ? -32768 : v);
        }
        if (p->ratio != 1.0) {
            p->head += 1.0 - p->ratio;
            while (p->head < 0) p->head += span;
            while (p->head >= span) p->head -= span;
        }
    }
    memmove(p->queue, p->queue + n, (size_t) (p->queued - n) * sizeof(short));
    p->queued -= n;
    jshortArray arr = (*env)->NewShortArray(env, (jsize) n);
    (*env)->SetShortArrayRegion(env, arr, 0, (jsize) n, out);
    free(out);
    return arr;
}

JNIEXPORT jint JNICALL PE(setPitch)(JNIEnv *env, jobject thiz, jlong handle, jint pitch) {
    Pitch *p = (Pitch *) (intptr_t) handle;
    if (!p) return -1;
    p->ratio = pow(2.0, pitch / 12.0);
    return 0;
}

JNIEXPORT jint JNICALL PE(release)(JNIEnv *env, jobject thiz, jlong handle) {
    Pitch *p = (Pitch *) (intptr_t) handle;
    if (!p) return -1;
    free(p->line);
    free(p->queue);
    free(p);
    return 0;
}
