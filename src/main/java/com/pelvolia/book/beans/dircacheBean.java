/*
 * status defaults to 1; dirstart and dirend are ints that start at 0.
 */
package com.pelvolia.book.beans;

public class dircacheBean {
    public int status = 1;
    public int dirstart;
    public int dirend;
}
