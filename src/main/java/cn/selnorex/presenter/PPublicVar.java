/*
 * Enum singleton holding the presenter's customer type and its default.
 */
package cn.selnorex.presenter;

import cn.selnorex.presenter.device.CustomType;

/**
 * presenter 模块的公共变量
 */
public enum PPublicVar {
    INSTANCE;

    /**
     * 没有定制客户时使用的客户类型
     */
    public static final String defaultCustomType = CustomType.Selnorex;

    /**
     * 定制客户类型，为空时按 defaultCustomType 处理
     */
    private String customType;

    /**
     * Returns the raw field with no fallback, so callers substitute defaultCustomType themselves
     * when it is empty.
     */
    public String getCustomType() {
        return customType;
    }
}
