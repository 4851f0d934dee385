/*
 * Holds a status string plus a list of items carrying only title and author strings.
 */
package com.pelvolia.book.beans;

import java.util.ArrayList;

/**
 * 文章书名联想bean
 */
public class searchTitlebean {
    public String ret;
    public ArrayList<bodyItem> body;

    public class bodyItem {
        public String title;
        public String author;
    }
}
