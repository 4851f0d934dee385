package com.pelvolia.book;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
