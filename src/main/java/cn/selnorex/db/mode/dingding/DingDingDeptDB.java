/*
 * LitePal row for one department: its id, its name, and parentid, which links it to its parent
 * department.
 */
package cn.selnorex.db.mode.dingding;

import org.litepal.crud.LitePalSupport;

/**
 * 钉钉部门数据表：由服务器返回的部门行经 Gson 转换后整批保存
 */
public class DingDingDeptDB extends LitePalSupport {
    private long id;
    private String name;               //部门名称
    private long parentid;             //父部门id

    public DingDingDeptDB() {
    }
}
