// The native library "meme": Bridge.generateToken(context) = "<package name>:<seconds since the epoch>".
#include <jni.h>
#include <stdio.h>
#include <time.h>

JNIEXPORT jstring JNICALL Java_com_generator_meme_Bridge_generateToken(JNIEnv *env, jclass cls, jobject context) {
    jmethodID getPackageName = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, context), "getPackageName", "()Ljava/lang/String;");
    jstring name = (*env)->CallObjectMethod(env, context, getPackageName);
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    char token[512];
    snprintf(token, sizeof token, "%s:%ld", chars, (long) time(NULL));
    (*env)->ReleaseStringUTFChars(env, name, chars);
    return (*env)->NewStringUTF(env, token);
}
