package com.netease.ntunisdk.base;

/** 好友、排行榜查询结果中的一个帐号，由具体SDK填充。 */
public class AccountInfo {
}
