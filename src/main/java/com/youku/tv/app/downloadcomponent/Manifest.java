/*
 * Holds the permission name string for writing to shared media storage.
 */
package com.youku.tv.app.downloadcomponent;

public final class Manifest {
	//写SD卡权限
  public static final class permission {
    public static final String WRITE_MEDIA_STORAGE="android.permission.WRITE_MEDIA_STORAGE";
  }
}
