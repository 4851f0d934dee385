// Stand-in for Umeng social (com.umeng.socialize): the entity handed to SocializeClientListener.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
