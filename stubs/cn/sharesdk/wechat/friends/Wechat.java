/*
 * Stand-in for ShareSDK's Wechat platform (not served): only its name, which AppUtil.showShare
 * reads as "share to a WeChat friend".
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
