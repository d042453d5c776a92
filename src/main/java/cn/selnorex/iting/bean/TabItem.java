/*
 * Describes one bottom tab by int values and a fragment class, all fixed at construction with
 * getters only. The class resolves none of the ints itself.
 */
package cn.selnorex.iting.bean;

import androidx.fragment.app.Fragment;

/**
 * One bottom tab: title, normal/selected icon and text colour resources, the tab type and the
 * fragment class the tab shows.
 */
public class TabItem {

    private int title;
    private int normalImg;
    private int selectImg;
    private int normalTextColor;
    private int selectTextColor;
    private int type;
    /**
     * Holds the Fragment subclass, not an instance; creating the fragment is left to the caller of
     * getFragmentClass.
     */
    private Class<? extends Fragment> fragmentClass;

    /**
     * Stores every argument as given, with no null check on fragmentClass.
     */
    public TabItem(int title, int normalImg, int selectImg, int normalTextColor, int selectTextColor, int type, Class<? extends Fragment> fragmentClass) {
        this.title = title;
        this.normalImg = normalImg;
        this.selectImg = selectImg;
        this.normalTextColor = normalTextColor;
        this.selectTextColor = selectTextColor;
        this.type = type;
        this.fragmentClass = fragmentClass;
    }

    public int getTitle() {
        return title;
    }

    public int getNormalImg() {
        return normalImg;
    }

    public int getSelectImg() {
        return selectImg;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public int getType() {
        return type;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }
}
