/* Device stand-in, native part: the phone's AAC encoder for devicehost.AacEncoder, on Debian's libvo-aacenc (AAC LC,
   raw frames of 1024 samples per channel, no ADTS header: the app's encoding loop writes its own). */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <vo-aacenc/voAAC.h>
#include <vo-aacenc/cmnMemory.h>

typedef struct {
    VO_AUDIO_CODECAPI api;
    VO_HANDLE handle;
    VO_MEM_OPERATOR mem;
} Encoder;

JNIEXPORT jlong JNICALL Java_devicehost_AacEncoder_open(JNIEnv *env, jclass cls, jint rate, jint channels, jint bitRate) {
    Encoder *e = calloc(1, sizeof(Encoder));
    VO_CODEC_INIT_USERDATA user = {VO_IMF_USERMEMOPERATOR, &e->mem, 0, 0};
    AACENC_PARAM param = {rate, bitRate, (short) channels, 0};
    e->mem.Alloc = cmnMemAlloc;
    e->mem.Free = cmnMemFree;
    e->mem.Set = cmnMemSet;
    e->mem.Copy = cmnMemCopy;
    e->mem.Check = cmnMemCheck;
    voGetAACEncAPI(&e->api);
    if (e->api.Init(&e->handle, VO_AUDIO_CodingAAC, &user) != VO_ERR_NONE
            || e->api.SetParam(e->handle, VO_PID_AAC_ENCPARAM, &param) != VO_ERR_NONE) {
        if (e->handle) e->api.Uninit(e->handle);
        free(e);
        return 0;
    }
    return (jlong) (intptr_t) e;
}

/* Encodes one frame of 16-bit PCM (1024 samples per channel) into out; returns the bytes written, -1 on error. */
JNIEXPORT jint JNICALL Java_devicehost_AacEncoder_encode(JNIEnv *env, jclass cls, jlong handle, jbyteArray pcm, jbyteArray out) {
    Encoder *e = (Encoder *) (intptr_t) handle;
    jbyte *in = (*env)->GetByteArrayElements(env, pcm, NULL);
    jbyte *dst = (*env)->GetByteArrayElements(env, out, NULL);
    VO_CODECBUFFER input = {(VO_PBYTE) in, (VO_U32) (*env)->GetArrayLength(env, pcm), 0};
    VO_CODECBUFFER output = {(VO_PBYTE) dst, (VO_U32) (*env)->GetArrayLength(env, out), 0};
    VO_AUDIO_OUTPUTINFO info;
    jint n = -1;
    if (e->api.SetInputData(e->handle, &input) == VO_ERR_NONE && e->api.GetOutputData(e->handle, &output, &info) == VO_ERR_NONE)
        n = (jint) output.Length;
    (*env)->ReleaseByteArrayElements(env, out, dst, 0);
    (*env)->ReleaseByteArrayElements(env, pcm, in, JNI_ABORT);
    return n;
}

JNIEXPORT void JNICALL Java_devicehost_AacEncoder_close(JNIEnv *env, jclass cls, jlong handle) {
    Encoder *e = (Encoder *) (intptr_t) handle;
    e->api.Uninit(e->handle);
    free(e);
}
