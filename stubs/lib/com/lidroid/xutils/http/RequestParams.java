// Stand-in for xUtils 2 (com.lidroid.xutils, not served by any registry): the body fields of a POST.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    /** Each entry: name, then a String value or a File, then the file's mime type. */
    final List<Object[]> fields = new ArrayList<Object[]>();

    public void addBodyParameter(String name, String value) {
        fields.add(new Object[]{name, value, null});
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        fields.add(new Object[]{name, file, mimeType});
    }

    public List<Object[]> getFields() {
        return fields;
    }
}
