package com.netease.ntunisdk.base;

/** 排行榜查询条件，由具体SDK解释。 */
public class QueryRankInfo {
}
