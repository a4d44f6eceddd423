/* Stands for the app's native library "pbconfig": hands back the client key and secret from the
 * Java system properties podcast.client.key / podcast.client.secret (the server stand-in sets and
 * checks the same properties). It holds no value of its own and decodes nothing. */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) return NULL;
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    if (get == NULL) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

/* com.elrinix.app.podcast.app.PbConf: static natives */
JNIEXPORT jstring JNICALL Java_com_elrinix_app_podcast_app_PbConf_apiKey(JNIEnv *env, jclass cls, jboolean release)
{
    return property(env, "podcast.client.key");
}

JNIEXPORT jstring JNICALL Java_com_elrinix_app_podcast_app_PbConf_apiSecret(JNIEnv *env, jclass cls, jboolean release)
{
    return property(env, "podcast.client.secret");
}

JNIEXPORT jstring JNICALL Java_com_elrinix_app_podcast_app_PbConf_getTokenSecKey(JNIEnv *env, jclass cls)
{
    return property(env, "podcast.token.seckey");
}

/* com.elrinix.app.podcast.http.interceptor.RequestParamInterceptor: instance natives */
JNIEXPORT jstring JNICALL Java_com_elrinix_app_podcast_http_interceptor_RequestParamInterceptor_apiKey(JNIEnv *env, jobject self, jboolean debug)
{
    return property(env, "podcast.client.key");
}

JNIEXPORT jstring JNICALL Java_com_elrinix_app_podcast_http_interceptor_RequestParamInterceptor_apiSecret(JNIEnv *env, jobject self, jboolean debug)
{
    return property(env, "podcast.client.secret");
}
