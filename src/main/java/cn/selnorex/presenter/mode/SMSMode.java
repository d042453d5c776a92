package cn.selnorex.presenter.mode;

public class SMSMode {
}
