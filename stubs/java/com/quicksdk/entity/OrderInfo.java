/* Stand-in for the QuickSDK sign-in and payment SDK (com.quicksdk), which no registry serves: only the members the app calls. */
package com.quicksdk.entity;

/**
 * Plain order holder; the Payment stub reads only getCpOrderID, which it hands back through
 * PayNotifier.onFailed.
 */
public class OrderInfo {
	private String cpOrderID;
	private String goodsName;
	private int count;
	private int amount;
	private String goodsID;
	private String extrasParams;

	public String getCpOrderID() { return cpOrderID; }
	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
	public String getGoodsName() { return goodsName; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public String getGoodsID() { return goodsID; }
	public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
	public String getExtrasParams() { return extrasParams; }
	public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
}
