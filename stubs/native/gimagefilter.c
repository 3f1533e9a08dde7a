/*
 * Stand-in for the native library "gimagefilter" behind
 * com.talvetro.tencent.qpai.filter.GImageFilter, written from its Java callers. The original
 * library is outside code that cannot be had; its filters are not known, so the ones here are
 * plain colour operations of this stand-in's own.
 *
 * getFilterConfig hands GFilterConfig a short table of filters, one GFilterConfig.add call per
 * filter. processImageFilter runs the filter that the table's methodID names on each pixel it is
 * handed (0xAARRGGBB, as Bitmap.getPixels gives them; alpha is kept). A filter with masks then
 * multiplies the picture by each mask layer in turn. Layer i (from 1) is the asset
 * "<maskSchema>_<i>.png", read through GImageFilterHelper.open, which hands back the helper's
 * 600x600 pixel buffer: a mask asset is 600x600 and is stretched over the picture.
 *
 * writeFile and testing are not implemented: nothing in the app calls them.
 *
 * The JNI header beside this file is written by `javac -h` from GImageFilter.java.
 */
#include <stdio.h>
#include <stdlib.h>

#include "com_talvetro_tencent_qpai_filter_GImageFilter.h"

/* Side of the square pixel buffer GImageFilterHelper.open decodes a mask into. */
#define MASK_SIZE 600

#define METHOD_GRAY 1
#define METHOD_SEPIA 2
#define METHOD_WARM 3
#define METHOD_COOL 4
#define METHOD_LOMO 5

struct filter {
	int fid;
	int method;
	const char *name;	/* shown under the icon; also the file the app saves the result to */
	const char *icon;	/* asset name */
	const char *mask_schema;
	int mask_count;
};

static const struct filter filters[] = {
	{ 1, METHOD_GRAY, "黑白", "filter_001.png", "", 0 },
	{ 2, METHOD_SEPIA, "怀旧", "filter_002.png", "", 0 },
	{ 3, METHOD_WARM, "暖色", "filter_003.png", "", 0 },
	{ 4, METHOD_COOL, "冷色", "filter_004.png", "", 0 },
	{ 5, METHOD_LOMO, "LOMO", "filter_005.png", "filter_mask_lomo", 1 },
};

#define FILTER_COUNT ((int) (sizeof(filters) / sizeof(filters[0])))

static int clamp(int v)
{
	return v < 0 ? 0 : (v > 255 ? 255 : v);
}

/* Runs one colour operation on the channels of one pixel. */
static void apply_method(int method, int *r, int *g, int *b)
{
	int y;
	int sr = *r, sg = *g, sb = *b;
	switch (method) {
	case METHOD_GRAY:
		y = (77 * sr + 150 * sg + 29 * sb) >> 8;
		*r = *g = *b = y;
		break;
	case METHOD_SEPIA:
		*r = clamp((393 * sr + 769 * sg + 189 * sb) / 1000);
		*g = clamp((349 * sr + 686 * sg + 168 * sb) / 1000);
		*b = clamp((272 * sr + 534 * sg + 131 * sb) / 1000);
		break;
	case METHOD_WARM:
		*r = clamp(sr * 110 / 100 + 20);
		*g = clamp(sg + 8);
		*b = clamp(sb * 85 / 100);
		break;
	case METHOD_COOL:
		*r = clamp(sr * 85 / 100);
		*g = clamp(sg + 4);
		*b = clamp(sb * 110 / 100 + 20);
		break;
	case METHOD_LOMO:
		/* more contrast around the middle grey and stronger colours */
		y = (77 * sr + 150 * sg + 29 * sb) >> 8;
		*r = clamp(128 + (y + (sr - y) * 14 / 10 - 128) * 13 / 10);
		*g = clamp(128 + (y + (sg - y) * 14 / 10 - 128) * 13 / 10);
		*b = clamp(128 + (y + (sb - y) * 14 / 10 - 128) * 13 / 10);
		break;
	default:
		break;
	}
}

/* Calls helper.open("<schema>_<index>.png"); the caller frees the result. NULL on failure. */
static jint *load_mask(JNIEnv *env, jobject helper, jmethodID open, const char *schema, int index)
{
	char name[256];
	jstring jname;
	jintArray array;
	jint *mask;

	snprintf(name, sizeof(name), "%s_%d.png", schema, index);
	jname = (*env)->NewStringUTF(env, name);
	if (jname == NULL)
		return NULL;
	array = (jintArray) (*env)->CallObjectMethod(env, helper, open, jname);
	(*env)->DeleteLocalRef(env, jname);
	if ((*env)->ExceptionCheck(env) || array == NULL)
		return NULL;
	if ((*env)->GetArrayLength(env, array) < MASK_SIZE * MASK_SIZE) {
		(*env)->DeleteLocalRef(env, array);
		return NULL;
	}
	mask = malloc(sizeof(jint) * MASK_SIZE * MASK_SIZE);
	if (mask != NULL)
		(*env)->GetIntArrayRegion(env, array, 0, MASK_SIZE * MASK_SIZE, mask);
	(*env)->DeleteLocalRef(env, array);
	return mask;
}

JNIEXPORT void JNICALL Java_com_talvetro_tencent_qpai_filter_GImageFilter_getFilterConfig
  (JNIEnv *env, jobject self, jobject config)
{
	jclass cls;
	jmethodID add;
	int i;

	if (config == NULL)
		return;
	cls = (*env)->GetObjectClass(env, config);
	add = (*env)->GetMethodID(env, cls, "add",
			"(IILjava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V");
	(*env)->DeleteLocalRef(env, cls);
	if (add == NULL)
		return;
	for (i = 0; i < FILTER_COUNT; i++) {
		const struct filter *f = &filters[i];
		jstring name = (*env)->NewStringUTF(env, f->name);
		jstring icon = (*env)->NewStringUTF(env, f->icon);
		jstring schema = (*env)->NewStringUTF(env, f->mask_schema);
		if (name == NULL || icon == NULL || schema == NULL)
			return;
		(*env)->CallVoidMethod(env, config, add, f->fid, f->method, name, icon, schema,
				f->mask_count);
		(*env)->DeleteLocalRef(env, name);
		(*env)->DeleteLocalRef(env, icon);
		(*env)->DeleteLocalRef(env, schema);
		if ((*env)->ExceptionCheck(env))
			return;
	}
}

JNIEXPORT void JNICALL Java_com_talvetro_tencent_qpai_filter_GImageFilter_processImageFilter
  (JNIEnv *env, jobject self, jobject helper, jintArray pixel, jint w, jint h, jstring maskSchema,
   jint maskCount, jint methodID)
{
	jint **masks = NULL;
	int layers = 0;
	jint *p;
	int x, y, i;

	if (pixel == NULL || w <= 0 || h <= 0 || (jlong) w * h > (*env)->GetArrayLength(env, pixel))
		return;

	/* The masks are fetched first: no Java call may run while the pixels are held. */
	if (maskCount > 0 && helper != NULL && maskSchema != NULL) {
		jclass cls = (*env)->GetObjectClass(env, helper);
		jmethodID open = (*env)->GetMethodID(env, cls, "open", "(Ljava/lang/String;)[I");
		const char *schema;
		(*env)->DeleteLocalRef(env, cls);
		if (open == NULL)
			return;
		schema = (*env)->GetStringUTFChars(env, maskSchema, NULL);
		if (schema == NULL)
			return;
		masks = calloc(maskCount, sizeof(jint *));
		for (i = 0; masks != NULL && i < maskCount; i++) {
			jint *mask = load_mask(env, helper, open, schema, i + 1);
			if (mask != NULL)
				masks[layers++] = mask;
		}
		(*env)->ReleaseStringUTFChars(env, maskSchema, schema);
	}

	p = (*env)->GetIntArrayElements(env, pixel, NULL);
	if (p != NULL) {
		for (y = 0; y < h; y++) {
			int my = y * MASK_SIZE / h;
			for (x = 0; x < w; x++) {
				jint c = p[y * w + x];
				int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
				apply_method(methodID, &r, &g, &b);
				for (i = 0; i < layers; i++) {
					/* multiply by the layer's grey level */
					jint m = masks[i][my * MASK_SIZE + x * MASK_SIZE / w];
					int k = (((m >> 16) & 0xff) + ((m >> 8) & 0xff) + (m & 0xff)) / 3;
					r = r * k / 255;
					g = g * k / 255;
					b = b * k / 255;
				}
				p[y * w + x] = (jint) (((unsigned int) c & 0xff000000u)
						| ((unsigned int) r << 16) | ((unsigned int) g << 8) | (unsigned int) b);
			}
		}
		(*env)->ReleaseIntArrayElements(env, pixel, p, 0);
	}

	for (i = 0; i < layers; i++)
		free(masks[i]);
	free(masks);
}
