/*
 * native-lib: hands the app the values it keeps out of its Java code. Each function returns the
 * value of a setting of this machine's runs (a Java system property), or null when it is unset.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name));
}

/* The address that the wallpaper ids are appended to. */
JNIEXPORT jstring JNICALL
Java_com_fentetix_shivawalllyester_MainActivity_invokeNativeFunction(JNIEnv *env, jobject self)
{
    return setting(env, "wallpaper.base.url");
}

JNIEXPORT jstring JNICALL
Java_com_fentetix_shivawalllyester_DetailActivity_invokeNativeFunctionForDetail(JNIEnv *env, jobject self)
{
    return setting(env, "wallpaper.base.url");
}

/* The interstitial ad unit id. */
JNIEXPORT jstring JNICALL
Java_com_fentetix_shivawalllyester_AppController_invokeNativeFunctionGInter(JNIEnv *env, jobject self)
{
    return setting(env, "interstitial.ad.unit.id");
}
