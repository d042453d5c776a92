package cn.selnorex.presenter.mode;

public class ReplyCallBackMode {
}
