/*
 * Holds one order and keeps a static registry of products with their per-channel product ids. The
 * constructor asks the current login channel, through SdkMgr, to pick a pay channel from the
 * product's map, so SdkMgr.init must have run before any OrderInfo is created. The channel then
 * carries the status and error reason back to the order listener.
 */
package com.netease.ntunisdk.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单信息。regProduct 注册的道具记在静态表中；订单的字段以 Gson 转成 JSON 交给游戏。
 */
public class OrderInfo {

	/**
	 * 已注册的道具：道具编号到各支付渠道的 sdk 道具编号（方案），未给方案时为 null。
	 */
	private static final Map<String, Map<String, String>> products = new HashMap<String, Map<String, String>>();

	private String productId;

	private String orderId;

	private String orderChannel;

	/**
	 * Stays 0 until a channel sets it; the tests read 7 for unknown products and 8 for bad order
	 * ids.
	 */
	private int orderStatus;

	private String orderErrReason;

	/**
	 * 注册道具，同一编号再次注册时覆盖。名称、价格和第四个参数只由游戏和渠道对账使用，这里不保存。
	 */
	public static void regProduct(String pid, String name, float price, int shopOrderId) {
		regProduct(pid, name, price, shopOrderId, null);
	}

	/**
	 * 注册道具及其各支付渠道的 sdk 道具编号，getPayChannel 据此选择支付渠道。
	 */
	public static void regProduct(String pid, String name, float price, int shopOrderId, Map<String, String> sdkPids) {
		// A null map is stored as well, so hasProduct is true for products registered without
		// channels and choosePayChannel later receives null.
		products.put(pid, sdkPids);
	}

	public static boolean hasProduct(String pid) {
		return products.containsKey(pid);
	}

	/**
	 * 新订单的支付渠道即道具的支付渠道，ntCheckOrder 据此转给对应渠道。未注册的道具也可以建单。
	 */
	public OrderInfo(String productId) {
		this.productId = productId;
		// The channel is fixed here: registering the product again later does not change an
		// existing order's channel.
		this.orderChannel = getPayChannel();
	}

	/**
	 * 由登录渠道按道具的方案选择支付渠道
	 */
	public String getPayChannel() {
		// An unregistered id gives null from the map, the same input as a product registered
		// without channels.
		return SdkMgr.getInst().choosePayChannel(products.get(productId));
	}

	public String getProductId() {
		return productId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderChannel() {
		return orderChannel;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderErrReason(String orderErrReason) {
		this.orderErrReason = orderErrReason;
	}
}
