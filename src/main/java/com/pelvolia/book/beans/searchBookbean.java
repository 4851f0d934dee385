/*
 * Holds a status string and a list of found books, each with bookid, coverpic, title, author and
 * description strings.
 */
package com.pelvolia.book.beans;

import java.util.ArrayList;

/**
 * 搜索书籍的bean searchBookbean
 */
public class searchBookbean {
    public String ret;
    public ArrayList<searchbook> body;

    public class searchbook {
        public String bookid;
        public String coverpic;
        public String title;
        public String author;
        public String description;

    }
}
