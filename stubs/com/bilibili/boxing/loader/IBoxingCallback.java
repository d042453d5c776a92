/*
 * Stand-in for Boxing's com.bilibili.boxing.loader.IBoxingCallback: the result of a raw image
 * load, handed to IBoxingMediaLoader.displayRaw.
 */
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
}
