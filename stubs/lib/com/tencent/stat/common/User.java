// Stand-in for Tencent stat's user type (com.tencent.stat.common.User): the code only declares a field of it.
package com.tencent.stat.common;

public class User {
}
