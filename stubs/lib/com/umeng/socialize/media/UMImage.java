// Stand-in for Umeng social (com.umeng.socialize.media.UMImage): the picture of a share; the stand-in's share sends no picture.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

	public UMImage(Context context, String url) {
	}
}
