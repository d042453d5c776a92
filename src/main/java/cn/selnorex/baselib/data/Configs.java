/*
 * A single shared constant, so every reader and writer of the stored config uses the same file
 * name.
 */
package cn.selnorex.baselib.data;

public interface Configs {
    String SHARED_CONFIGS_NAME = "iting";//本地保存的config文件
}
