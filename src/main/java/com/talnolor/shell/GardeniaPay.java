/*
 * Starts a QuickSDK payment from a JSON description the native side supplies. pay reads every
 * required field, builds a role record and an order, and hands both to the SDK with the activity
 * stored by init. init must have been called first, or the activity passed on is null. Any missing
 * or mistyped JSON key ends in a printed JSONException, and no payment starts.
 */
package com.talnolor.shell;

import com.quicksdk.Payment;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：充值接口
 */
public class GardeniaPay {
	private static BaseActivity _mainActivity = null;

	public static void init(BaseActivity baseActivity) {
		_mainActivity = baseActivity;
	}

	/**
	 * 函数名：pay
	 * 函数功能：充值
	 */
	public static void pay(String payinfo, int handler) {
		System.out.println(payinfo);
		
		System.out.println("pay");
		JSONObject jsonToken;
		try {
			jsonToken = new JSONObject(payinfo);
			String url = jsonToken.getString("serverURl");
			System.out.println(url);
			int goldNum = jsonToken.getInt("yuanbao");
			int amount = jsonToken.getInt("amount");
			System.out.println(goldNum);
			String playerName = jsonToken.getString("heroName");
			String itemID = jsonToken.getString("refId");
			String serverId = jsonToken.getString("serverId");
			String serverName = jsonToken.getString("serverName");
			System.out.println(serverName);
			String playerId = jsonToken.getString("heroId");
			String vipLevel = jsonToken.getString("vip");
			System.out.println(vipLevel);
			String content = jsonToken.getString("productName");
			int roleLevel = jsonToken.getInt("roleLevel");
			

			System.out.println(url);
			System.out.println(amount);
			System.out.println(vipLevel + serverName);

			System.out.println(url);
			// 构建游戏角色对象
			GameRoleInfo gameRoleInfo = new GameRoleInfo();

			gameRoleInfo.setServerID(serverId);//服务器编号（可空）
			gameRoleInfo.setServerName(serverName);//服务器名称（可空）
			gameRoleInfo.setGameRoleName(playerName);//角色名称（可空）
			gameRoleInfo.setGameRoleID(playerId);//角色ID（可空）
			gameRoleInfo.setGameUserLevel(String.valueOf(roleLevel));//角色等级（可空）
			gameRoleInfo.setVipLevel(vipLevel);//角色VIP等级（可空）
			gameRoleInfo.setGameBalance("0");//角色游戏币余额（可空）
			gameRoleInfo.setPartyName("无");//所在帮派（可空）
			

			// 构建OrderInfo对象
			OrderInfo orderInfo = new OrderInfo();
			// The pattern has no separator between day and hour and counts whole seconds, so an
			// order id is unique only to the second for a given player.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
			String date = simpleDateFormat.format(new Date());
			// The player id and the timestamp are joined with "-"; for player 1001 the id starts
			// with "1001-".
			String cpOrderID = playerId + "-" + date;
			orderInfo.setCpOrderID(cpOrderID);// 商户订单号
			orderInfo.setGoodsName(content);// 商品名名称
			orderInfo.setCount(goldNum);// 数量
			orderInfo.setAmount(amount);// 总金额
			orderInfo.setGoodsID(itemID); // 商品ID

			// The values are joined with commas. Player 7, item a1, 60 gold and server 3 give
			// "7,a1,60,3,41," followed by the channel type. A comma inside a value would shift the
			// later fields.
			String ext = playerId + "," + itemID + "," + goldNum + "," + serverId + "," + GardeniaLogin.getQDCode1() + "," + GardeniaLogin.getQDCode2();
			orderInfo.setExtrasParams(ext);// 支付回传参数，在支付成功后游戏支付结果通知里回传

			// 调用pay接口启动支付
			Payment.getInstance().pay(_mainActivity, orderInfo, gameRoleInfo);

			System.out.println(amount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
