package cn.selnorex.presenter.mode;

public enum MenstrualDayType {
}
