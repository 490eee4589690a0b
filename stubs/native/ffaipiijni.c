/*
 * Stand-in for libffaipiijni, the JNI bridge between com.example.jnisample.ii.JniSample and the
 * FFAIPII SDK (libffaipii). Each NATIVE_ method passes its arguments to the SDK call.
 */
#include <jni.h>
#include "ffaipii.h"

#define JNI(name) JNIEXPORT jint JNICALL Java_com_example_jnisample_ii_JniSample_NATIVE_1##name

static const char *str(JNIEnv *env, jstring s)
{
	return s == NULL ? NULL : (*env)->GetStringUTFChars(env, s, NULL);
}

static void rel(JNIEnv *env, jstring s, const char *c)
{
	if (c != NULL)
		(*env)->ReleaseStringUTFChars(env, s, c);
}

/* The m_file path of a J_AIP_Image, or NULL. */
static jstring imageFile(JNIEnv *env, jobject image)
{
	jfieldID f;
	if (image == NULL)
		return NULL;
	f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, image), "m_file", "Ljava/lang/String;");
	return (jstring) (*env)->GetObjectField(env, image, f);
}

JNI(SetEnv)(JNIEnv *env, jclass cls, jstring key, jstring value)
{
	const char *k = str(env, key), *v = str(env, value);
	jint r = AIPII_SetEnv(k, v);
	rel(env, key, k);
	rel(env, value, v);
	return r;
}

JNI(AIPII_1Initialize)(JNIEnv *env, jclass cls, jstring licensee, jobject context)
{
	const char *id = str(env, licensee);
	jint r = AIPII_Initialize(id);
	rel(env, licensee, id);
	return r;
}

JNI(AIPII_1AnalyzeImage)(JNIEnv *env, jobject self, jobject image, jint chnId, jobject data,
		jstring dbPath, jobject tagData, jobject faceInfo)
{
	jstring file = imageFile(env, image);
	const char *f = str(env, file);
	jint r = AIPII_AnalyzeImage(f);
	rel(env, file, f);
	return r;
}

JNI(AIPII_1SetEnhanceParam)(JNIEnv *env, jobject self, jint chnId, jobject cfg)
{
	return AIPII_SetEnhanceParam(chnId);
}

JNI(AIPII_1SetEnhanceParamExtend)(JNIEnv *env, jobject self, jint chnId, jobject cfg)
{
	return AIPII_SetEnhanceParam(chnId);
}

static jint enhance(JNIEnv *env, jobject in, jobject out)
{
	jstring fi = imageFile(env, in), fo = imageFile(env, out);
	const char *i = str(env, fi), *o = str(env, fo);
	jint r = AIPII_EnhanceImage(i, o);
	rel(env, fi, i);
	rel(env, fo, o);
	return r;
}

JNI(AIPII_1EnhanceImage)(JNIEnv *env, jobject self, jobject in, jobject out, jobject data,
		jobject param, jstring dbPath)
{
	return enhance(env, in, out);
}

JNI(AIPII_1EnhanceImageExtend)(JNIEnv *env, jobject self, jobject in, jobject out, jobject data,
		jobject param, jstring dbPath)
{
	return enhance(env, in, out);
}
