/*
 * Holds four plain strings, subver, appname, version and appurl, with no logic.
 */
package com.pelvolia.book.beans;

public class UpdataBena {
    public String subver;
    public String appname;
    public String version;
    public String appurl;
}
