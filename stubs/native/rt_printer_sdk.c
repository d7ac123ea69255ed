/*
 * Stand-in for the printer maker's native library librt_printer_sdk.so (not available from any
 * registry), loaded by com.rt.sdk.NativeApis. It implements only the one native method the app calls:
 *   public native static void setThreshold(int threshold);   (CacheManager.kt, CropImagesActivity.kt)
 * The threshold is kept in a static here and, so that it takes effect on the JVM side (the app redraws
 * its black-and-white previews right after setting it), copied into the static int field "threshold"
 * of the stand-in com.rt.printerlibrary.utils.BitmapConvertUtil when that class can be found from the
 * caller's class loader. No other NativeApis method is bound (calling one gives UnsatisfiedLinkError).
 *
 * gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *     -o <dir>/librt_printer_sdk.so stubs/native/rt_printer_sdk.c
 */
#include <jni.h>

static jint g_threshold = 160;

JNIEXPORT void JNICALL Java_com_rt_sdk_NativeApis_setThreshold(JNIEnv *env, jclass cls, jint threshold)
{
    (void) cls;
    g_threshold = threshold;
    jclass util = (*env)->FindClass(env, "com/rt/printerlibrary/utils/BitmapConvertUtil");
    if (util == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    jfieldID field = (*env)->GetStaticFieldID(env, util, "threshold", "I");
    if (field == NULL) {
        (*env)->ExceptionClear(env);
    } else {
        (*env)->SetStaticIntField(env, util, field, g_threshold);
    }
    (*env)->DeleteLocalRef(env, util);
}
