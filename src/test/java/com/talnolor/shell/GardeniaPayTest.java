/*
 * Robolectric test that GardeniaPay.pay turns the engine's JSON pay info into the OrderInfo and
 * GameRoleInfo handed to Payment, which here keeps both for checking and then reports the payment
 * as failed.
 */
package com.talnolor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GardeniaPayTest {
	@Test
	public void payHandsTheSdkTheOrderAndRole() throws Exception {
		Robolectric.buildActivity(BaseActivity.class).setup();
		Extend.getInstance().setChannelType(7);
		JSONObject payinfo = new JSONObject("{serverURl:'http://localhost/pay', yuanbao:600, amount:60, heroName:'hero',"
				+ " refId:'g6', serverId:'s1', serverName:'一区', heroId:'h42', vip:'3', productName:'600元宝', roleLevel:55}");
		GardeniaPay.pay(payinfo.toString(), 0);
		OrderInfo order = Payment.getInstance().orderInfo;
		// Order id: the heroId, a dash, then digits shaped 4-2-4:2:2; the assertion message shows
		// the actual id.
		assertTrue(order.getCpOrderID(), order.getCpOrderID().matches("h42-\\d{4}-\\d{2}-\\d{4}:\\d{2}:\\d{2}"));
		assertEquals("600元宝", order.getGoodsName());
		assertEquals(600, order.getCount());
		assertEquals(60, order.getAmount());
		assertEquals("g6", order.getGoodsID());
		// heroId, refId, yuanbao and serverId, then 41, then 7, the same value as the channel type
		// set above.
		assertEquals("h42,g6,600,s1,41,7", order.getExtrasParams());
		GameRoleInfo role = Payment.getInstance().roleInfo;
		assertEquals("55", role.getGameUserLevel());
		assertEquals("3", role.getVipLevel());

		Payment.getInstance().orderInfo = null;
		payinfo.remove("heroId");
		GardeniaPay.pay(payinfo.toString(), 0);
		// Without heroId, no order should reach Payment.
		assertNull(Payment.getInstance().orderInfo);
	}
}
