package cn.selnorex.iting.listener;

/**
 * 对话框点击完成监听器
 */
public interface DialogClickListener {

    //点击完成
    void OnClick();
}
