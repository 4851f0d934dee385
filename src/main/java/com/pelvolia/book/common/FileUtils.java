package com.pelvolia.book.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

	/** True when the chapter's cached text is empty or the server's "taken off the shelf" page. */
	public static boolean isErrorBook(String chapterId) throws IOException {
		File f = Constants1.File.getFileFromTid(chapterId);
		if (!f.exists()) {
			return false;
		}
		String text = new String(Util.readAll(new FileInputStream(f)), "UTF-8");
		return text.trim().length() == 0 || text.contains("本书已经下架");
	}
}
