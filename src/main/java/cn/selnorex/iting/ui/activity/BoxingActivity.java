package cn.selnorex.iting.ui.activity;

import com.bilibili.boxing.AbsBoxingActivity;

/**
 * The album picker screen Boxing opens for the app (AppUtils.openAlbum); the picking over the
 * media store is Boxing's, the picked image comes back through Boxing.getResult.
 */
public class BoxingActivity extends AbsBoxingActivity {
}
