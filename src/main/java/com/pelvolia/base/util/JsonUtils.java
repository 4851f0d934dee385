/*
 * Wraps one shared Gson instance. Parse errors are logged and turned into null, so callers check
 * for null instead of catching.
 */
package com.pelvolia.base.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class JsonUtils {

	private static final Gson GSON = new Gson();

	/** Returns null when the text is not JSON of that shape. */
	public static <T> T fromJson(String json, Class<T> clazz) {
		try {
			return GSON.fromJson(json, clazz);
		} catch (JsonParseException e) {
			LogUtils.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Takes a full Type, so generic targets such as typed lists can be parsed; a Class cannot
	 * express those.
	 */
	public static <T> T fromJson(String json, Type type) {
		try {
			return GSON.fromJson(json, type);
		} catch (JsonParseException e) {
			LogUtils.error(e.getMessage(), e);
			return null;
		}
	}

	public static String toJson(Object obj) {
		return GSON.toJson(obj);
	}
}
