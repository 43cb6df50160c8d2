/*
 * Stand-in for Fresco 0.12's libimagepipeline.so (built for Android only), compiled by the build into
 * target/native/libimagepipeline.so for the host's JVM. Working: just the native methods of
 * com.facebook.imagepipeline.memory.NativeMemoryChunk, which the encoded fetch writes the bytes into
 * (a block of malloc'd memory, read and written by address).
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define CHUNK(name) Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_##name

JNIEXPORT jlong JNICALL CHUNK(nativeAllocate)(JNIEnv *env, jclass cls, jint size) {
  void *pointer = malloc(size);
  if (pointer == NULL) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "could not allocate memory");
  }
  return (jlong) (intptr_t) pointer;
}

JNIEXPORT void JNICALL CHUNK(nativeFree)(JNIEnv *env, jclass cls, jlong pointer) {
  free((void *) (intptr_t) pointer);
}

JNIEXPORT void JNICALL CHUNK(nativeCopyToByteArray)(JNIEnv *env, jclass cls, jlong pointer, jbyteArray array,
    jint offset, jint count) {
  (*env)->SetByteArrayRegion(env, array, offset, count, (const jbyte *) (intptr_t) pointer);
}

JNIEXPORT void JNICALL CHUNK(nativeCopyFromByteArray)(JNIEnv *env, jclass cls, jlong pointer, jbyteArray array,
    jint offset, jint count) {
  (*env)->GetByteArrayRegion(env, array, offset, count, (jbyte *) (intptr_t) pointer);
}

JNIEXPORT void JNICALL CHUNK(nativeMemcpy)(JNIEnv *env, jclass cls, jlong destination, jlong source, jint count) {
  memcpy((void *) (intptr_t) destination, (const void *) (intptr_t) source, count);
}

JNIEXPORT jbyte JNICALL CHUNK(nativeReadByte)(JNIEnv *env, jclass cls, jlong pointer) {
  return *(jbyte *) (intptr_t) pointer;
}
