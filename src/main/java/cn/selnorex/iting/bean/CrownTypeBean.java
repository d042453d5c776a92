/*
 * Describes one selectable crown option through int ids for icons, name, description and image. It
 * also holds a command value, a pressed flag and a selection type taken from the constants below.
 * The constructor fixes the ids and command and starts every instance unpressed with
 * CROWN_TYPE_NO_SELECT, and callers then change state through the setters.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;

/**
 * description 表盘类型bean
 */
public class CrownTypeBean implements Serializable{
  /**
   * The selection types are -1 for none and 1 to 4 for the others. setCrownSelectType does not
   * check that a value is one of these.
   */
  public static final int CROWN_TYPE_NO_SELECT = -1;
  public static final int CROWN_TYPE_DOWN_SELECT = 2;
  public static final int CROWN_TYPE_UP_SELECT = 1;
  public static final int CROWN_TYPE_OTS_SELECT = 3;
  public static final int CROWN_TYPE_OTS_LONG_SELECT = 4;

  private int crownImgId;//表盘图片id
  private int crownNameId;
  private int crownDescribeId;
  private int lightIconId;
  private int iconId;//表盘后的选择图片id
  private boolean isPress;
  private int crownCommand;
  private int crownSelectType;

  public CrownTypeBean(int iconId, int lightIconId, int crownNameId, int crownDescribeId, int crownImgId, int crownCommand) {
    this.iconId = iconId;
    this.lightIconId = lightIconId;
    this.crownNameId = crownNameId;
    this.crownDescribeId = crownDescribeId;
    this.crownImgId = crownImgId;
    this.crownCommand = crownCommand;
    isPress=false;
    crownSelectType = CROWN_TYPE_NO_SELECT;
  }

  public int getCrownSelectType() {
    return crownSelectType;
  }

  public void setCrownSelectType(int crownSelectType) {
    this.crownSelectType = crownSelectType;
  }

  public int getLightIconId() {
    return lightIconId;
  }

  public void setLightIconId(int lightIconId) {
    this.lightIconId = lightIconId;
  }

  public int getCrownImgId() {
    return crownImgId;
  }

  public void setCrownImgId(int crownImgId) {
    this.crownImgId = crownImgId;
  }

  public int getCrownCommand() {
    return crownCommand;
  }

  public void setCrownCommand(int crownCommand) {
    this.crownCommand = crownCommand;
  }

  /**
   * Only reads the pressed flag; setPress is what changes it.
   */
  public boolean press() {
    return isPress;
  }

  public void setPress(boolean press) {
    isPress = press;
  }

  public int getIconId() {
    return iconId;
  }

  public void setIconId(int iconId) {
    this.iconId = iconId;
  }

  public int getCrownNameId() {
    return crownNameId;
  }

  public void setCrownNameId(int crownNameId) {
    this.crownNameId = crownNameId;
  }

  public int getCrownDescribeId() {
    return crownDescribeId;
  }

  public void setCrownDescribeId(int crownDescribeId) {
    this.crownDescribeId = crownDescribeId;
  }

}
