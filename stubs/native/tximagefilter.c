/*
 * Stand-in for the native library "tximagefilter", the first of the two libraries that
 * com.talvetro.tencent.qpai.filter.GImageFilter loads. The original is outside code that cannot
 * be had. Every native method of GImageFilter lives in the stand-in for "gimagefilter"
 * (gimagefilter.c), so this library only has to load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	return JNI_VERSION_1_6;
}
