/*
 * Native library InterfaceUrl behind SproutNewLibraryApplication: the goods server's addresses.
 * SPROUTNEW_REQUEST_URL and SPROUTNEW_IMAGE_URL set them; by default they point at the stub goods
 * server of stubs/ on this machine.
 */
#include <jni.h>
#include <stdlib.h>

static const char *setting(const char *name, const char *fallback) {
    const char *value = getenv(name);
    return value != NULL && value[0] != '\0' ? value : fallback;
}

JNIEXPORT jstring JNICALL
Java_com_galrovex_sproutnewlibrary_SproutNewLibraryApplication_getRequestUrl(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, setting("SPROUTNEW_REQUEST_URL", "http://127.0.0.1:8765/"));
}

JNIEXPORT jstring JNICALL
Java_com_galrovex_sproutnewlibrary_SproutNewLibraryApplication_getRequestImageUrl(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, setting("SPROUTNEW_IMAGE_URL", "http://127.0.0.1:8765/images/"));
}

/* Paths of the server's interfaces, by the numbers of SproutNewAppConstant. */
static const char *interfaces[] = {
    "goods/search" /* searchGoodsRequest */
};

JNIEXPORT jstring JNICALL
Java_com_galrovex_sproutnewlibrary_SproutNewLibraryApplication_getInterFace(JNIEnv *env, jobject thiz, jint analysis) {
    if (analysis < 0 || analysis >= (jint) (sizeof(interfaces) / sizeof(interfaces[0]))) {
        return (*env)->NewStringUTF(env, "");
    }
    return (*env)->NewStringUTF(env, interfaces[analysis]);
}
