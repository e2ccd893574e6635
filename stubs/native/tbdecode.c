/*
 * Stand-in for the native barcode decoder libtbdecode that com.cyrarex.kaka.decode.KakaDecode
 * loads: its JNI entry point hands the camera frame to zxing through tbdecode.ZxingBridge
 * (stubs/tbdecode). Built by stubs/native/build.sh.
 */
#include <jni.h>

JNIEXPORT jobject JNICALL Java_com_cyrarex_kaka_decode_KakaDecode_yuvcodeDecode(
        JNIEnv *env, jclass clazz, jbyteArray raw, jint width, jint height, jint stride,
        jobject rect, jint codeType) {
    /* FindClass uses the class loader of KakaDecode, which declared this native method. */
    jclass bridge = (*env)->FindClass(env, "tbdecode/ZxingBridge");
    if (bridge == NULL) {
        return NULL; /* the pending NoClassDefFoundError goes to the caller */
    }
    jmethodID decode = (*env)->GetStaticMethodID(env, bridge, "decode",
            "([BIIILandroid/graphics/Rect;I)Lcom/cyrarex/kaka/decode/DecodeResult;");
    if (decode == NULL) {
        return NULL;
    }
    return (*env)->CallStaticObjectMethod(env, bridge, decode, raw, width, height, stride, rect,
            codeType);
}
