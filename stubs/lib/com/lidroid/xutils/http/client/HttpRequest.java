// Stand-in for xUtils 2 (com.lidroid.xutils, not served by any registry): only the request methods are used.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    /**
     * Only GET and POST here. The xUtils 2 enum also has PUT, DELETE, HEAD and more.
     */
    public enum HttpMethod { GET, POST }
}
