/*
 * Stand-in for the Xamarin.Android runtime's native side: binds a peer's native method to a
 * trampoline that hands the peer and its arguments to mono.android.Runtime.call.
 */
#include <jni.h>
#include <string.h>

static jboolean dispatch(JNIEnv *env, jobject peer, jsize count, jobject a, jobject b) {
    jclass runtime = (*env)->FindClass(env, "mono/android/Runtime");
    jmethodID call = (*env)->GetStaticMethodID(env, runtime, "call", "(Ljava/lang/Object;[Ljava/lang/Object;)Z");
    jobjectArray args = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/Object"), NULL);
    (*env)->SetObjectArrayElement(env, args, 0, a);
    if (count > 1)
        (*env)->SetObjectArrayElement(env, args, 1, b);
    return (*env)->CallStaticBooleanMethod(env, runtime, call, peer, args);
}

/* (Object, Object) -> void, as n_onReceive */
static void JNICALL two_void(JNIEnv *env, jobject peer, jobject a, jobject b) {
    dispatch(env, peer, 2, a, b);
}

/* (Object) -> boolean, as n_onStartJob and n_onStopJob */
static jboolean JNICALL one_boolean(JNIEnv *env, jobject peer, jobject a) {
    return dispatch(env, peer, 1, a, NULL);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass runtime, jclass type, jstring name, jstring signature) {
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *s = (*env)->GetStringUTFChars(env, signature, NULL);
    JNINativeMethod method = { (char *) n, (char *) s, s[strlen(s) - 1] == 'Z' ? (void *) one_boolean : (void *) two_void };
    (*env)->RegisterNatives(env, type, &method, 1);
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, signature, s);
}
