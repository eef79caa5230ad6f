package com.netease.ntunisdk.base;

/** 分享内容，由具体SDK解释。 */
public class ShareInfo {
}
