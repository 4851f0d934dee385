package com.pelvolia.book.common;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/** Data held in memory while the app runs. */
public class HCData {

	/** The chapters being downloaded now. */
	public static final Collection<String> downingChapter = Collections.synchronizedSet(new HashSet<String>());

	public static void clearAll() {
		downingChapter.clear();
	}
}
