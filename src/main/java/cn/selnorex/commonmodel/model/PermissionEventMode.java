/*
 * Wraps a list of permission names; a null list answers false, otherwise matching is exact string
 * equality through List.contains.
 */
package cn.selnorex.commonmodel.model;

import java.util.List;

public class PermissionEventMode {

    private List<String> mPermissionList;

    public PermissionEventMode(List<String> permissionList) {
        this.mPermissionList = permissionList;
    }

    public boolean containPermission(String permission){
        return mPermissionList != null && mPermissionList.contains(permission);
    }
}
