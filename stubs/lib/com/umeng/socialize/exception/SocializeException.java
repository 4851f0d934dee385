// Stand-in for Umeng social (com.umeng.socialize): the error handed to UMAuthListener.onError.
package com.umeng.socialize.exception;

public class SocializeException extends Exception {
}
