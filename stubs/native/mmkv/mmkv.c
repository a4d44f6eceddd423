/* Stands for MMKV's native library "mmkv" on the JVM (the served MMKV carries only Android's
 * builds): the key-value stores behind com.tencent.mmkv.MMKV, kept in memory for the process. */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

enum { T_NUM = 1, T_REAL, T_STR, T_BYTES };

typedef struct {
    char *key;
    int type;
    jlong num;
    jdouble real;
    char *data; /* string (modified UTF-8, NUL-ended) or bytes */
    jsize len;
} entry;

typedef struct {
    char *id;
    entry *items;
    int count, cap;
} store;

static store *stores;
static int nstores;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static store *of(jlong handle)
{
    return handle > 0 && handle <= nstores ? &stores[handle - 1] : NULL;
}

static jlong open_store(const char *id)
{
    for (int i = 0; i < nstores; i++)
        if (strcmp(stores[i].id, id) == 0) return i + 1;
    stores = realloc(stores, sizeof(store) * (nstores + 1));
    memset(&stores[nstores], 0, sizeof(store));
    stores[nstores].id = strdup(id);
    return ++nstores;
}

static entry *find(store *s, const char *key)
{
    for (int i = 0; s && i < s->count; i++)
        if (strcmp(s->items[i].key, key) == 0) return &s->items[i];
    return NULL;
}

static void drop(entry *e)
{
    free(e->data);
    e->data = NULL;
}

static void remove_key(store *s, const char *key)
{
    entry *e = find(s, key);
    if (!e) return;
    drop(e);
    free(e->key);
    *e = s->items[--s->count];
}

/* The entry for key, emptied and ready for a new value. */
static entry *slot(store *s, const char *key)
{
    entry *e = find(s, key);
    if (e) {
        drop(e);
        return e;
    }
    if (s->count == s->cap) {
        s->cap = s->cap ? s->cap * 2 : 16;
        s->items = realloc(s->items, sizeof(entry) * s->cap);
    }
    e = &s->items[s->count++];
    memset(e, 0, sizeof(entry));
    e->key = strdup(key);
    return e;
}

#define KEY_BEGIN(jkey) const char *key = (*env)->GetStringUTFChars(env, jkey, NULL); pthread_mutex_lock(&lock); store *s = of(handle);
#define KEY_END(jkey) pthread_mutex_unlock(&lock); (*env)->ReleaseStringUTFChars(env, jkey, key);
#define NAME(n) Java_com_tencent_mmkv_MMKV_##n

JNIEXPORT void JNICALL NAME(jniInitialize)(JNIEnv *env, jclass c, jstring root, jstring cache, jint level, jboolean redirect) {}
JNIEXPORT void JNICALL NAME(setLogLevel)(JNIEnv *env, jclass c, jint level) {}
JNIEXPORT void JNICALL NAME(setCallbackHandler)(JNIEnv *env, jclass c, jboolean log, jboolean error) {}
JNIEXPORT void JNICALL NAME(setWantsContentChangeNotify)(JNIEnv *env, jclass c, jboolean on) {}
JNIEXPORT void JNICALL NAME(onExit)(JNIEnv *env, jclass c) {}
JNIEXPORT jint JNICALL NAME(pageSize)(JNIEnv *env, jclass c) { return 4096; }
JNIEXPORT jstring JNICALL NAME(version)(JNIEnv *env, jclass c) { return (*env)->NewStringUTF(env, "jvm-stand-in"); }
JNIEXPORT jboolean JNICALL NAME(checkProcessMode)(JNIEnv *env, jclass c, jlong handle) { return JNI_TRUE; }

static jlong open_jstring(JNIEnv *env, jstring jid)
{
    const char *id = (*env)->GetStringUTFChars(env, jid, NULL);
    pthread_mutex_lock(&lock);
    jlong h = open_store(id);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, jid, id);
    return h;
}

JNIEXPORT jlong JNICALL NAME(getDefaultMMKV)(JNIEnv *env, jclass c, jint mode, jstring crypt)
{
    pthread_mutex_lock(&lock);
    jlong h = open_store("mmkv.default");
    pthread_mutex_unlock(&lock);
    return h;
}

JNIEXPORT jlong JNICALL NAME(getMMKVWithID)(JNIEnv *env, jclass c, jstring id, jint mode, jstring crypt, jstring root, jlong expected)
{
    return open_jstring(env, id);
}

JNIEXPORT jlong JNICALL NAME(getMMKVWithIDAndSize)(JNIEnv *env, jclass c, jstring id, jint size, jint mode, jstring crypt)
{
    return open_jstring(env, id);
}

static jlong handle_of(JNIEnv *env, jobject self);

JNIEXPORT jstring JNICALL NAME(mmapID)(JNIEnv *env, jobject self)
{
    jlong handle = handle_of(env, self);
    pthread_mutex_lock(&lock);
    store *s = of(handle);
    char *id = s ? strdup(s->id) : NULL;
    pthread_mutex_unlock(&lock);
    if (!id) return NULL;
    jstring r = (*env)->NewStringUTF(env, id);
    free(id);
    return r;
}

static jboolean put_num(JNIEnv *env, jlong handle, jstring jkey, jlong v)
{
    KEY_BEGIN(jkey)
    if (s) { entry *e = slot(s, key); e->type = T_NUM; e->num = v; }
    KEY_END(jkey)
    return s != NULL;
}

static jlong get_num(JNIEnv *env, jlong handle, jstring jkey, jlong fallback)
{
    jlong v = fallback;
    KEY_BEGIN(jkey)
    entry *e = find(s, key);
    if (e && e->type == T_NUM) v = e->num;
    else if (e && e->type == T_REAL) v = (jlong) e->real;
    KEY_END(jkey)
    return v;
}

static jboolean put_real(JNIEnv *env, jlong handle, jstring jkey, jdouble v)
{
    KEY_BEGIN(jkey)
    if (s) { entry *e = slot(s, key); e->type = T_REAL; e->real = v; }
    KEY_END(jkey)
    return s != NULL;
}

static jdouble get_real(JNIEnv *env, jlong handle, jstring jkey, jdouble fallback)
{
    jdouble v = fallback;
    KEY_BEGIN(jkey)
    entry *e = find(s, key);
    if (e && e->type == T_REAL) v = e->real;
    else if (e && e->type == T_NUM) v = (jdouble) e->num;
    KEY_END(jkey)
    return v;
}

JNIEXPORT jboolean JNICALL NAME(encodeBool)(JNIEnv *env, jobject o, jlong h, jstring k, jboolean v) { return put_num(env, h, k, v); }
JNIEXPORT jboolean JNICALL NAME(decodeBool)(JNIEnv *env, jobject o, jlong h, jstring k, jboolean d) { return get_num(env, h, k, d) != 0; }
JNIEXPORT jboolean JNICALL NAME(encodeInt)(JNIEnv *env, jobject o, jlong h, jstring k, jint v) { return put_num(env, h, k, v); }
JNIEXPORT jint JNICALL NAME(decodeInt)(JNIEnv *env, jobject o, jlong h, jstring k, jint d) { return (jint) get_num(env, h, k, d); }
JNIEXPORT jboolean JNICALL NAME(encodeLong)(JNIEnv *env, jobject o, jlong h, jstring k, jlong v) { return put_num(env, h, k, v); }
JNIEXPORT jlong JNICALL NAME(decodeLong)(JNIEnv *env, jobject o, jlong h, jstring k, jlong d) { return get_num(env, h, k, d); }
JNIEXPORT jboolean JNICALL NAME(encodeFloat)(JNIEnv *env, jobject o, jlong h, jstring k, jfloat v) { return put_real(env, h, k, v); }
JNIEXPORT jfloat JNICALL NAME(decodeFloat)(JNIEnv *env, jobject o, jlong h, jstring k, jfloat d) { return (jfloat) get_real(env, h, k, d); }
JNIEXPORT jboolean JNICALL NAME(encodeDouble)(JNIEnv *env, jobject o, jlong h, jstring k, jdouble v) { return put_real(env, h, k, v); }
JNIEXPORT jdouble JNICALL NAME(decodeDouble)(JNIEnv *env, jobject o, jlong h, jstring k, jdouble d) { return get_real(env, h, k, d); }

/* A null value removes the key, as MMKV does. */
JNIEXPORT jboolean JNICALL NAME(encodeString)(JNIEnv *env, jobject o, jlong handle, jstring jkey, jstring value)
{
    const char *v = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
    KEY_BEGIN(jkey)
    if (s && v) { entry *e = slot(s, key); e->type = T_STR; e->data = strdup(v); }
    else if (s) remove_key(s, key);
    KEY_END(jkey)
    if (v) (*env)->ReleaseStringUTFChars(env, value, v);
    return s != NULL;
}

JNIEXPORT jstring JNICALL NAME(decodeString)(JNIEnv *env, jobject o, jlong handle, jstring jkey, jstring fallback)
{
    char *copy = NULL;
    KEY_BEGIN(jkey)
    entry *e = find(s, key);
    if (e && e->type == T_STR) copy = strdup(e->data);
    KEY_END(jkey)
    if (!copy) return fallback;
    jstring r = (*env)->NewStringUTF(env, copy);
    free(copy);
    return r;
}

JNIEXPORT jboolean JNICALL NAME(encodeBytes)(JNIEnv *env, jobject o, jlong handle, jstring jkey, jbyteArray value)
{
    jsize n = value ? (*env)->GetArrayLength(env, value) : 0;
    char *copy = value ? malloc(n ? n : 1) : NULL;
    if (copy) (*env)->GetByteArrayRegion(env, value, 0, n, (jbyte *) copy);
    KEY_BEGIN(jkey)
    if (s && copy) { entry *e = slot(s, key); e->type = T_BYTES; e->data = copy; e->len = n; copy = NULL; }
    else if (s) remove_key(s, key);
    KEY_END(jkey)
    free(copy);
    return s != NULL;
}

JNIEXPORT jbyteArray JNICALL NAME(decodeBytes)(JNIEnv *env, jobject o, jlong handle, jstring jkey)
{
    char *copy = NULL;
    jsize n = 0;
    KEY_BEGIN(jkey)
    entry *e = find(s, key);
    if (e && e->type == T_BYTES) { n = e->len; copy = malloc(n ? n : 1); memcpy(copy, e->data, n); }
    KEY_END(jkey)
    if (!copy) return NULL;
    jbyteArray r = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, r, 0, n, (jbyte *) copy);
    free(copy);
    return r;
}

JNIEXPORT jboolean JNICALL NAME(containsKey)(JNIEnv *env, jobject o, jlong handle, jstring jkey)
{
    jboolean found;
    KEY_BEGIN(jkey)
    found = find(s, key) != NULL;
    KEY_END(jkey)
    return found;
}

JNIEXPORT void JNICALL NAME(removeValueForKey)(JNIEnv *env, jobject o, jlong handle, jstring jkey)
{
    KEY_BEGIN(jkey)
    if (s) remove_key(s, key);
    KEY_END(jkey)
}

static jlong handle_of(JNIEnv *env, jobject self)
{
    jclass c = (*env)->GetObjectClass(env, self);
    return (*env)->GetLongField(env, self, (*env)->GetFieldID(env, c, "nativeHandle", "J"));
}

JNIEXPORT void JNICALL NAME(removeValuesForKeys)(JNIEnv *env, jobject self, jobjectArray keys)
{
    jsize n = (*env)->GetArrayLength(env, keys);
    jlong handle = handle_of(env, self);
    for (jsize i = 0; i < n; i++) {
        jstring k = (*env)->GetObjectArrayElement(env, keys, i);
        NAME(removeValueForKey)(env, self, handle, k);
        (*env)->DeleteLocalRef(env, k);
    }
}

JNIEXPORT void JNICALL NAME(clearAll)(JNIEnv *env, jobject self)
{
    jlong handle = handle_of(env, self);
    pthread_mutex_lock(&lock);
    store *s = of(handle);
    while (s && s->count) remove_key(s, s->items[0].key);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jobjectArray JNICALL NAME(allKeys)(JNIEnv *env, jobject o, jlong handle, jboolean expired)
{
    jclass string = (*env)->FindClass(env, "java/lang/String");
    pthread_mutex_lock(&lock);
    store *s = of(handle);
    int n = s ? s->count : 0;
    char **keys = malloc(sizeof(char *) * (n ? n : 1));
    for (int i = 0; i < n; i++) keys[i] = strdup(s->items[i].key);
    pthread_mutex_unlock(&lock);
    jobjectArray r = (*env)->NewObjectArray(env, n, string, NULL);
    for (int i = 0; i < n; i++) {
        (*env)->SetObjectArrayElement(env, r, i, (*env)->NewStringUTF(env, keys[i]));
        free(keys[i]);
    }
    free(keys);
    return r;
}

JNIEXPORT jlong JNICALL NAME(count)(JNIEnv *env, jobject o, jlong handle, jboolean expired)
{
    pthread_mutex_lock(&lock);
    store *s = of(handle);
    jlong n = s ? s->count : 0;
    pthread_mutex_unlock(&lock);
    return n;
}

JNIEXPORT void JNICALL NAME(sync)(JNIEnv *env, jobject o, jboolean blocking) {}
JNIEXPORT void JNICALL NAME(trim)(JNIEnv *env, jobject o) {}
JNIEXPORT void JNICALL NAME(close)(JNIEnv *env, jobject o) {}
JNIEXPORT void JNICALL NAME(clearMemoryCache)(JNIEnv *env, jobject o) {}
JNIEXPORT void JNICALL NAME(lock)(JNIEnv *env, jobject o) {}
JNIEXPORT void JNICALL NAME(unlock)(JNIEnv *env, jobject o) {}
JNIEXPORT jboolean JNICALL NAME(tryLock)(JNIEnv *env, jobject o) { return JNI_TRUE; }
JNIEXPORT jboolean JNICALL NAME(isEncryptionEnabled)(JNIEnv *env, jobject o) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL NAME(isExpirationEnabled)(JNIEnv *env, jobject o) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL NAME(isCompareBeforeSetEnabled)(JNIEnv *env, jobject o) { return JNI_FALSE; }
