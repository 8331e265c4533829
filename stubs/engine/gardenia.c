/*
 * Stand-in for the game's native engine (libgardenia): only the natives that the Java side calls.
 * Each reports its call and arguments on stderr, and also appends them to the file that
 * GARDENIA_ENGINE_LOG names, where that is set (the tests read it).
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

static void report(const char *format, ...)
{
	va_list args;
	const char *path = getenv("GARDENIA_ENGINE_LOG");
	FILE *log = path ? fopen(path, "a") : NULL;

	va_start(args, format);
	vfprintf(stderr, format, args);
	va_end(args);
	if (log) {
		va_start(args, format);
		vfprintf(log, format, args);
		va_end(args);
		fclose(log);
	}
}

JNIEXPORT void JNICALL Java_com_talnolor_shell_GardeniaLogin_native_1loginSuccess(JNIEnv *env, jclass cls)
{
	report("native_loginSuccess()\n");
}

JNIEXPORT void JNICALL Java_com_talnolor_shell_GardeniaLogin_native_1sdkLogout(JNIEnv *env, jclass cls, jboolean isChangeAcount)
{
	report("native_sdkLogout(%s)\n", isChangeAcount ? "true" : "false");
}

JNIEXPORT void JNICALL Java_com_talnolor_shell_GardeniaLogin_native_1showWaitView(JNIEnv *env, jclass cls, jint nSec)
{
	report("native_showWaitView(%d)\n", (int) nSec);
}

JNIEXPORT void JNICALL Java_com_talnolor_shell_GardeniaLogin_native_1hideWaitView(JNIEnv *env, jclass cls)
{
	report("native_hideWaitView()\n");
}

JNIEXPORT void JNICALL Java_com_talnolor_shell_GardeniaLogin_native_1onPayState(JNIEnv *env, jclass cls, jint nState, jint curnetWorkState)
{
	report("native_onPayState(%d, %d)\n", (int) nState, (int) curnetWorkState);
}
