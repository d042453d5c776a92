/*
 * Stand-in for Boxing's com.bilibili.boxing.AbsBoxingActivity: the picker screen. It lists the
 * media store's images, newest first, in a grid drawn by BoxingMediaLoader; tapping one returns
 * it (SINGLE_IMG) as the activity result that Boxing.getResult reads.
 */
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBoxingActivity extends Activity {

    private static final int COLUMNS = 3;

    private final List<ImageMedia> mMedias = new ArrayList<>();
    private BoxingConfig mConfig;
    private MediaAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = (BoxingConfig) getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
        GridView gridView = new GridView(this);
        gridView.setNumColumns(COLUMNS);
        mAdapter = new MediaAdapter();
        gridView.setAdapter(mAdapter);
        // Every tap ends the picker with just that one image, whatever the config asks for, since
        // this stub reads the config only for its placeholder drawable; Boxing itself also offers
        // multi-image and video modes set by the config.
        gridView.setOnItemClickListener((parent, view, position, id) -> onFinish(mMedias.get(position)));
        setContentView(gridView);
        setResult(RESULT_CANCELED);
        new Thread(() -> {
            List<ImageMedia> medias = loadImages();
            runOnUiThread(() -> {
                mMedias.addAll(medias);
                mAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    private void onFinish(BaseMedia media) {
        ArrayList<BaseMedia> result = new ArrayList<>();
        result.add(media);
        setResult(RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, result));
        finish();
    }

    /**
     * Images the app may read, newest first; none when the store cannot be read.
     */
    private List<ImageMedia> loadImages() {
        List<ImageMedia> medias = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                medias.add(new ImageMedia(cursor.getString(0), cursor.getString(1)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return medias;
    }

    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMedias.size();
        }

        @Override
        public Object getItem(int position) {
            return mMedias.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(AbsBoxingActivity.this);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mConfig != null && mConfig.getMediaPlaceHolderRes() != 0) {
                imageView.setImageResource(mConfig.getMediaPlaceHolderRes());
            }
            BoxingMediaLoader.getInstance().displayThumbnail(imageView, mMedias.get(position).getPath(), size, size);
            return imageView;
        }
    }
}
