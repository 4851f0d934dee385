/*
 * Checks whether a chapter of a book is subscribed for a user, through
 * HttpImpl.requestIsSubChapters.
 */
package com.pelvolia.cn.activitys.reading;

import com.pelvolia.cn.http.HttpImpl;

public class OrderUtil {

    /**
     * 不能在主线程调用
     *
     * @param catId 章节的ID
     * @param aid   一本书的id
     * @return
     */
    public static boolean isSubedChapter(String catId, String aid, String uid, String token) {
        // Returns true only when the request returns null. Any non-null answer, or any exception,
        // is reported as not subscribed.
        boolean isSubbed = true;
        try {
            if (HttpImpl.requestIsSubChapters(uid, token, aid, true, catId) != null) {
                isSubbed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSubbed = false;
        }
        return isSubbed;
    }

}
