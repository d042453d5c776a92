package cn.selnorex.server.mode.device;

/**
 * One firmware release of a component; version and build are decimal text, byforce is "1" when
 * the update is mandatory.
 */
public class FirmwareVersionNew {

    /**
     * Compare version and build as numbers, not as text: as text "9" sorts after "10".
     */
    public String version;
    public String build;
    public String byforce;
    public String downloadUrl;
}
