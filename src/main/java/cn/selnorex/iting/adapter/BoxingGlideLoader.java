/*
 * Supplies the Boxing image picker with thumbnails loaded through Glide, centre-cropped to the
 * requested size with a default placeholder. On SDK 28 and below the file path is loaded as a file
 * URI; on newer versions getImageContentUri first resolves the path to a MediaStore content URI,
 * registering the file with MediaStore when it exists but has no entry yet.
 */
package cn.selnorex.iting.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bilibili.boxing.R;
import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;

import java.io.File;

public class BoxingGlideLoader implements IBoxingMediaLoader
{
	@Override
	public void displayThumbnail(ImageView img, String absPath, int width, int height)
	{
		String uri = "file://" + absPath;
		try{
			if (Build.VERSION.SDK_INT <= 28)
			{
				GlideApp.with(img.getContext())
						.load(uri)
						.placeholder(R.drawable.ic_boxing_default_image)
						.centerCrop()
						.override(width, height)
						.into(img);
			}
			else
			{
				Uri url = getImageContentUri(img.getContext(),absPath);
				GlideApp.with(img.getContext())
						.load(url)
						.placeholder(R.drawable.ic_boxing_default_image)
						.centerCrop()
						.override(width, height)
						.into(img);
			}
		}catch (IllegalArgumentException e){
			// An IllegalArgumentException during loading is printed and that thumbnail is skipped.
			e.printStackTrace();
		}

	}

	public static Uri getImageContentUri(Context context, String imagePath) {
		String filePath = imagePath;
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID },
				MediaStore.Images.Media.DATA + "=? ",
				new String[] { filePath }, null);
		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
			cursor.close();
			Uri baseUri = Uri.parse("content://media/external/images/media");
			return Uri.withAppendedPath(baseUri, "" + id);
		} else {
			if (cursor != null) {
				cursor.close();
			}
			// With no match, an existing file is inserted under its path and the new URI returned;
			// otherwise null is returned and passed on to Glide.
			if (new File(filePath).exists()) {
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.DATA, filePath);
				return context.getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			} else {
				return null;
			}
		}
	}

	@Override
	public void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback) {

	}
}
