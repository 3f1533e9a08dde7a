/*
 * Stand-in for the native library "msfboot" behind
 * com.tencent.msf.boot.config.NativeConfigStore, written from its Java callers.
 *
 * It keeps string settings (key -> value) in memory. After every change it writes all of them to
 * the file msfboot.cfg in the folder setSaveRootPath names, and loadConfig reads that file back,
 * so the settings last across starts. The state belongs to the library, so every
 * NativeConfigStore in one JVM sees the same settings.
 *
 * File format: a sequence of entries, each a 4-byte big-endian key length, the key, a 4-byte
 * big-endian value length and the value. Keys and values are stored in JNI's modified UTF-8.
 *
 * The JNI header beside this file is written by `javac -h` from NativeConfigStore.java.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <pthread.h>

#include "com_tencent_msf_boot_config_NativeConfigStore.h"

#define FILE_NAME "msfboot.cfg"

struct entry {
	char *key;
	char *value;
};

static struct entry *entries;
static size_t count;
static size_t capacity;
static char *root_path;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* Index of the key, or -1 when it is not set. */
static long find(const char *key)
{
	size_t i;
	for (i = 0; i < count; i++) {
		if (strcmp(entries[i].key, key) == 0)
			return (long) i;
	}
	return -1;
}

/* Sets the key to the value; both are copied. */
static void put(const char *key, const char *value)
{
	long i = find(key);
	char *copy = strdup(value);
	if (copy == NULL)
		return;
	if (i >= 0) {
		free(entries[i].value);
		entries[i].value = copy;
		return;
	}
	if (count == capacity) {
		size_t n = capacity == 0 ? 32 : capacity * 2;
		struct entry *grown = realloc(entries, n * sizeof(struct entry));
		if (grown == NULL) {
			free(copy);
			return;
		}
		entries = grown;
		capacity = n;
	}
	entries[count].key = strdup(key);
	if (entries[count].key == NULL) {
		free(copy);
		return;
	}
	entries[count].value = copy;
	count++;
}

static void remove_key(const char *key)
{
	long i = find(key);
	if (i < 0)
		return;
	free(entries[i].key);
	free(entries[i].value);
	memmove(&entries[i], &entries[i + 1], (count - i - 1) * sizeof(struct entry));
	count--;
}

static void clear_all(void)
{
	size_t i;
	for (i = 0; i < count; i++) {
		free(entries[i].key);
		free(entries[i].value);
	}
	count = 0;
}

/* Path of the settings file, with an optional suffix; the caller frees it. NULL without a root. */
static char *file_path(const char *suffix)
{
	size_t n;
	char *path;
	if (root_path == NULL)
		return NULL;
	n = strlen(root_path) + strlen(FILE_NAME) + strlen(suffix) + 2;
	path = malloc(n);
	if (path != NULL)
		snprintf(path, n, "%s/%s%s", root_path, FILE_NAME, suffix);
	return path;
}

static int write_string(FILE *f, const char *s)
{
	size_t len = strlen(s);
	unsigned char head[4];
	head[0] = (unsigned char) (len >> 24);
	head[1] = (unsigned char) (len >> 16);
	head[2] = (unsigned char) (len >> 8);
	head[3] = (unsigned char) len;
	return fwrite(head, 1, 4, f) == 4 && fwrite(s, 1, len, f) == len;
}

/* Reads one length-prefixed string; NULL at the end of the file or on a short read. */
static char *read_string(FILE *f)
{
	unsigned char head[4];
	size_t len;
	char *s;
	if (fread(head, 1, 4, f) != 4)
		return NULL;
	len = ((size_t) head[0] << 24) | ((size_t) head[1] << 16) | ((size_t) head[2] << 8) | head[3];
	s = malloc(len + 1);
	if (s == NULL)
		return NULL;
	if (fread(s, 1, len, f) != len) {
		free(s);
		return NULL;
	}
	s[len] = '\0';
	return s;
}

/* Writes every setting to a temporary file, then renames it over the settings file. */
static void save(void)
{
	char *path = file_path("");
	char *tmp = file_path(".tmp");
	FILE *f;
	size_t i;
	int ok = 1;
	if (path == NULL || tmp == NULL)
		goto done;
	f = fopen(tmp, "wb");
	if (f == NULL)
		goto done;
	for (i = 0; i < count && ok; i++)
		ok = write_string(f, entries[i].key) && write_string(f, entries[i].value);
	if (fclose(f) != 0)
		ok = 0;
	if (ok)
		rename(tmp, path);
	else
		remove(tmp);
done:
	free(path);
	free(tmp);
}

/* Reads the settings file; its entries replace the in-memory ones with the same key. */
static void load(void)
{
	char *path = file_path("");
	FILE *f;
	char *key;
	char *value;
	if (path == NULL)
		return;
	f = fopen(path, "rb");
	free(path);
	if (f == NULL)
		return;
	while ((key = read_string(f)) != NULL) {
		value = read_string(f);
		if (value == NULL) {
			free(key);
			break;
		}
		put(key, value);
		free(key);
		free(value);
	}
	fclose(f);
}

JNIEXPORT jstring JNICALL Java_com_tencent_msf_boot_config_NativeConfigStore_getConfig
  (JNIEnv *env, jobject self, jstring jkey)
{
	const char *key;
	jstring result = NULL;
	long i;
	if (jkey == NULL)
		return NULL;
	key = (*env)->GetStringUTFChars(env, jkey, NULL);
	if (key == NULL)
		return NULL;
	pthread_mutex_lock(&lock);
	i = find(key);
	if (i >= 0)
		result = (*env)->NewStringUTF(env, entries[i].value);
	pthread_mutex_unlock(&lock);
	(*env)->ReleaseStringUTFChars(env, jkey, key);
	return result;
}

/* A null value removes the key, as getConfig would give null for it anyway. */
JNIEXPORT void JNICALL Java_com_tencent_msf_boot_config_NativeConfigStore_setConfig
  (JNIEnv *env, jobject self, jstring jkey, jstring jvalue)
{
	const char *key;
	const char *value;
	if (jkey == NULL)
		return;
	key = (*env)->GetStringUTFChars(env, jkey, NULL);
	if (key == NULL)
		return;
	value = jvalue == NULL ? NULL : (*env)->GetStringUTFChars(env, jvalue, NULL);
	pthread_mutex_lock(&lock);
	if (value == NULL)
		remove_key(key);
	else
		put(key, value);
	save();
	pthread_mutex_unlock(&lock);
	if (value != NULL)
		(*env)->ReleaseStringUTFChars(env, jvalue, value);
	(*env)->ReleaseStringUTFChars(env, jkey, key);
}

JNIEXPORT void JNICALL Java_com_tencent_msf_boot_config_NativeConfigStore_removeConfig
  (JNIEnv *env, jobject self, jstring jkey)
{
	const char *key;
	if (jkey == NULL)
		return;
	key = (*env)->GetStringUTFChars(env, jkey, NULL);
	if (key == NULL)
		return;
	pthread_mutex_lock(&lock);
	if (find(key) >= 0) {
		remove_key(key);
		save();
	}
	pthread_mutex_unlock(&lock);
	(*env)->ReleaseStringUTFChars(env, jkey, key);
}

/* The part after the prefix of every key that starts with it, or null when no key does. */
JNIEXPORT jobjectArray JNICALL Java_com_tencent_msf_boot_config_NativeConfigStore_getConfigList
  (JNIEnv *env, jobject self, jstring jprefix)
{
	const char *prefix;
	size_t plen;
	size_t i;
	jsize n = 0;
	jsize k = 0;
	jclass string_class;
	jobjectArray result = NULL;
	if (jprefix == NULL)
		return NULL;
	string_class = (*env)->FindClass(env, "java/lang/String");
	if (string_class == NULL)
		return NULL;
	prefix = (*env)->GetStringUTFChars(env, jprefix, NULL);
	if (prefix == NULL)
		return NULL;
	plen = strlen(prefix);
	pthread_mutex_lock(&lock);
	for (i = 0; i < count; i++) {
		if (strncmp(entries[i].key, prefix, plen) == 0)
			n++;
	}
	if (n > 0)
		result = (*env)->NewObjectArray(env, n, string_class, NULL);
	for (i = 0; result != NULL && i < count; i++) {
		if (strncmp(entries[i].key, prefix, plen) == 0) {
			jstring suffix = (*env)->NewStringUTF(env, entries[i].key + plen);
			if (suffix == NULL) {
				result = NULL;
				break;
			}
			(*env)->SetObjectArrayElement(env, result, k++, suffix);
			(*env)->DeleteLocalRef(env, suffix);
		}
	}
	pthread_mutex_unlock(&lock);
	(*env)->ReleaseStringUTFChars(env, jprefix, prefix);
	return result;
}

/*
 * Reads the settings file from the save folder. With isOverlay the file's entries are laid over
 * the settings in memory; without it they replace them.
 */
JNIEXPORT void JNICALL Java_com_tencent_msf_boot_config_NativeConfigStore_loadConfig
  (JNIEnv *env, jobject self, jobject context, jboolean isOverlay)
{
	pthread_mutex_lock(&lock);
	if (!isOverlay)
		clear_all();
	load();
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_tencent_msf_boot_config_NativeConfigStore_setSaveRootPath
  (JNIEnv *env, jobject self, jstring jpath)
{
	const char *path;
	if (jpath == NULL)
		return;
	path = (*env)->GetStringUTFChars(env, jpath, NULL);
	if (path == NULL)
		return;
	pthread_mutex_lock(&lock);
	free(root_path);
	root_path = strdup(path);
	pthread_mutex_unlock(&lock);
	(*env)->ReleaseStringUTFChars(env, jpath, path);
}
