package cn.selnorex.architecture.listener;

/**
 * Progress of a long transfer (OTA, GPS sync, watch face download), in percent.
 */
public interface ProgressListener
{
    /**
     * Called as the transfer advances; the value is a percent, not a byte count.
     */
    void onDataProgress(int progress);
}
