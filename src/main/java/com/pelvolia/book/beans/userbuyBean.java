/*
 * Holds status, message and a body with a count and a list of book entries. The count and every
 * book value, numbers and flags included, are Strings.
 */
package com.pelvolia.book.beans;

import java.util.List;

public class userbuyBean {
    public String ret;
    public String msg;
    public body body;

    public class body {
        public String count;
        public List<BookItem> booklist;
    }

    /**
     * BookItem is a member of the outer class, not of body, although body's list holds it.
     */
    public class BookItem {
        public String articleid;
        public String ptime;
        public String title;
        public String author;
        public String imagefname;
        public String chapter_id;
        public String subhead;
        public String sortname;
        public String wordtotal;
        public String totalviews;
        public String last_text_time;
        public String finishflag;
    }
}
