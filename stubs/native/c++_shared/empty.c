/* Stands for Android's C++ runtime library "c++_shared", which MMKV loads before "mmkv": the
 * JVM's own runtime serves, so this library is empty. */
