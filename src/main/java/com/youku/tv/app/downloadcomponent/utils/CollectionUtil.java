/*
 * Null-safe emptiness checks: each isNotEmpty is false for null and for an empty collection or
 * map.
 */
package com.youku.tv.app.downloadcomponent.utils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtil {

	public static boolean isNotEmpty(Collection<?> c) {
		return c != null && !c.isEmpty();
	}

	public static boolean isNotEmpty(Map<?, ?> m) {
		return m != null && !m.isEmpty();
	}
}
