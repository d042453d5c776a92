package cn.selnorex.iting.view.refresh;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * A load-more footer that shows nothing: the list loads more without a visible footer.
 */
public class EmptyFooter extends View implements RefreshFooter {

    public EmptyFooter(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // The view itself is the footer; it draws nothing.
        return this;
    }
}
