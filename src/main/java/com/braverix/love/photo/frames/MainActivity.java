package com.braverix.love.photo.frames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

/**
 * Asks the system picker for a photo and opens it on the framing screen.
 */
public class MainActivity extends Activity {

	/**
	 * Static so ShareActivity shows it when started with "value" 1.
	 */
	static Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated activity is still waiting for the picker it started.
		if (savedInstanceState == null) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			bitmap = com.aviary.android.feather.library.utils.b.a(this, data.getData(), metrics.widthPixels,
					metrics.heightPixels, new com.aviary.android.feather.library.utils.f());
			if (bitmap != null) {
				Intent intent = new Intent(this, ShareActivity.class);
				intent.putExtra("value", 1);
				startActivity(intent);
			} else {
				Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
			}
		}
		finish();
	}
}
