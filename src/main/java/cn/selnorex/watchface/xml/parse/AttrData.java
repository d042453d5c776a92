/*
 * Holds two strings with getters and setters; both are null until they are set.
 */
package cn.selnorex.watchface.xml.parse;

/**
 * 属性的meta数据：属性值与其所在XML的目录，相对路径的图片据此解析
 */
public class AttrData {
    private String path;
    private String value;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
